package appset;

import android.content.Context;

import api.ServiceException;
import appsetid.IdInfo;
import appsetid.IdInfoSource;

import tasks.Task;
import tasks.Tasks;

/**
 * Tries the service client first and turns to the fallback client on certain service errors.
 */
public final class AppSetIdProvider implements IdInfoSource {

    private final IdInfoSource primaryClient;
    private final IdInfoSource fallbackClient;

    public AppSetIdProvider(Context context) {
        com.google.android.gms.common.b_2 availability = com.google.android.gms.common.b_2.e();
        primaryClient = new AppSetApiClient(context, availability);
        fallbackClient = FallbackClient.create(context);
    }

    @Override
    public final Task<IdInfo> fetchIdInfo() {
        return primaryClient.fetchIdInfo().continueWith((Task<IdInfo> it) -> {
            // Success and cancellation pass through unchanged; only failures with a
            // ServiceException are looked at.
            if (!it.isSuccessful() && !it.isCanceled()) {
                Exception exception = it.getException();
                if (exception instanceof ServiceException) {
                    int errorCode = ((ServiceException) exception).getStatusCode();
                    // These service errors switch to the fallback client.
                    if (errorCode != 43001 && errorCode != 43002 && errorCode != 43003 && errorCode != 17) {
                        // 43000 and 15 get a readable message; any other code keeps the original
                        // failure.
                        if (errorCode == 43000) {
                            it = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (errorCode == 15) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        it = fallbackClient.fetchIdInfo();
                    }
                }
            }
            return it;
        });
    }
}
