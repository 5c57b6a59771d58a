package appset;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;
import config.ClientConfig;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

/**
 * Builds an AppSetClient; the options are always the none type and are otherwise unused.
 */
final class AppSetClientBuilder extends ServiceApi.ClientBuilder {
    AppSetClientBuilder() {
    }

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig googleApiClient, Object apiOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        ServiceApi.Options.None options = (ServiceApi.Options.None) apiOptions;
        return new AppSetClient(context, looper, googleApiClient, connectionCallbacks, onConnectionFailedListener);
    }
}
