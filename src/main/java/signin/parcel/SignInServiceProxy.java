/*
 * Client proxy for the remote sign-in service binder. It sends a request together with the
 * callback object that will receive the response.
 */
package signin.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderParcels;
import app.binder.RemoteInterfaceProxy;

public final class SignInServiceProxy extends RemoteInterfaceProxy implements IInterface {

    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        // Argument order in the parcel is part of the call's contract: the request goes first,
        // then the callback binder, and the call is sent as transaction 12.
        Parcel parcel = newParcel();
        BinderParcels.writeTypedObject(parcel, request);
        BinderParcels.writeStrongInterface(parcel, callbacks);
        transactAndCheck(12, parcel);
    }
}
