/*
 * Renders primitive arrays as bracketed, comma-separated text by wrapping each array in its box
 * type and handing it to ListJoiner.join, with the same separator, brackets and other arguments
 * for every element type.
 */
package app.array;

import app.boxes.ByteArrayBox;
import app.boxes.IntArrayBox;
import app.boxes.LongArrayBox;
import app.boxes.ShortArrayBox;

import app.join.ListJoiner;

class ArrayTextBase extends ArrayFormatBase {
    public static String bytesToString(byte[] bytes) {
        // A null array yields the text "null" without calling the joiner.
        if (bytes == null) return "null";
        String text = ListJoiner.join(ByteArrayBox.wrap(bytes), ", ", "[", "]", 0, null, null, 56, null);
        // A null result from the joiner also becomes "null", so callers never receive a null
        // String.
        return text != null ? text : "null";
    }

    public static String intsToString(int[] ints) {
        if (ints == null) return "null";
        String text = ListJoiner.join(IntArrayBox.wrap(ints), ", ", "[", "]", 0, null, null, 56, null);
        return text != null ? text : "null";
    }

    public static String shortsToString(short[] shorts) {
        if (shorts == null) return "null";
        String text = ListJoiner.join(ShortArrayBox.wrap(shorts), ", ", "[", "]", 0, null, null, 56, null);
        return text != null ? text : "null";
    }

    public static String longsToString(long[] longs) {
        if (longs == null) return "null";
        String text = ListJoiner.join(LongArrayBox.wrap(longs), ", ", "[", "]", 0, null, null, 56, null);
        return text != null ? text : "null";
    }
}
