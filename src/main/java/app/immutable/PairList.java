/*
 * List view over every other slot of a shared array, starting at offset. With [a, 1, b, 2], offset
 * 0 reads the keys a and b, and offset 1 reads the values 1 and 2.
 */
package app.immutable;

import java.util.Objects;

/**
 * List view of every second array element, starting at {@code offset}.
 */
final class PairList
    extends ImmutableList {
  private final transient Object[] elements;
  private final transient int offset;
  private final transient int length;

  PairList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  final boolean isPartial() {
    // Marked partial so that ImmutableList.copyOf copies the view.
    return true;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length, "index");
    return Objects.requireNonNull(elements[index + index + offset]);
  }

  @Override
  public final int size() {
    return length;
  }

}
