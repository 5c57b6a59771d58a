package appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class AppSetCallback extends AppSetIdCallbackStub {
    final TaskCompletionSource<AppSetIdInfo> listener;

    AppSetCallback(AppSetApiClient client, TaskCompletionSource<AppSetIdInfo> taskCompletionSource) {
        this.listener = taskCompletionSource;
    }

    /**
     * A null result is passed on as null; otherwise its two fields become an AppSetIdInfo, and the
     * status decides success or failure.
     */
    @Override
    public final void onResult(Status status, zzc result) {
        TaskUtil.setResultOrApiException(status, result != null ? new AppSetIdInfo(result.zzb(), result.zza()) : null, this.listener);
    }
}
