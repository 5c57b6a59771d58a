package app.immutable;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * Base of the read-only collections. Every mutator throws.
 */
public abstract class BaseCollection extends AbstractCollection {

  /**
   * Package-private, so only this package can subclass it.
   */
  BaseCollection() {
  }

  /**
   * Returns a list with the same elements in the same order.
   */
  public abstract ImmutableList asList();

  public abstract ReadOnlyIterator immutableListIterator();

  /**
   * Copies the elements into dst from offset on and returns the offset after the last one copied.
   */
  abstract int copyInto(Object[] dst, int offset);

  /**
   * True for a view over part of a larger structure, which copyOf copies rather than keeps.
   */
  abstract boolean isPartial();

  /**
   * The backing array, or null when there is none; its elements lie from startOffset to endOffset.
   */
  Object[] internalArray() {
    // Default for collections without a backing array; toArray then copies through copyInto.
    return null;
  }

  int startOffset() {
    // Only reached when internalArray is non-null; subclasses with an array override both offsets.
    throw new UnsupportedOperationException();
  }

  int endOffset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object[] toArray() {
    Object[] internal = internalArray();

    if (internal != null) {
      // Copies only the used range: offsets 2 to 5 give an array of length 3.
      return Arrays.copyOfRange(internal, startOffset(), endOffset());
    }

    // copyInto must fill exactly size() slots from index 0.
    Object[] result = new Object[size()];
    copyInto(result, 0);
    return result;
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean add(Object o) {
    // The mutators are final, so no subclass can make the collection mutable.
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean addAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean removeAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean removeIf(Predicate filter) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final boolean retainAll(Collection c) {
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
