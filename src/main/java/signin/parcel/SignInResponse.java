/*
 * Sign-in response from the service, holding a code, a ConnectionResult and an AccountResponse,
 * written as fields 1 to 3. SignInResponseCreator reads it back, and SignInCallbacksStub hands it
 * to onSignInResponse.
 */
package signin.parcel;

import account.AccountResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    final int code;

    /**
     * Null when field 2 was absent from the parcel.
     */
    private final ConnectionResult connectionResult;

    /**
     * Likewise null when field 3 was absent.
     */
    private final AccountResponse account;

    SignInResponse(
            int code,
            ConnectionResult connectionResult,
            AccountResponse account) {
        this.code = code;
        this.connectionResult = connectionResult;
        this.account = account;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final AccountResponse getAccount() {
        return account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids must stay in step with SignInResponseCreator. Nested objects are written with
        // the caller's flags, and null ones are left out.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
