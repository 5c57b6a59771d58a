package app.immutable;

import java.util.ListIterator;

/**
 * A list iterator that does not support {@link #remove}, {@link #add} or {@link #set}.
 */
public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

  /**
   * Package-private: only this package's iterators extend it.
   */
  ReadOnlyListIterator() {
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void add(Object o) {
    // final like remove, so iterating can never change the list.
    throw new UnsupportedOperationException();
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void set(Object o) {
    throw new UnsupportedOperationException();
  }
}
