package app.immutable;

import java.util.Set;

/**
 * A {@link Set} whose contents will never change.
 */
public abstract class ImmutableSet extends BaseCollection implements Set {

  ImmutableSet() {
  }

  /**
   * Cache for {@link #asList}.
   */
  private transient ImmutableList asListCache;

  /**
   * Returns an {@code ImmutableList} with the same elements as this set, created on first use.
   */
  @Override
  public ImmutableList asList() {
    ImmutableList result = asListCache;
    // Built on the first call and reused afterwards.
    return (result != null) ? result : (asListCache = createAsList());
  }

  ImmutableList createAsList() {
          
              // By default a snapshot is taken through toArray.
              return ImmutableList.of(toArray());
          }

  @Override
  public final boolean equals(Object object) {
    if (object == this){
      return true;
    }

    if (object instanceof Set) {
      Set that = (Set) object;

      try {
        // The sizes must match and every element of the other set must be present. An exception
        // from containsAll counts as not equal.
        return size() == that.size() && containsAll(that);
      } catch (NullPointerException ignored) {
        return false;
      } catch (ClassCastException ignored) {
        return false;
      }
    }

    return false;
  }

  /**
   * Returns hash code for this set.
   *
   * @return hash code based on elements of the set
   */
  @Override
  public final int hashCode() {
    return SetUtil.hashCodeOf(this);
  }
}
