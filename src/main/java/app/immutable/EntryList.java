package app.immutable;

import java.util.AbstractMap;
import java.util.Objects;

/**
 * List view of an {@link ImmutableEntrySet}, reading keys and values as pairs from its array.
 */
final class EntryList
    extends ImmutableList {
  final ImmutableEntrySet parent;

  EntryList(ImmutableEntrySet parent) {
    this.parent = parent;
  }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, parent.size, "index");
    // Keys are at even slots and values at odd slots, so entry 3 reads slots 6 and 7.
    int offset = index + index;

    Object key = Objects.requireNonNull(parent.entries[offset]);
    Object value = Objects.requireNonNull(parent.entries[offset + 1]);

    // A new entry is made on every call, so two calls give equal entries that are not the same
    // object.
    return new AbstractMap.SimpleImmutableEntry(key, value);
  }

  @Override
  public final int size() {
    return parent.size;
  }

}
