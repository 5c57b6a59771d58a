package app.boxes;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only List view of a short array; changes to the array show through.
 */
public final class ShortArrayBox extends AbstractList implements RandomAccess {
    private final short[] array;

    private ShortArrayBox(short[] array) {
        this.array = array;
    }

    /**
     * AbstractList makes set, add and remove throw.
     */
    public static List wrap(short[] array) {
        return new ShortArrayBox(array);
    }

    @Override
    public Object get(int index) {
        // Boxes the short; an index out of range throws ArrayIndexOutOfBoundsException.
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
