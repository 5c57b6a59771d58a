package app.immutable;

/** Value type class to hold info for a duplicate key error. */
final class DuplicateKeyError {
  private final Object key;
  private final Object value1;
  private final Object value2;

  DuplicateKeyError(Object key, Object value1, Object value2) {
    this.key = key;
    this.value1 = value1;
    this.value2 = value2;
  }

  /**
   * Builds the exception but does not throw it. For a key k with values 1 and 2 the message is
   * "Multiple entries with same key: k=1 and k=2".
   */
  final IllegalArgumentException duplicateKeyException() {
    return new IllegalArgumentException(
        "Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
  }
}
