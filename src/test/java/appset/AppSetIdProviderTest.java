/*
 * Exercises the app set ID provider under Robolectric, where no service answers. A request falls
 * back to a locally stored, app-scoped (scope 1) 36-character ID that is reused while it stays in
 * use, replaced after long disuse, and removed by TimeoutTask once expired. Other tests stub
 * primaryClient to check how service status codes become exceptions, and feed the binder callback
 * a hand-built parcel. FallbackClient keeps a static instance, so the @Before step clears it and
 * each test starts without one.
 */
package appset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import binder.ParcelHelper;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {
  private final Context app = RuntimeEnvironment.getApplication();

  // each test is a new process on a device: no fallback client kept yet
  @Before
  public void newProcess() throws Exception {
    // The field is static, so set is given a null receiver; this drops any client kept by an
    // earlier test.
    Field instance = FallbackClient.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * Runs all queued main-looper work so that tasks completed by posted callbacks finish. It then
   * fails if the task is still pending, and returns the same task so getResult or getException can
   * follow.
   */
  private static <T> Task<T> done(Task<T> task) {
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(task.isComplete());
    return task;
  }

  private SharedPreferences storage() {
    return app.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
  }

  private String fetchId() {
    AppSetIdInfo info = done(new AppSetIdProvider(app).getAppSetIdInfo()).getResult();
    assertEquals(1, info.getScope());
    return info.getId();
  }

  /**
   * Backdates the stored last-used time by the given number of days. commit writes synchronously,
   * so the next fetch sees the new value.
   */
  private void lastUsedDaysAgo(int days) {
    long then = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    storage().edit().putLong("app_set_id_last_used_time", then).commit();
  }

  @Test
  public void fallsBackToAnAppScopedIdThatIsKept() {
    AppSetIdProvider provider = new AppSetIdProvider(app);
    AppSetIdInfo first = done(provider.getAppSetIdInfo()).getResult();
    assertEquals(1, first.getScope());
    assertEquals(36, first.getId().length());
    assertEquals(first.getId(), done(provider.getAppSetIdInfo()).getResult().getId());
    assertEquals(first.getId(), fetchId());
  }

  @Test
  public void serviceClientReportsServiceUnavailable() {
    Exception e = done(new AppSetApiClient(app, GoogleApiAvailabilityLight.getInstance()).getAppSetIdInfo()).getException();
    assertEquals(17, ((ApiException) e).getStatusCode());
  }

  @Test
  public void expiredIdIsReplacedAndTimeoutTaskClearsIt() {
    String id = fetchId();
    // 389 days keeps the ID through a TimeoutTask run and 391 days gets it replaced, so the expiry
    // limit lies between these two values.
    lastUsedDaysAgo(389);
    new TimeoutTask(FallbackClient.create(app), null).run();
    assertEquals(id, fetchId());
    lastUsedDaysAgo(391);
    String replaced = fetchId();
    assertNotEquals(id, replaced);
    // The replacing fetch stored a fresh last-used time, so it is backdated again before the task
    // is expected to remove the stored ID.
    lastUsedDaysAgo(391);
    new TimeoutTask(FallbackClient.create(app), null).run();
    assertFalse(storage().contains("app_set_id"));
  }

  @Test
  public void serviceErrorsGetReadableMessagesOrPassThrough() throws Exception {
    assertEquals("Failed to get app set ID due to an internal error. Please try again later.", failureWith(43000).getMessage());
    assertEquals("The operation to get app set ID timed out. Please try again later.", failureWith(15).getMessage());
    assertEquals(8, ((ApiException) failureWith(8)).getStatusCode());
  }

  /**
   * Replaces the provider's private primaryClient with a lambda that always fails with the given
   * status. Codes 43000 and 15 come back as exceptions with fixed readable messages, while 8 comes
   * back as the ApiException itself.
   */
  private Exception failureWith(int code) throws Exception {
    AppSetIdProvider provider = new AppSetIdProvider(app);
    Field primary = AppSetIdProvider.class.getDeclaredField("primaryClient");
    primary.setAccessible(true);
    primary.set(provider, (AppSetIdClient) () -> Tasks.forException(new ApiException(new Status(code))));
    return done(provider.getAppSetIdInfo()).getException();
  }

  @Test
  public void callbackTransactionCompletesOrFailsTheTask() throws Exception {
    TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
    callback(source, Status.RESULT_SUCCESS, new zzc("id-1", 2));
    assertEquals("id-1", source.getTask().getResult().getId());
    assertEquals(2, source.getTask().getResult().getScope());
    TaskCompletionSource<AppSetIdInfo> failed = new TaskCompletionSource<>();
    callback(failed, new Status(8), null);
    assertEquals(8, ((ApiException) failed.getTask().getException()).getStatusCode());
  }

  /**
   * Builds the parcel a remote caller would send: the callback interface token, then the status
   * and the result as typed objects (the result may be null). It transacts this with code 1 on the
   * callback's binder, and true shows the callback handled it.
   */
  private static void callback(TaskCompletionSource<AppSetIdInfo> source, Status status, zzc result) throws Exception {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
    ParcelHelper.writeTypedObject(data, status);
    ParcelHelper.writeTypedObject(data, result);
    assertTrue(new AppSetCallback(null, source).asBinder().transact(1, data, Parcel.obtain(), 0));
  }
}
