/*
 * Declares a binder interface with no methods of its own, and a Stub whose asInterface turns an
 * IBinder into an ObjectWrapper.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface ObjectWrapper
        extends IInterface {
    public static abstract class Stub
            extends BaseStub
            implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A null binder gives null; a binder from the same process returns its local object
            // directly; any other binder is wrapped in a Proxy that uses the same descriptor.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper)iInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
