package app.boxes;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only List view of a byte array; changes to the array show through.
 */
public final class ByteArrayBox extends AbstractList implements RandomAccess {
    private final byte[] array;

    private ByteArrayBox(byte[] array) {
        this.array = array;
    }

    /**
     * AbstractList makes set, add and remove throw.
     */
    public static List wrap(byte[] array) {
        return new ByteArrayBox(array);
    }

    @Override
    public Object get(int index) {
        // Boxes the byte; an index out of range throws ArrayIndexOutOfBoundsException.
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }
}
