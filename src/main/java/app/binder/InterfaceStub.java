/*
 * Base for local Binder objects that serve one interface descriptor: the constructor registers the
 * object as its own local interface, and onTransact routes every incoming call to the subclass's
 * dispatchTransaction.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {

    protected InterfaceStub(final String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(
            final int code,
            final Parcel data,
            final Parcel reply,
            final int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions: Binder handles the ones it
        // knows, and the rest fall through to dispatchTransaction without a token check.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws if the caller's interface token differs from this
            // descriptor, so a mismatched call never reaches dispatch.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(
            int code,
            Parcel data,
            Parcel reply,
            int flags);

}
