package app.screen;

/**
 * Screen size in pixels, the frame factor (1.0 at 60 fps) and the height the bottom banner takes.
 */
public class ScreenMetrics {

    public static int width;

    public static int height;

    /**
     * Starts at 1.0, the 60 fps value, until a frame sets it.
     */
    public static float deltaTime = 1.0f;

    public static int bannerHeight;
}
