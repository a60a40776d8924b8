/*
 * Tests the sign-in classes: the proxy passes a request to a SignInService and the callbacks
 * receive the response for an account registered with the shadow AccountManager. Request,
 * response, result and scope parcelables must read back what they wrote, a reader skips an unknown
 * safe-parcel field, and the callbacks refuse a transaction whose interface token is not their
 * own, leaving no response.
 */
package signin.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.AccountRequest;
import account.AccountResponse;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import binder.BinderParcels;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceProxyTest {

    /**
     * Added to the shadow AccountManager in the first test; the other tests only use it as parcel
     * content.
     */
    private static final Account ACCOUNT = new Account("ada@example.org", "com.google");

    /**
     * Keeps the last response delivered, so it stays null if no callback ran.
     */
    private static final class Callbacks extends SignInCallbacksStub {
        SignInResponse response;

        @Override
        public void onSignInResponse(final SignInResponse response) {
            this.response = response;
        }
    }

    /**
     * Writes, rewinds to 0 and reads through the given CREATOR, returning the typed copy.
     */
    private static <T> T readBack(final Parcelable value, final Parcelable.Creator<T> creator) {
        final Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void signInReachesServiceAndCallbacksReceiveResponse() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The account has to be registered first, since the response is checked to carry this same
        // account.
        shadowOf(AccountManager.get(context)).addAccount(ACCOUNT);
        final Callbacks callbacks = new Callbacks();
        // The proxy wraps a service object in the same process, and the assertions right after
        // signIn show the callback has run before it returns.
        new SignInServiceProxy(new SignInService(context)).signIn(new SignInRequest(1, new AccountRequest(ACCOUNT)), callbacks);
        assertTrue(callbacks.response.getConnectionResult().isSuccess());
        assertEquals(ACCOUNT, callbacks.response.getAccount().getAccount());
    }

    @Test
    public void parcelablesReadBackWhatTheyWrote() {
        final SignInRequest request = readBack(new SignInRequest(3, new AccountRequest(ACCOUNT)), SignInRequest.CREATOR);
        assertEquals(3, request.code);
        assertEquals(ACCOUNT, request.request.getAccount());
        final SignInResponse response = readBack(new SignInResponse(2,
                new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), new AccountResponse(ACCOUNT)), SignInResponse.CREATOR);
        assertEquals(2, response.code);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.getConnectionResult().getErrorCode());
        assertEquals(ACCOUNT, response.getAccount().getAccount());
        // Status follows the result code: SIGN_IN_FAILED reads back as a failure and SUCCESS as a
        // success even with a null intent.
        final SignInResultData failed = readBack(new SignInResultData(4, ConnectionResult.SIGN_IN_FAILED, new Intent("retry")),
                SignInResultData.CREATOR);
        assertEquals(4, failed.code);
        assertFalse(failed.getStatus().isSuccess());
        assertTrue(readBack(new SignInResultData(1, ConnectionResult.SUCCESS, null), SignInResultData.CREATOR).getStatus().isSuccess());
        // Success only when the second argument is non-null: "ada" gives success and null gives
        // failure.
        assertTrue(readBack(new AccountScopes(List.of("email"), "ada"), AccountScopes.CREATOR).getStatus().isSuccess());
        assertFalse(readBack(new AccountScopes(List.of("email"), null), AccountScopes.CREATOR).getStatus().isSuccess());
    }

    @Test
    public void unknownFieldIsSkipped() {
        // Field id 9 is unknown to the reader and is skipped; id 1 gives code 5, and request stays
        // null because no field for it was written.
        final Parcel parcel = Parcel.obtain();
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "newer", false);
        SafeParcelWriter.writeInt(parcel, 1, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        final SignInRequest request = SignInRequest.CREATOR.createFromParcel(parcel);
        assertEquals(5, request.code);
        assertNull(request.request);
    }

    @Test
    public void wrongInterfaceTokenIsRejected() {
        final Callbacks callbacks = new Callbacks();
        final Parcel data = Parcel.obtain();
        // The token is the sign-in service's descriptor, not the callbacks' own, so the
        // transaction must be refused.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInService");
        BinderParcels.writeTypedObject(data, new SignInResponse(1, ConnectionResult.RESULT_SUCCESS, null));
        final Parcel reply = Parcel.obtain();
        // The SecurityException may come from transact itself or be written to the reply and
        // rethrown by readException; the assertion accepts either.
        assertThrows(SecurityException.class, () -> {
            callbacks.transact(8, data, reply, 0);
            reply.readException();
        });
        assertNull(callbacks.response);
    }
}
