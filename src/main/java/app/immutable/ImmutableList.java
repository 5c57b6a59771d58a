/*
 * Base for this package's read-only, random-access lists. Subclasses supply get and size, and this
 * class derives search, equality, hashing, copying, iteration and sublists from those two.
 * Mutators throw UnsupportedOperationException. Some subclasses are partial views over a larger
 * array, and copyOf checks isPartial to decide whether to copy them.
 */
package app.immutable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends BaseCollection implements List, RandomAccess {

    /**
     * A single shared iterator that listIterator hands out for every empty list instead of
     * allocating a new one.
     */
    private static final ReadOnlyListIterator emptyIterator = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    ImmutableList() {
    }

    /**
     * Returns a list containing the specified elements.
     */
    static ImmutableList of(Object[] elements) {
        // The array is wrapped, not copied, so callers must not change it afterwards.
        return construct(elements, elements.length);
    }

    /**
     * Returns a list backed by the first {@code n} elements of {@code contents}, or the shared
     * empty list when {@code n} is zero.
     */
    static ImmutableList construct(Object[] contents, int n) {
        if (n == 0) return RegularImmutableList.EMPTY;
        return new RegularImmutableList(contents, n);
    }

    /**
     * Returns an immutable list containing the elements of the given collection, in order.
     *
     * @throws NullPointerException if any element is null
     */
    public static ImmutableList copyOf(Collection c) {
        if (c instanceof BaseCollection) {

            ImmutableList list = ((BaseCollection) c).asList();
            // Views such as SubList, PairList and EntryList report partial and are copied into a
            // new array sized to the view. A RegularImmutableList is returned as it is.
            if (list.isPartial()) {

                Object[] array = list.toArray();
                return construct(array, array.length);
            }

            return list;
        }

        // Other collections are snapshotted with toArray and checked for nulls. For example, a
        // list of "a" and null throws with the message "at index 1".
        Object[] array = c.toArray();
        int length = array.length;

        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }

        return construct(array, length);
    }

    public static ImmutableList empty() {
        return RegularImmutableList.EMPTY;
    }

    @Override
    int copyInto(Object[] dst, int offset) {
        // Copies one element at a time through get, so any subclass works. Returns the first free
        // destination index: offset 3 with 4 elements returns 7.
        int n = size();

        for (int i = 0; i < n; i++) {
            dst[offset + i] = get(i);
        }

        return offset + n;
        
    }

    /**
     * Always throws; the list is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws; the list is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean addAll(int i, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Deprecated
    @Override
    public final ImmutableList asList() {
        return this;
    }

    @Override
    public final ReadOnlyIterator immutableListIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof List)) return false;
        List that = (List) object;
        int n = size();
        if (n != that.size()) return false;

        // Random-access lists are compared by index. Other lists are walked with both iterators in
        // step.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < n; i++) {
                if (!ObjectUtil.equal(get(i), that.get(i))) return false;
            }

            return true;
        }

        Iterator iter = iterator(), thatIter = that.iterator();

        while (iter.hasNext()) {
            if (!thatIter.hasNext() ||!ObjectUtil.equal(iter.next(), thatIter.next())) return false;
            
        }

        return !thatIter.hasNext();
        
    }
    

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // After the bounds check, a full-length range can only be 0 to size, so the list itself is
        // returned. An empty range gives the shared EMPTY. Example: with size 5, subList(1, 3)
        // gives a SubList with offset 1 and length 2.
        return ((length == size()) ? this
            : (length == 0) ? RegularImmutableList.EMPTY
            : new SubList(this, fromIndex, length));
    }

    @Override
    public final int hashCode() {
        int n = size();
        int hc = 1;

        for (int i = 0; i < n; i++) {
            // Uses the same 31-based formula as the List hashCode contract, so the result agrees
            // with other List types holding equal elements.
            hc = 31 * hc + get(i).hashCode();
        }

        return hc;
    }

    @Override
    public final int indexOf(Object object) {
        // Null is not searched for and reports -1, and contains inherits this.
        if (object == null) return -1;
        int n = size();

        for (int i = 0; i < n; i++) {
            if (object.equals(get(i))) return i;
        }

        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) return -1;

        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) return i;
        }

        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyListIterator listIterator(int start) {
        // start may equal size, which gives an iterator positioned after the last element.
        IndexChecks.checkPositionIndex(start, size(), "index");
        if (isEmpty()) return emptyIterator;
        return new IndexedListIterator(this, start);
    }

    /**
     * Always throws; the list is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Always throws; the list is immutable.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

}
