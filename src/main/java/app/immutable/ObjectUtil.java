package app.immutable;

final class ObjectUtil {
  private ObjectUtil() {
  }

  /** True when both are null or a equals b. */
  static boolean equal(Object a, Object b) {
    // a == b covers two nulls and the same instance before equals runs.
    return a == b || (a != null && a.equals(b));
  }
}
