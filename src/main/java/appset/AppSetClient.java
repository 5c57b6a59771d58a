package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import appsetid.AppSetFeatures;
import com.google.android.gms.common.Feature;
import config.ClientConfig;
import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

/**
 * Client that binds to the app set service with the given connection listeners.
 */
public final class AppSetClient extends com.google.android.gms.common.internal.c_2 {

    protected AppSetClient(Context context, Looper looper, ClientConfig clientSettings, ConnectionCallbacks connectedListener, ConnectionFailedListener connectionFailedListener) {
        // 300 is passed to the base client as a fixed constant.
        super(context, looper, 300, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    protected final String D() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String E() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override 
    protected final boolean H() {
        return true;
    }


    @Override
    public final boolean Q() {
        return true;
    }

    @Override 
    public final int g() {
        // Minimum service version this client needs; matches the check in AppSetApiClient.
        return 212800000;
    }

    /**
     * A null binder yields no interface; an in-process proxy is reused, otherwise a new proxy
     * wraps the binder.
     */
    @Override
    protected final IInterface r(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
    }

    @Override 
    public final Feature[] u() {
        return AppSetFeatures.allFeatures;
    }
}
