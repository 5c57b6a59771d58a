package appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Issues the ID request on a connected client and routes the reply to the given task source.
 */
public final class AppSetRemoteCall implements RemoteCall {
    public final AppSetApiClient client;

    public AppSetRemoteCall(AppSetApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        AppSetApiClient client = this.client;
        ((AppSetServiceProxy) ((AppSetClient) obj).getService()).getAppSetId(new zza(null, null), new AppSetCallback(client, (TaskCompletionSource) obj2));
    }
}
