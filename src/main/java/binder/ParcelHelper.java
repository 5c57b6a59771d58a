package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel values as binder interfaces pass them: a typed object behind a 0/1 presence flag, an
 * interface as its binder, a boolean as an int.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads the flag writeTypedObject writes; flag 0 gives null without calling the creator.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flags 0: written as a plain value, not as a return value.
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
