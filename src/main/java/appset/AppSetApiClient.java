package appset;

import android.content.Context;

import api.ApiClientBase;
import api.ServiceApi;
import api.ServiceException;
import appsetid.AppSetFeatures;
import appsetid.IdInfo;
import appsetid.IdInfoSource;
import com.google.android.gms.common.api.Status;

import tasks.Task;
import tasks.Tasks;

/**
 * Fetches the app set ID through the service API after checking that the service is recent enough.
 */
public final class AppSetApiClient extends ApiClientBase<ServiceApi.Options.None> implements IdInfoSource {
    private static final ServiceApi.ClientKey<AppSetClient> clientFactoryKey = new ServiceApi.ClientKey<>();
    private static final ServiceApi.ClientBuilder<AppSetClient, ServiceApi.Options.None> clientBuilder = new AppSetClientBuilder();
    private static final ServiceApi<ServiceApi.Options.None> appSetApi = new ServiceApi<>("AppSet.API", clientBuilder, clientFactoryKey);
    private final Context context;
    private final com.google.android.gms.common.b_2 availability;

    AppSetApiClient(Context context, com.google.android.gms.common.b_2 googleApiAvailability) {
        super(context, appSetApi, ServiceApi.Options.noOptions, ApiClientBase.Settings.defaults);
        this.context = context;
        this.availability = googleApiAvailability;
    }

    @Override 
    public final Task<IdInfo> fetchIdInfo() {
        // A result of 0 means the service is available at the required version 212800000.
        if (this.availability.g(this.context, 212800000) == 0) {
            return execute(com.google.android.gms.common.api.internal.c_2.a().d(AppSetFeatures.idFeature).b(new AppSetRemoteCall(this)).c(false).e(27601).a());
        }
        // Otherwise fails with status 17 at once, which AppSetIdProvider treats as a reason to use
        // the fallback.
        return Tasks.forException(new ServiceException(new Status(17)));
    }
}
