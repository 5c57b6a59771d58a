/*
 * Receiving end of the callback binder, registered under the IAppSetIdCallback descriptor.
 * Transaction code 1 is unpacked into a Status followed by a result object and handed to onResult,
 * which subclasses such as AppSetCallback implement; any other code returns false.
 */
package appset;

import android.os.Parcel;

import binder.BaseStub;
import binder.ParcelHelper;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends BaseStub implements AppSetIdCallback {
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onResult(ParcelHelper.readTypedObject(data, Status.CREATOR), ParcelHelper.readTypedObject(data, zzc.CREATOR));
        return true;
    }
}
