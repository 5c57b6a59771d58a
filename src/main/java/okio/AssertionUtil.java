package okio;

public final class AssertionUtil {
   private AssertionUtil() {
   }

   /** Android's socket close may fail with an AssertionError from getsockname. */
   public static boolean isAndroidGetsocknameError(AssertionError e) {
      // Both a cause and a message are required, so a bare AssertionError never matches.
      return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
   }
}
