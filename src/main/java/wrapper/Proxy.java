/*
 * Client-side ObjectWrapper that wraps a remote IBinder under the same interface descriptor as
 * Stub.
 */
package wrapper;

import android.os.IBinder;

import binder.BaseProxy;

final class Proxy
        extends BaseProxy
        implements ObjectWrapper {
    Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
