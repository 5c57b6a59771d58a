/*
 * Binder contract for reading the advertising ID, reading the limit-ad-tracking flag and setting
 * that flag. Each call can throw RemoteException when the remote side fails.
 */
package app.ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
   boolean isLimitAdTrackingEnabled() throws RemoteException;

   String getId() throws RemoteException;

   boolean setLimitAdTracking(boolean limit) throws RemoteException;
}
