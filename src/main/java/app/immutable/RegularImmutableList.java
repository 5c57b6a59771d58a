/*
 * Array-backed list whose array may be longer than length. Only the first length slots are seen by
 * get, copyInto and the offsets, which SubList builds on through startOffset and internalArray.
 */
package app.immutable;

import java.util.Objects;

/** An {@link ImmutableList} backed by the first {@code length} elements of an array. */
final class RegularImmutableList extends ImmutableList {
    /**
     * Shared empty instance returned by construct, empty and subList for zero-length results.
     */
    static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    final transient Object[] elements;
    private final transient int length;

    RegularImmutableList(Object[] array, int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    final int copyInto(Object[] dst, int dstOffset) {
        // Bulk copy of the visible prefix. It returns the next free index: dstOffset 2 with length
        // 3 gives 5.
        System.arraycopy(elements, 0, dst, dstOffset, length);
        return dstOffset + length;
    }

    @Override
    final int endOffset() {
        return 0 + length;
    }

    @Override
    final int startOffset() {
        return 0;
    }

    @Override
    final boolean isPartial() {
        return false;
    }

    @Override
    final Object[] internalArray() {
        return elements;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length, "index");
        return Objects.requireNonNull(elements[index]);
    }

    @Override
    public final int size() {
        return length;
    }

}
