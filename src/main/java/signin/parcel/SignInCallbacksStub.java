/*
 * Receiving side of the sign-in callback binder interface. Incoming transactions are dispatched by
 * code, and their arguments are read in the order the sender wrote them. Only code 8 reaches a
 * subclass, through onSignInResponse, which subclasses supply. Every other known code is read and
 * then acknowledged.
 */
package signin.parcel;

import android.os.Parcel;

import binder.BinderParcels;
import app.binder.InterfaceStub;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.ConnectionResult;

public abstract class SignInCallbacksStub extends InterfaceStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        // Interface descriptor for this callback binder, passed to the base stub.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Only the sign-in response is handed on; the other calls just consume their arguments.
        switch (code) {
            // The typed reads must follow the sender's argument order; reading in another order
            // would misread the parcel. The values read here go no further.
            case 3:
                ConnectionResult connectionResult = BinderParcels.readTypedObject(parcel, ConnectionResult.CREATOR);
                SignInResultData resultData = BinderParcels.readTypedObject(parcel, SignInResultData.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                break;

            case 4:
                Status status = BinderParcels.readTypedObject(parcel, Status.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                break;
            case 6:
                Status status2 = BinderParcels.readTypedObject(parcel, Status.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                break;

            case 7:
                Status status3 = BinderParcels.readTypedObject(parcel, Status.CREATOR);
                GoogleSignInAccount account = BinderParcels.readTypedObject(parcel, GoogleSignInAccount.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                break;

            case 8:
                SignInResponse response = BinderParcels.readTypedObject(parcel, SignInResponse.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                // Runs only after the whole parcel has been read, so the subclass receives a
                // complete response.
                this.onSignInResponse(response);
                break;


            case 9:
                AccountScopes accountScopes = BinderParcels.readTypedObject(parcel, AccountScopes.CREATOR);
                BinderParcels.enforceNoDataAvail(parcel);
                break;

            default:
                // Unknown codes return false without writing a reply, leaving them to the base
                // stub's handling of unhandled codes.
                return false;
        }

        // Each handled code gets a no-exception reply, so the caller sees the call as successful.
        reply.writeNoException();
        return true;
    }
}
