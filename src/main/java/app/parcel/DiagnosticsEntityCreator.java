/*
 * Reads a FavaDiagnosticsEntity back out of a Parcel written in the SafeParcel format, where each
 * field carries its own id and length header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int dataEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 for the two ints and null for the
        // message.
        int errorCode = 0;

        String errorMessage = null;

        int statusCode = 0;

        while (parcel.dataPosition() < dataEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    errorCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    errorMessage = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                // Ids other than 1 to 3 are stepped over using their length header rather than
                // rejected.
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at dataEnd; SafeParcelReader throws if the position
        // is anywhere else.
        SafeParcelReader.ensureAtEnd(parcel, dataEnd);

        return new FavaDiagnosticsEntity(errorCode, errorMessage, statusCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
