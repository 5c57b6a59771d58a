/*
 * Binds to the remote App Set service through the GmsClient framework. The overrides name the
 * interface descriptor and the start action used to reach the service, require minimum version
 * 212800000, and declare the features from zze.zzb. Once connected, createServiceInterface wraps
 * the binder in an AppSetServiceProxy, which AppSetRemoteCall then uses to send the request.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetClient extends com.google.android.gms.common.internal.GmsClient<AppSetServiceProxy> {

    protected AppSetClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 300, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override 
    protected final boolean getUseDynamicLookup() {
        return true;
    }


    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override 
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    protected final AppSetServiceProxy createServiceInterface(IBinder iBinder) {
        // With no binder there is no service object, so callers get null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process may already implement the interface, in which case that
        // object is reused instead of being wrapped in a new proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
    }

    @Override 
    public final Feature[] getApiFeatures() {
        return zze.zzb;
    }
}
