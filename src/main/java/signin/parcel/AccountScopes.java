/*
 * Parcelable result carrying a list of scope strings and an account name. They are written as
 * safe-parcel fields 1 and 2 and read back by AccountScopesCreator. The status depends only on
 * whether the account name is present.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountScopes extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<AccountScopes> CREATOR = new AccountScopesCreator();

    /**
     * Raw list; the creator fills it from a parcelled string list.
     */
    private final List scopes;

    private final String accountName;

    public AccountScopes(List scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    /**
     * Succeeded when an account name came back.
     */
    @Override
    public final Status getStatus() {
        return this.accountName != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size slot that finishObjectHeader fills in, so every field
        // write must sit between the two calls. With the last argument false, a null list or name
        // is left out rather than written, and the creator then keeps its null default.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
