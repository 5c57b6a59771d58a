package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The app-scoped app set ID kept on this device, used when the service can't give one. An ID
 * expires 390 days after its last use; TimeoutTask checks that once a day.
 */
final class FallbackClient implements AppSetIdClient {
    private static final String STORAGE = "app_set_id_storage";
    private static final String KEY_ID = "app_set_id";
    private static final String KEY_LAST_USED = "app_set_id_last_used_time";
    private static final String KEY_CREATED = "app_set_id_creation_time";
    /**
     * An ID last used at time t stays valid until t plus 390 days.
     */
    private static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(390);

    private static FallbackClient instance;

    private final Context context;

    private FallbackClient(Context context) {
        this.context = context;
    }

    /** One per process, kept from the application context. */
    static synchronized FallbackClient create(Context context) {
        if (instance == null) {
            // The application context is kept, so the process-wide instance holds no activity.
            instance = new FallbackClient(context.getApplicationContext());
            // The first check runs at once, then once a day on its own thread for the life of the
            // process.
            Executors.newSingleThreadScheduledExecutor()
                    .scheduleAtFixedRate(new TimeoutTask(instance, null), 0, 1, TimeUnit.DAYS);
        }
        return instance;
    }

    /**
     * A new random ID when there is none or it has expired, otherwise the stored one; either way
     * its last use is now.
     */
    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Locked on the class, as clearStoredId is, so a clear cannot fall between reading and
        // writing the ID.
        synchronized (FallbackClient.class) {
            long now = DefaultClock.getInstance().currentTimeMillis();
            String id = storage(context).getString(KEY_ID, null);
            SharedPreferences.Editor editor = storage(context).edit();
            // An ID used exactly at its timeout is still kept; with no stored last use the timeout
            // is -1.
            if (id == null || now > getTimeout()) {
                id = UUID.randomUUID().toString();
                editor.putString(KEY_ID, id).putLong(KEY_CREATED, now);
            }
            // apply updates memory at once and writes to disk later; the ID is returned without
            // waiting.
            editor.putLong(KEY_LAST_USED, now).apply();
            // The task is already complete when returned.
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        }
    }

    /** When the stored ID expires, or -1 when none was ever used. */
    final long getTimeout() {
        long lastUsed = storage(context).getLong(KEY_LAST_USED, -1);
        // Example: last used at 0 gives 33,696,000,000 ms.
        return lastUsed == -1 ? -1 : lastUsed + EXPIRY_MILLIS;
    }

    static Context getContext(FallbackClient owner) {
        return owner.context;
    }

    /** Clears the stored ID. */
    static void clearStoredId(Context context) {
        synchronized (FallbackClient.class) {
            storage(context).edit().remove(KEY_ID).remove(KEY_LAST_USED).remove(KEY_CREATED).apply();
        }
    }

    private static SharedPreferences storage(Context context) {
        return context.getSharedPreferences(STORAGE, Context.MODE_PRIVATE);
    }
}
