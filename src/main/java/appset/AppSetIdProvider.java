/*
 * Combines two App Set ID sources. Every request goes first to AppSetApiClient, and its outcome is
 * inspected in a continuation. Success and cancellation are returned unchanged. Certain
 * ApiException status codes make the provider either query the client built by
 * FallbackClient.create or replace the failure with a plainer message. Both clients are created
 * once in the constructor and reused for every call.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetIdClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdProvider implements AppSetIdClient {

    private final AppSetIdClient primaryClient;
    private final AppSetIdClient fallbackClient;

    public AppSetIdProvider(Context context) {
        com.google.android.gms.common.GoogleApiAvailabilityLight availability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance();
        primaryClient = new AppSetApiClient(context, availability);
        fallbackClient = FallbackClient.create(context);
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return primaryClient.getAppSetIdInfo().continueWithTask((Task<AppSetIdInfo> it) -> {
            // Success and cancellation pass through unchanged; only failures with a
            // ApiException are looked at.
            if (!it.isSuccessful() && !it.isCanceled()) {
                Exception exception = it.getException();
                if (exception instanceof ApiException) {
                    int errorCode = ((ApiException) exception).getStatusCode();
                    // These service errors switch to the fallback client.
                    if (errorCode != 43001 && errorCode != 43002 && errorCode != 43003 && errorCode != CommonStatusCodes.API_NOT_CONNECTED) {
                        if (errorCode == 43000) {
                            it = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        } else if (errorCode == CommonStatusCodes.TIMEOUT) {
                            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                        }
                    } else {
                        // API_NOT_CONNECTED is also what AppSetApiClient returns when the
                        // installed services fail its version check, so that case lands here too.
                        it = fallbackClient.getAppSetIdInfo();
                    }
                }
            }
            // Any other status code, or a failure that is not an ApiException, reaches this return
            // unchanged.
            return it;
        });
    }
}
