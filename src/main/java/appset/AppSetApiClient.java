/*
 * Exposes the App Set ID lookup as a GoogleApi client. A static Api descriptor ties the
 * "AppSet.API" name to AppSetClientBuilder and a client key, so the framework can build and
 * connect an AppSetClient when needed. getAppSetIdInfo first checks the installed Play services
 * version against the same minimum that AppSetClient reports. Only then does it queue a read that
 * runs AppSetRemoteCall on the connected client. When the check fails, it returns an
 * already-failed task with API_NOT_CONNECTED, which AppSetIdProvider treats as a reason to use its
 * fallback.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.appset.zze;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetApiClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    private static final Api.ClientKey<AppSetClient> clientFactoryKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<AppSetClient, Api.ApiOptions.NoOptions> clientBuilder = new AppSetClientBuilder();
    private static final Api<Api.ApiOptions.NoOptions> appSetApi = new Api<>("AppSet.API", clientBuilder, clientFactoryKey);
    private final Context context;
    private final com.google.android.gms.common.GoogleApiAvailabilityLight availability;

    AppSetApiClient(Context context, com.google.android.gms.common.GoogleApiAvailabilityLight googleApiAvailability) {
        super(context, appSetApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = googleApiAvailability;
    }

    @Override 
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Any result other than SUCCESS, including an outdated or missing services install, takes
        // the failure path below instead of attempting a connection.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == ConnectionResult.SUCCESS) {
            return doRead(com.google.android.gms.common.api.internal.TaskApiCall.<AppSetClient, AppSetIdInfo>builder().setFeatures(zze.zza).run(new AppSetRemoteCall(this)).setAutoResolveMissingFeatures(false).setMethodKey(27601).build());
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
