/*
 * Hands out the java.util.logging logger named okio.Okio, shared by name.
 */
package okio;

import java.util.logging.Logger;

public final class OkioLogger {
   private OkioLogger() {
   }

   public static Logger getLogger() {
      return Logger.getLogger("okio.Okio");
   }
}
