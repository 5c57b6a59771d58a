package appset;

import com.google.android.gms.appset.zza;
import connection.RemoteCall;
import tasks.TaskSource;

/**
 * Issues the ID request on a connected client and routes the reply to the given task source.
 */
public final class AppSetRemoteCall implements RemoteCall {
    public final AppSetApiClient client;

    public AppSetRemoteCall(AppSetApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        AppSetApiClient client = this.client;
        ((AppSetServiceProxy) ((AppSetClient) obj).C()).getAppSetId(new zza(null, null), new AppSetCallback(client, (TaskSource) obj2));
    }
}
