/*
 * Base class for binder client stubs. It holds the remote IBinder and a fixed descriptor, builds
 * request parcels headed by that descriptor, and runs transactions whose reply parcel is handed
 * back to the caller once any remote exception has been rethrown.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   // The descriptor is fixed; the given interface name is not used.
   protected BinderProxy(IBinder remote, String interfaceName) {
      this.remote = remote;
      this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
   }

   protected final Parcel newRequestParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   /**
    * The request is recycled in finally whatever happens. The response is recycled here only when
    * a RuntimeException escapes. Otherwise the caller owns it and must recycle it. readException
    * rethrows an exception that the remote side wrote into the reply.
    */
   protected final Parcel transactAndRead(int code, Parcel request) throws RemoteException {
      Parcel result = null;
      Parcel response = Parcel.obtain();
      try {
         // Flag 0 makes this a blocking call that returns only after the remote side has filled
         // the reply.
         this.remote.transact(code, request, response, 0);
         response.readException();
         result = response;
         return result;
      } catch (RuntimeException e) {
         response.recycle();
         throw e;
      } finally {
         request.recycle();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
