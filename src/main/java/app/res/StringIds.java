/*
 * Integer resource ids for three string resources, named as constants.
 */
package app.res;

public final class StringIds {
    public static final int stringOne = 2131755175;
    public static final int stringTwo = 2131755257;
    public static final int stringThree = 2131755367;
}
