/*
 * Client stub for a remote advertising-ID binder service. Each method builds a request parcel
 * headed by the interface token, sends it with a fixed transaction code and reads one value from
 * the reply. Code 1 returns the ID string, code 2 sends the limit flag and returns a boolean, and
 * code 6 returns the current limit flag.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {
   AdvertisingIdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      Parcel request = this.newRequestParcel();
      // transactAndRead already recycles the request, so only the response is recycled here, after
      // its value has been read.
      Parcel response = this.transactAndRead(6, request);
      // Booleans are read and written through ParcelHelper in both directions.
      boolean value = ParcelHelper.readBoolean(response);
      response.recycle();
      return value;
   }

   @Override
   public final String getId() throws RemoteException {
      Parcel request = this.newRequestParcel();
      Parcel response = this.transactAndRead(1, request);
      String value = response.readString();
      response.recycle();
      return value;
   }

   @Override
   public final boolean setLimitAdTracking(boolean optOut) throws RemoteException {
      Parcel request = this.newRequestParcel();
      ParcelHelper.writeBoolean(request, optOut);
      Parcel response = this.transactAndRead(2, request);
      boolean value = ParcelHelper.readBoolean(response);
      response.recycle();
      return value;
   }
}
