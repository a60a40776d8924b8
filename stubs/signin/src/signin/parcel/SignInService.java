// Stand-in for Google Play services' sign-in service: the ISignInService binder that SignInServiceProxy calls.
package signin.parcel;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Arrays;

import account.AccountResponse;
import app.binder.InterfaceStub;
import app.binder.RemoteInterfaceProxy;
import binder.BinderParcels;
import com.google.android.gms.common.ConnectionResult;

/**
 * Resolves the requested account among the device's accounts and answers through the caller's
 * callbacks binder: success with the account, or SIGN_IN_REQUIRED when the device has no such
 * account.
 */
public final class SignInService extends InterfaceStub {

    private static final int SIGN_IN = 12;
    private static final int ON_SIGN_IN_RESPONSE = 8;

    private final AccountManager accountManager;

    public SignInService(final Context context) {
        super("com.google.android.gms.signin.internal.ISignInService");
        this.accountManager = AccountManager.get(context);
    }

    @Override
    protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        if (code != SIGN_IN) {
            return false;
        }
        final SignInRequest request = BinderParcels.readTypedObject(data, SignInRequest.CREATOR);
        final IBinder callbacks = data.readStrongBinder();
        BinderParcels.enforceNoDataAvail(data);
        final Account account = request.request == null ? null : request.request.getAccount();
        final SignInResponse response;
        if (account != null && Arrays.asList(this.accountManager.getAccounts()).contains(account)) {
            response = new SignInResponse(1, ConnectionResult.RESULT_SUCCESS, new AccountResponse(account));
        } else {
            response = new SignInResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null);
        }
        try {
            new CallbacksProxy(callbacks).onSignInResponse(response);
        } catch (final RemoteException e) {
            // The caller is gone, so nobody is left to answer.
        }
        reply.writeNoException();
        return true;
    }

    /**
     * Client side of the caller's ISignInCallbacks binder.
     */
    private static final class CallbacksProxy extends RemoteInterfaceProxy {

        CallbacksProxy(final IBinder binder) {
            super(binder, "com.google.android.gms.signin.internal.ISignInCallbacks");
        }

        void onSignInResponse(final SignInResponse response) throws RemoteException {
            final Parcel parcel = newParcel();
            BinderParcels.writeTypedObject(parcel, response);
            transactAndCheck(ON_SIGN_IN_RESPONSE, parcel);
        }
    }
}
