package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.scene.Actor;

public class MessengerTest {

    static class Panel extends Actor {
        int updates;

        @Override
        public void update() {
            updates++;
        }
    }

    @Test
    public void sentPanelsShowOneAtATimeAndPushedOnesOnTop() throws Exception {
        Messenger.clearInstance();
        Messenger messenger = Messenger.getInstance();
        Panel first = new Panel(), second = new Panel(), pushed = new Panel(), posted = new Panel();
        assertTrue(messenger.isReady());
        messenger.send(first);
        messenger.send(second);
        assertFalse(messenger.isReady());
        messenger.update();
        assertEquals(1, first.updates);
        assertEquals(0, second.updates);

        messenger.push(pushed);
        messenger.update();
        assertEquals(1, pushed.updates);
        assertEquals(1, first.updates);
        pushed.fix();
        messenger.update();
        messenger.update();
        assertEquals("back to the panel under it", 2, first.updates);

        first.fix();
        messenger.update();
        messenger.update();
        assertEquals(1, second.updates);
        Thread other = new Thread(() -> messenger.post(posted));
        other.start();
        other.join();
        second.fix();
        messenger.update();
        messenger.update();
        assertEquals(1, posted.updates);
        posted.fix();
        messenger.update();
        assertTrue(messenger.isReady());
    }
}
