/*
 * Service side of a Binder interface: the constructor registers this object under the descriptor,
 * and onTransact lets Binder handle system codes first and checks the interface token on user call
 * codes. It then passes the call to handleTransaction, which subclasses override; the default
 * false reports the call as unhandled.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub
        extends Binder
        implements IInterface {
    protected RemoteStub(String descriptor) {
        super();
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are system transactions handled by Binder itself
        if(code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags))
                return true;
        } else
            data.enforceInterface(getInterfaceDescriptor());
        // System codes that Binder did not handle also reach here, without an interface check.
        return handleTransaction(code, data, reply, flags);
    }
}
