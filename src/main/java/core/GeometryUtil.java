package core;

import app.screen.ScreenUpdater;

public class GeometryUtil {

    /**
     * True when the touch point lies in the rectangle (x, y top-down, as the actors keep them).
     */
    public static boolean intersects(float x, float y, float w, float h) {
        // Left and top edges count as inside, right and bottom edges as outside.
        return ScreenUpdater.getX() >= x && ScreenUpdater.getX() < x + w
                && ScreenUpdater.getY() >= y && ScreenUpdater.getY() < y + h;
    }
}
