/*
 * Public entry point for rendering byte, int, short and long arrays as text; each method only
 * forwards to the matching ArrayTextBase method.
 */
package app.array;

public final class ArrayText extends ArrayTextBase {
    public static String bytesToString(byte[] bytes) {
        return ArrayTextBase.bytesToString(bytes);
    }

    public static String intsToString(int[] ints) {
        return ArrayTextBase.intsToString(ints);
    }

    public static String shortsToString(short[] shorts) {
        return ArrayTextBase.shortsToString(shorts);
    }

    public static String longsToString(long[] longs) {
        return ArrayTextBase.longsToString(longs);
    }
}
