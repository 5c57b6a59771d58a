package app.io;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableKt {
    /**
     * Closes the resource, if any. With a pending failure, a failure to close is added to it as
     * suppressed instead of replacing it.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            // With no pending failure, a failure to close propagates.
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable th) {
            // The original failure stays primary; this method does not throw it.
            cause.addSuppressed(th);
        }
    }
}
