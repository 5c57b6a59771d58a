package app.boxes;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only List view of a long array; changes to the array show through.
 */
public final class LongArrayBox extends AbstractList implements RandomAccess {
    private final long[] array;

    private LongArrayBox(long[] array) {
        this.array = array;
    }

    /**
     * AbstractList makes set, add and remove throw.
     */
    public static List wrap(long[] array) {
        return new LongArrayBox(array);
    }

    @Override
    public Object get(int index) {
        // Boxes the long; an index out of range throws ArrayIndexOutOfBoundsException.
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
