/*
 * Checks that DiagnosticsEntityCreator reads a safe-parcel object whose fields come in any order
 * and skips field 7, which it does not know. It must build the same entity as the three-argument
 * constructor, and the two are compared through their marshalled bytes.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsEntityCreatorTest {
  @Test
  public void readsFieldsInAnyOrderSkippingUnknownOnes() {
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 3, 500);
    SafeParcelWriter.writeString(parcel, 7, "extra", false);
    SafeParcelWriter.writeString(parcel, 2, "quota", false);
    SafeParcelWriter.writeInt(parcel, 1, 2);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    // Reading has to start from the header, not from where writing ended.
    parcel.setDataPosition(0);
    FavaDiagnosticsEntity read = (FavaDiagnosticsEntity) new DiagnosticsEntityCreator().createFromParcel(parcel);
    assertArrayEquals(bytes(new FavaDiagnosticsEntity(2, "quota", 500)), bytes(read));
  }

  private static byte[] bytes(FavaDiagnosticsEntity value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    return parcel.marshall();
  }
}
