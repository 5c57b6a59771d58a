package appset;

import appsetid.IdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import connection.TaskResults;
import tasks.TaskSource;

final class AppSetCallback extends AppSetIdCallbackStub {
    final TaskSource listener;

    AppSetCallback(AppSetApiClient client, TaskSource taskCompletionSource) {
        this.listener = taskCompletionSource;
    }

    /**
     * A null result is passed on as null; otherwise its two fields become an IdInfo, and the
     * status decides success or failure.
     */
    @Override
    public final void onResult(Status status, zzc zzcVar) {
        TaskResults.setResultOrException(status, zzcVar != null ? new IdInfo(zzcVar.l(), zzcVar.k()) : null, this.listener);
    }
}
