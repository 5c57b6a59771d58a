package app.immutable;

/**
 * Index checks that throw {@link IndexOutOfBoundsException}.
 */
final class IndexChecks {
  private IndexChecks() {
  }

  /** An element index lies from 0 to size - 1. */
  static void checkElementIndex(int index, int size, String desc) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(desc + " (" + index + ") out of range for size " + size);
    }
  }

  /** A position index lies from 0 to size. */
  static void checkPositionIndex(int index, int size, String desc) {
    // size itself is allowed, as the position after the last element.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(desc + " (" + index + ") out of range for size " + size);
    }
  }

  static void checkPositionIndexes(int start, int end, int size) {
    // An empty range is valid when start equals end, such as [3, 3) for size 3.
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(
          "range [" + start + ", " + end + ") out of range for size " + size);
    }
  }
}
