/*
 * Drives the Messenger singleton through a stack of panels: only the panel on top receives update
 * calls, and a fixed top panel gives way to the one beneath. A panel posted from another thread
 * comes up on the next update, and the messenger reports ready again once every panel is fixed and
 * gone.
 */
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
    public void sentAndPostedPanelsComeUpOnTopOfTheOneOnShowWhichGetsTheUpdatesBack() throws Exception {
        // Resets the singleton so panels left by other tests don't sit on the stack.
        Messenger.clearInstance();
        Messenger messenger = Messenger.getInstance();
        Panel shop = new Panel(), goldShop = new Panel(), notice = new Panel(), posted = new Panel();
        assertTrue(messenger.isReady());
        messenger.send(shop);
        assertFalse(messenger.isReady());
        messenger.update();
        assertEquals(1, shop.updates);

        messenger.send(goldShop);
        messenger.send(notice);
        messenger.update();
        assertEquals("only the top panel is live", 1, notice.updates);
        assertEquals(0, goldShop.updates);
        assertEquals(1, shop.updates);
        notice.fix();
        // Two updates after notice is fixed bring goldShop exactly one update back.
        messenger.update();
        messenger.update();
        assertEquals("back to the panel under it", 1, goldShop.updates);

        Thread other = new Thread(() -> messenger.post(posted));
        other.start();
        // join makes sure the post has happened before the update that must show the posted panel.
        other.join();
        messenger.update();
        assertEquals(1, posted.updates);
        posted.fix();
        goldShop.fix();
        shop.fix();
        messenger.update();
        messenger.update();
        messenger.update();
        assertTrue(messenger.isReady());
    }
}
