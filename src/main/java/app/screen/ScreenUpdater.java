package app.screen;

import com.badlogic.gdx.Gdx;

/**
 * Reads the touch once a frame: whether it went down this frame (just pressed) or was released
 * this frame (just released). The point is in screen pixels, y counted down from the top.
 */
public class ScreenUpdater {

    /**
     * -1 so the first update always reads the input.
     */
    private static long frameId = -1;

    private static boolean touched = false;

    private static boolean justPressed = false;

    private static boolean justReleased = false;

    private static int touchX, touchY;

    public static void update() {
        // Later calls in the same frame change nothing, so a consumed touch stays consumed.
        if (Gdx.graphics.getFrameId() == frameId) return;
        frameId = Gdx.graphics.getFrameId();
        boolean down = Gdx.input.isTouched();
        justPressed = Gdx.input.justTouched();
        // A release shows only on the first frame the touch is up after being down.
        justReleased = touched && !down;
        touched = down;
        touchX = Gdx.input.getX();
        touchY = Gdx.input.getY();
    }

    /**
     * Swallows this frame's touch for everything updated after the call.
     */
    public static void consumeTouch() {
        // touched is left alone, so a consumed release is not reported again on the next frame.
        justPressed = false;
        justReleased = false;
    }

    public static boolean isJustPressed() {
        return justPressed;
    }

    public static boolean isJustReleased() {
        return justReleased;
    }

    public static int getX() {
        return touchX;
    }

    public static int getY() {
        return touchY;
    }
}
