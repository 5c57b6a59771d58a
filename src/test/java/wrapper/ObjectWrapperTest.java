/*
 * Checks ObjectWrapper.Stub.asInterface's three outcomes. A null binder gives null, and a local
 * Stub comes back as itself. A binder that carries only the descriptor comes back wrapped in a
 * Proxy that hands back that binder.
 */
package wrapper;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
  @Test
  public void asInterfaceGivesNullLocalObjectOrProxy() {
    assertNull(ObjectWrapper.Stub.asInterface(null));
    ObjectWrapper.Stub local = new ObjectWrapper.Stub() {
      @Override
      protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // This Stub never handles a call; the test uses only its identity.
        return false;
      }
    };
    assertSame(local, ObjectWrapper.Stub.asInterface(local));
    // another process's object: same descriptor, no local interface
    Binder remote = new Binder();
    remote.attachInterface(null, "com.google.android.gms.dynamic.IObjectWrapper");
    ObjectWrapper proxy = ObjectWrapper.Stub.asInterface(remote);
    assertTrue(proxy instanceof Proxy);
    assertSame(remote, proxy.asBinder());
  }
}
