/*
 * Feeds SignInCallbacksStub raw binder calls, each starting with the callbacks interface token.
 * Code 8 carries a result that reaches deliverResult, code 4 carries a Status that is read to the
 * end and dropped, and the unknown code 5 makes transact return false. A last test checks that
 * ResultCreator reads safe-parcel fields in any order and skips unknown ones.
 */
package app.signin;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
  /**
   * Collects every result the stub hands to deliverResult, so a test can check what arrived or
   * that nothing did.
   */
  private final ArrayList<zak> delivered = new ArrayList<>();
  private final SignInCallbacksStub stub = new SignInCallbacksStub() {
    @Override
    public void deliverResult(zak result) {
      delivered.add(result);
    }
  };

  private static Parcel call() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
    return data;
  }

  @Test
  public void resultOfCall8IsDelivered() throws Exception {
    Parcel data = call();
    // The 1 marks the following parcelable as present, ahead of its safe-parcel body.
    data.writeInt(1);
    int start = SafeParcelWriter.beginObjectHeader(data);
    // Field 1 is the version and field 2 the ConnectionResult, whose error code 7 must come out of
    // the delivered result.
    SafeParcelWriter.writeInt(data, 1, 1);
    SafeParcelWriter.writeParcelable(data, 2, new ConnectionResult(7), 0, false);
    SafeParcelWriter.finishObjectHeader(data, start);
    Parcel reply = Parcel.obtain();
    assertTrue(stub.transact(8, data, reply, 0));
    // Throws if the stub wrote an exception into the reply instead of a normal answer.
    reply.readException();
    assertEquals(7, delivered.get(0).zaa().getErrorCode());
  }

  @Test
  public void otherCallsAreReadAndDroppedUnknownOnesRefused() throws Exception {
    Parcel data = call();
    data.writeInt(1);
    new Status(6).writeToParcel(data, 0);
    Parcel reply = Parcel.obtain();
    assertTrue(stub.transact(4, data, reply, 0));
    reply.readException();
    // No bytes left unread shows the Status was consumed, even though nothing was delivered.
    assertEquals(0, data.dataAvail());
    assertFalse(stub.transact(5, call(), Parcel.obtain(), 0));
    assertTrue(delivered.isEmpty());
  }

  @Test
  public void resultCreatorReadsFieldsInAnyOrderSkippingUnknownOnes() {
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 2, "granted", false);
    // Field 9 is unknown to the creator and must be skipped; the list comes after the string to
    // show that order doesn't matter.
    SafeParcelWriter.writeInt(parcel, 9, 42);
    SafeParcelWriter.writeStringList(parcel, 1, Arrays.asList("email", "profile"), false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    zag read = (zag) new ResultCreator().createFromParcel(parcel);
    // The two values are compared through their marshalled bytes.
    assertArrayEquals(bytes(new zag(Arrays.asList("email", "profile"), "granted")), bytes(read));
  }

  static byte[] bytes(android.os.Parcelable value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    return parcel.marshall();
  }
}
