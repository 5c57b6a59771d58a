/*
 * Client-side proxy for the App Set service. getAppSetId writes the interface token, the request
 * parameters and the callback binder into a parcel, then sends it with code 1 through
 * BaseServiceProxy.
 */
package appset;

import android.os.IBinder;
import android.os.Parcel;

import binder.ParcelHelper;

import com.google.android.gms.appset.zza;

public final class AppSetServiceProxy extends BaseServiceProxy {
    AppSetServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void getAppSetId(zza params, AppSetIdCallback callback) {
        Parcel data = createRequestParcel();
        ParcelHelper.writeTypedObject(data, params);
        ParcelHelper.writeStrongInterface(data, callback);
        transactAndRead(1, data);
    }
}
