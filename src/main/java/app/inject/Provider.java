package app.inject;

/** Supplies an instance of {@code T}. */
public interface Provider<T> {
  /**
   * Whether calls share one instance is left to the implementer.
   */
  T get();
}
