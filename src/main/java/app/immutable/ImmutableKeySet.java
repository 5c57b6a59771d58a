/*
 * Key-set view that pairs its owning map with a ready-made key list. Iteration, copying and asList
 * use the list, while contains and size go to the map.
 */
package app.immutable;

import java.util.Iterator;

/**
 * Implementation of {@link ImmutableMap#keySet()}.
 */
final class ImmutableKeySet
    extends ImmutableSet {
	
	
  private final transient ImmutableMap map;
  private final transient ImmutableList list;

  ImmutableKeySet(ImmutableMap map, ImmutableList list) {
    this.map = map;
    this.list = list;
  }

  @Override
  final int copyInto(Object[] dst, int offset) {
    return list.copyInto(dst, offset);
  }

  @Override
  public final boolean contains(Object object) {
    // Membership relies on get returning null only for absent keys, which holds for maps from
    // ImmutableMap.copyOf because it rejects null values.
    return this.map.get(object) != null;
  }

  @Override
  public final ImmutableList asList() {
    return list;
  }

  @Override
  public final ReadOnlyIterator immutableListIterator() {
    return list.listIterator(0);
  }

  @Override
  public final Iterator iterator() {
    return list.listIterator(0);
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  protected boolean isPartial() {
    throw new AbstractMethodError();
  }
}
