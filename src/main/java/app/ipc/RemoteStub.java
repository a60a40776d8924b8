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
        // Registers this object as the local interface so same-process callers can get it without
        // a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses return true for codes they handle; false makes unknown codes fail the
     * transaction.
     */
    protected boolean handleTransaction(int N, Parcel X, Parcel Y, int EX) {
        return false;
    }

    @Override
    public final boolean onTransact(int N, Parcel X, Parcel Y, int EX) throws RemoteException {
        // Codes above the user call range are system transactions handled by Binder itself
        if(N > 0xFFFFFF) {
            if (super.onTransact(N, X, Y, EX))
                return true;
        } else
            X.enforceInterface(getInterfaceDescriptor());
        // System codes not consumed by Binder still fall through to the subclass.
        return handleTransaction(N, X, Y, EX);
    }
}
