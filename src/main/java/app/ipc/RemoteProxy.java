/*
 * Client side of a Binder interface: subclasses build a request with newRequestParcel, which
 * writes the interface token first, then send it with transactAndRead. That method makes the call
 * on the held IBinder and rethrows any exception the remote side wrote into the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException failure) {
            // A failed call frees the reply here, since the caller never gets it.
            reply.recycle();
            throw failure;
        } finally {
            // The request is recycled on every path, so callers must not touch it after the call;
            // a returned reply belongs to the caller to recycle.
            data.recycle();
        }

        return reply;
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
}
