package app.immutable;

import java.util.Set;

final class SetUtil {
  private SetUtil() {
  }

  /** Same formula as Set.hashCode: the sum of the elements' hash codes, 0 for null. */
  static int hashCodeOf(Set set) {
    int hashCode = 0;

    for (Object o : set) {
      // int addition wraps on overflow, just as in Set.hashCode.
      hashCode += (o != null) ? o.hashCode() : 0;
    }

    return hashCode;
  }
}
