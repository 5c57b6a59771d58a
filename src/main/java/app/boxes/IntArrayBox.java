package app.boxes;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only List view of a int array; changes to the array show through.
 */
public final class IntArrayBox extends AbstractList implements RandomAccess {
    private final int[] array;

    private IntArrayBox(int[] array) {
        this.array = array;
    }

    /**
     * AbstractList makes set, add and remove throw.
     */
    public static List wrap(int[] array) {
        return new IntArrayBox(array);
    }

    @Override
    public Object get(int index) {
        // Boxes the int; an index out of range throws ArrayIndexOutOfBoundsException.
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
