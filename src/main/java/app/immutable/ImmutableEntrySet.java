/*
 * Entry-set view over a map's interleaved key and value array. asList builds an EntryList over
 * that array on first use, and iteration and copying go through that list, while contains asks the
 * owning map.
 */
package app.immutable;

import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of {@link ImmutableMap#entrySet()}.
 */
final class ImmutableEntrySet
    extends ImmutableSet {

  private final transient ImmutableMap map;

  /**
   * Keys sit at even slots with each value in the next odd slot. size counts pairs, not slots.
   */
  final transient Object[] entries;
  final transient int size;

  ImmutableEntrySet(ImmutableMap map, Object[] entries, int index, int length) {
    this.map = map;
    this.entries = entries;
    this.size = length;
  }

  @Override
  final int copyInto(Object[] dst, int offset) {
    return asList().copyInto(dst, offset);
  }

  @Override
  public final boolean contains(Object object) {
    if (object instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) object;
      Object key = entry.getKey();
      Object value = entry.getValue();

      // For {a=1}, the entry (a,1) is found because get(a) returns 1. The entry (a,null) fails the
      // null check before any lookup.
      return (value != null) && value.equals(map.get(key));
    }

    return false;
  }

  @Override
  public final ReadOnlyIterator immutableListIterator() {
    return asList().listIterator(0);
  }

  @Override
  public final Iterator iterator() {
    return asList().listIterator(0);
  }

  @Override
  final ImmutableList createAsList() {

    return new EntryList(this);
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  protected boolean isPartial() {
    throw new AbstractMethodError();
  }
}
