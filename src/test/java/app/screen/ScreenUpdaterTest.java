/*
 * Replaces Gdx graphics and input with proxies that read this test's frame counter and touch
 * flags, then steps ScreenUpdater frame by frame. A press is reported in the frame it goes down
 * and a release in the frame it comes up. consumeTouch clears the current report, and a second
 * update within the same frame changes nothing.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;

import org.junit.Test;

import java.lang.reflect.Proxy;

public class ScreenUpdaterTest {

    /**
     * Each frame() call advances this by one, and the graphics proxy returns it for every method,
     * so it serves as the frame id.
     */
    private long frame = 100;
    private boolean touched, justTouched;

    private void frame(boolean down, boolean wentDown) {
        frame++;
        touched = down;
        justTouched = wentDown;
        ScreenUpdater.update();
    }

    @Test
    public void firstPassOnDownSecondOnReleaseAndTickSwallows() {
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Graphics.class},
                (proxy, method, args) -> frame);
        // Any input method other than the two touch flags and getX answers 70, which is what getY
        // returns.
        Gdx.input = (Input) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Input.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isTouched": return touched;
                        case "justTouched": return justTouched;
                        case "getX": return 30;
                        default: return 70;
                    }
                });
        frame(true, true);
        assertTrue(ScreenUpdater.isJustPressed());
        assertFalse(ScreenUpdater.isJustReleased());
        assertEquals(70, ScreenUpdater.getY());
        ScreenUpdater.consumeTouch();
        // The frame id is unchanged, so this update is ignored even though justTouched is set.
        justTouched = true;
        ScreenUpdater.update();
        assertFalse("a second update in the frame changes nothing", ScreenUpdater.isJustPressed());

        frame(true, false);
        assertFalse(ScreenUpdater.isJustPressed() || ScreenUpdater.isJustReleased());
        frame(false, false);
        assertTrue(ScreenUpdater.isJustReleased());
        ScreenUpdater.consumeTouch();
        assertFalse(ScreenUpdater.isJustReleased());
        // The release was consumed, and the next frame with the finger still up reports no new
        // release.
        frame(false, false);
        assertFalse(ScreenUpdater.isJustReleased());
    }
}
