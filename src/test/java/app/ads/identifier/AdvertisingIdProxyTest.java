/*
 * Runs AdvertisingIdProxy against a local Binder and checks that it reads the id and the flag, and
 * that its setter returns what its call gets back.
 */
package app.ads.identifier;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
  // stands in for the service: id, limit flag set, and the set call echoes what it was sent
  private final Binder service = new Binder() {
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
      // Throws unless the request starts with this interface token, so the proxy must write it.
      data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
      reply.writeNoException();
      if (code == 1) {
        reply.writeString("ad-id");
      } else if (code == 6) {
        reply.writeInt(1);
      } else if (code == 2) {
        // Echoes the sent int, so setLimitAdTracking(false) and setLimitAdTracking(true) each get
        // back what they sent.
        reply.writeInt(data.readInt());
      } else {
        // Other codes report the transaction as unhandled.
        return false;
      }
      return true;
    }
  };

  @Test
  public void readsIdAndFlagAndSetsTheFlagAsked() throws Exception {
    AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
    assertEquals("ad-id", proxy.getId());
    assertTrue(proxy.isLimitAdTrackingEnabled());
    assertFalse(proxy.setLimitAdTracking(false));
    assertTrue(proxy.setLimitAdTracking(true));
  }
}
