package okio;

import java.io.IOException;

/** A timeout whose expiry is handled by the subclass. */
public abstract class AsyncTimeout {
   /** Returns the exception to throw when an operation timed out, keeping cause if there is one. */
   protected abstract IOException newTimeoutException(IOException cause);

   /** Called when the timeout expires, to abort the operation it guards. */
   protected abstract void timedOut();
}
