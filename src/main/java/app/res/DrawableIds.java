/*
 * Integer resource ids for drawable images, referenced elsewhere by these constant names.
 */
package app.res;

public final class DrawableIds {
    public static final int iconOne = 2130837611;
    public static final int iconTwo = 2130837612;
    public static final int iconThree = 2130837613;
    public static final int iconFour = 2130837685;
}
