/*
 * Shared binder plumbing for service proxies. createRequestParcel starts a parcel with the
 * interface token; transactAndRead sends it, checks the reply for a remote exception and recycles
 * both parcels. Callers must pass a parcel obtained from createRequestParcel and must not touch it
 * after transactAndRead, since it is recycled there.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BaseServiceProxy implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected BaseServiceProxy(IBinder iBinder, String descriptor) {
        // The descriptor is fixed regardless of the argument.
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
        this.binder = iBinder;
    }

    protected final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    protected final void transactAndRead(int code, Parcel request) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(1, request, reply, 0);
                // readException rethrows any exception the service wrote into the reply, so a
                // remote failure surfaces as a local exception.
                reply.readException();
            } finally {
                request.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final IBinder asBinder() {
        return binder;
    }

    // Rethrows the given throwable as is, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
