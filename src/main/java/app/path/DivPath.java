package app.path;

import java.util.Collections;
import java.util.List;

/** The path of a div node: the ids from the root node down, in a state's mode. */
public final class DivPath {
  public static final Companion Companion = new Companion();

  /**
   * Paths with different modes are never equal and never inside one another.
   */
  final long mode;
  final List<String> ids;

  public DivPath(long mode, List<String> ids) {
    this.mode = mode;
    this.ids = ids;
  }

  /** A path of the root alone names no node under the root view. */
  public boolean isDetached() {
    return ids.isEmpty();
  }

  /** The path a node is bound with: its own, as the root is bound with the root path. */
  public DivPath getTransition() {
    return this;
  }

  /** Whether this path lies under {@code other}, without being it. */
  boolean isInside(DivPath other) {
    // The size check keeps subList in range. Example: 0/a/b lies inside 0/a and the root path 0/,
    // but not inside 0/a/b or 1/a.
    return mode == other.mode
        && ids.size() > other.ids.size()
        && ids.subList(0, other.ids.size()).equals(other.ids);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DivPath)) {
      return false;
    }
    DivPath other = (DivPath) o;
    return mode == other.mode && ids.equals(other.ids);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal paths hash alike.
    return Long.hashCode(mode) * 31 + ids.hashCode();
  }

  @Override
  public String toString() {
    // Example: mode 0 with ids a and b gives "0/a/b"; the root path gives "0/".
    return mode + "/" + String.join("/", ids);
  }

  public static final class Companion {
    private Companion() {}

    public DivPath rootPath(long mode) {
      return new DivPath(mode, Collections.<String>emptyList());
    }
  }
}
