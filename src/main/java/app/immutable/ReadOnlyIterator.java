package app.immutable;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove}.
 */
public abstract class ReadOnlyIterator implements Iterator {

  ReadOnlyIterator() {
  }

  /**
   * @deprecated Unsupported operation.
   */
  @Deprecated
  @Override
  public final void remove() {
    // final, so no subclass can allow removal.
    throw new UnsupportedOperationException();
  }
}
