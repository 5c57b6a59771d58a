/*
 * Timeout hook that, when the watched operation overruns, closes the socket so reads or writes
 * blocked on it fail, and reports the overrun as a SocketTimeoutException.
 */
package okio;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketAsyncTimeout extends AsyncTimeout {
   private final Socket socket;

   public SocketAsyncTimeout(Socket socket) {
      super();
      this.socket = socket;
   }

   @Override
   protected IOException newTimeoutException(IOException cause) {
      // The original cause is chained only when one is given.
      SocketTimeoutException exception = new SocketTimeoutException("timeout");
      if (cause != null) {
         exception.initCause(cause);
      }

      return exception;
   }

   @Override
   protected void timedOut() {
      try {
         this.socket.close();
      } catch (Exception e) {
         Logger logger = OkioLogger.getLogger();
         logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      } catch (AssertionError e) {
         // Other assertion errors propagate; this one is logged like an ordinary close failure.
         if (AssertionUtil.isAndroidGetsocknameError(e)) {
            Logger logger = OkioLogger.getLogger();
            logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
         } else {
            throw e;
         }
      }

   }
}
