/*
 * A window of length elements starting at offset inside another ImmutableList. Reads are forwarded
 * with the offset added, and a sublist of this view is taken from the original list.
 */
package app.immutable;

final class SubList extends ImmutableList {
    final ImmutableList original;
    final transient int offset;
    final transient int length;

    SubList(ImmutableList original, int offset, int length) {
        this.original = original;
        this.offset = offset;
        this.length = length;
    }

    @Override
    final int endOffset() {
        return original.startOffset() + offset + length;
    }

    @Override
    final int startOffset() {
        // Offsets add up through the chain, so the start is absolute within the array returned by
        // internalArray.
        return original.startOffset() + offset;
    }

    @Override
    final boolean isPartial() {
        return true;
    }

    @Override
    final Object[] internalArray() {
        return original.internalArray();
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length, "index");
        return original.get(index + offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        // Example: for sub = list.subList(2, 8), sub.subList(1, 3) becomes list.subList(3, 5), so
        // no second layer of view is added.
        return original.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return length;
    }
}
