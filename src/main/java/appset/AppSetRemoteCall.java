/*
 * Performs the actual service request once the framework has a connected AppSetClient. It sends a
 * parameter object built from two nulls, together with a fresh AppSetCallback that later completes
 * the supplied TaskCompletionSource from the service's reply.
 */
package appset;

import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetRemoteCall implements RemoteCall<AppSetClient, TaskCompletionSource<AppSetIdInfo>> {
    public final AppSetApiClient client;

    public AppSetRemoteCall(AppSetApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(AppSetClient appSetClient, TaskCompletionSource<AppSetIdInfo> source) throws RemoteException {
        appSetClient.getService().getAppSetId(new zza(null, null), new AppSetCallback(this.client, source));
    }
}
