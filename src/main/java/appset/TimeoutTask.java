package appset;

import com.google.android.gms.common.util.DefaultClock;

/**
 * Clears the owner's stored ID once the stored deadline has passed; a deadline of -1 means none.
 */
final class TimeoutTask implements Runnable {
    final FallbackClient owner;

    TimeoutTask(FallbackClient fallbackClient, Completion completion) {
        this.owner = fallbackClient;
    }

    @Override
    public final void run() {
        long timeout = this.owner.getTimeout();
        if (timeout != -1 && DefaultClock.getInstance().currentTimeMillis() > timeout) {
            FallbackClient.clearStoredId(FallbackClient.getContext(this.owner));
        }
    }
}
