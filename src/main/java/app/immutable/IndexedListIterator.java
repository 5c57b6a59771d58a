/*
 * Walks an ImmutableList in both directions by reading each element with list.get. The position
 * sits between elements, so next reads the element at it and then advances, and previous steps
 * back and then reads.
 */
package app.immutable;

import java.util.NoSuchElementException;

/**
 * Walks a list by index, from position 0 to size.
 */
final class IndexedListIterator extends ReadOnlyListIterator {
  private final ImmutableList list;
  private int position;

  IndexedListIterator(ImmutableList list, int start) {
    this.list = list;
    this.position = start;
  }

  @Override
  public boolean hasNext() {
    return position < list.size();
  }

  @Override
  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    return list.get(position++);
  }

  @Override
  public int nextIndex() {
    return position;
  }

  @Override
  public boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public Object previous() {
    if (!hasPrevious()) throw new NoSuchElementException();
    // The position is decremented first: from position 2, previous returns element 1 and leaves
    // the position at 1, where next would return that element again.
    return list.get(--position);
  }

  @Override
  public int previousIndex() {
    return position - 1;
  }
}
