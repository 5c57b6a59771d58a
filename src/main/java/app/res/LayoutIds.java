/*
 * Holds the integer resource id of one layout as a constant.
 */
package app.res;

public final class LayoutIds {
    public static final int layoutMain = 2130968635;
}
