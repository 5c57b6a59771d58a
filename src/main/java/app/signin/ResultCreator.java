package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ResultCreator
  implements Parcelable.Creator
{
  public final Object[] newArray(int size)
  {
    return new zag[size];
  }

  public final Object createFromParcel(Parcel parcel)
  {
    // end marks where this object's fields stop in the parcel.
    int end = u1.a_2.E(parcel);
    ArrayList<String> list = null;
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = u1.a_2.y(parcel);
      switch (u1.a_2.u(header))
      {
      // Unknown field ids are skipped, so newer fields do not break reading.
      default:
        u1.a_2.D(parcel, header);
        break;
      case 1:
        list = u1.a_2.q(parcel, header);
        break;
      case 2:
        value = u1.a_2.o(parcel, header);
      }
    }
    // Checks the read stopped exactly at end.
    u1.a_2.t(parcel, end);
    return new zag(list, value);
  }
}
