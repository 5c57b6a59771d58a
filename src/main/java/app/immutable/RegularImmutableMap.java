package app.immutable;

/**
 * An {@link ImmutableMap} over an array where keys are at even slots and values at odd slots.
 * Lookups scan the keys in order.
 */
final class RegularImmutableMap extends ImmutableMap {
  private final Object[] alternatingKeysAndValues;
  private final int size;

  /**
   * Only the first size pairs count; the array may be longer.
   */
  RegularImmutableMap(Object[] alternatingKeysAndValues, int size) {
    this.alternatingKeysAndValues = alternatingKeysAndValues;
    this.size = size;
  }

  @Override
  public Object get(Object key) {
    for (int i = 0; i < size; i++) {
      // Key at 2i, value at 2i + 1; a null argument never matches a key.
      if (alternatingKeysAndValues[i + i].equals(key)) return alternatingKeysAndValues[i + i + 1];
    }

    return null;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  ImmutableSet createEntrySet() {
    return new ImmutableEntrySet(this, alternatingKeysAndValues, 0, size);
  }

  @Override
  ImmutableSet createKeySet() {
    return new ImmutableKeySet(this, new PairList(alternatingKeysAndValues, 0, size));
  }

  @Override
  BaseCollection createValues() {
    // Offset 1 walks the values, while 0 for the key set walks the keys of the same array.
    return new PairList(alternatingKeysAndValues, 1, size);
  }
}
