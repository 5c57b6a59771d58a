/*
 * Rebuilds a zag from a SafeParcel-format parcel. Fields are read by id until the end offset taken
 * from the object header: field 1 as a string list and field 2 as a string. newArray supplies zag
 * arrays.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList<String> list = null;
    // A field missing from the parcel stays null and is passed to zag as null.
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        list = SafeParcelReader.createStringList(parcel, header);
        break;
      case 2:
        value = SafeParcelReader.createString(parcel, header);
      }
    }
    // Checks that reading stopped exactly at the end offset the header gave.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zag(list, value);
  }
}
