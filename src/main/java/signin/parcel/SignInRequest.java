/*
 * Safe-parcelable sign-in request holding an integer code and an AccountRequest. They are written
 * as fields 1 and 2 and rebuilt by SignInRequestCreator. SignInServiceProxy.signIn sends it to the
 * service.
 */
package signin.parcel;

import account.AccountRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    final int code;

    final AccountRequest request;

    /**
     * Package-private, so instances are built within this package, as the creator does.
     */
    SignInRequest(
            int code,
            AccountRequest request) {
        this.code = code;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        // Passes the flags on so the nested request is written under the same parcel flags.
        SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
