package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for binder proxies: the remote binder and the descriptor of the interface it speaks.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        // The remote binder itself, so passing this proxy on sends the remote object.
        return remote;
    }
}
