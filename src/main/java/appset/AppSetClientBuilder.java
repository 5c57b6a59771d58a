/*
 * Factory that the Api descriptor in AppSetApiClient uses to create an AppSetClient when a
 * connection is needed. The NoOptions argument is not passed on, while the context, looper,
 * settings and both connection listeners go straight to the client constructor.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

final class AppSetClientBuilder extends Api.AbstractClientBuilder<AppSetClient, Api.ApiOptions.NoOptions> {
    AppSetClientBuilder() {
    }

    @Override
    public final AppSetClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new AppSetClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
