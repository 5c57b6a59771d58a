package app.util;

/** Null checks that throw for a null parameter or a null value of a call. */
public final class Checks {
  private Checks() {}

  public static void checkNotNullParameter(Object value, String paramName) {
    // A null throws NullPointerException naming the parameter; any other value passes.
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
  }

  public static void checkNotNullExpressionValue(Object value, String expression) {
    // Same as above, but the message names the expression.
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
