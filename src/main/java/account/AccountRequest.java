/*
 * Carries the Account of a sign-in request across a Parcel in the safe-parcel format.
 * writeToParcel puts the account as field 1 inside an object header. CREATOR reads that header,
 * walks the fields up to its end, keeps field 1 and skips any other, so extra fields from a newer
 * writer still read. A null account is left out of the parcel and reads back as null.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Account a sign-in request asks for, written as safe parcel field 1.
 */
public final class AccountRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new Parcelable.Creator<AccountRequest>() {
        @Override
        public AccountRequest createFromParcel(Parcel parcel) {
            // The returned position marks the object's end, and the loop must not read beyond it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws unless reading stopped exactly at the end, so a field that overran the object
            // fails at once.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountRequest(account);
        }

        @Override
        public AccountRequest[] newArray(int size) {
            return new AccountRequest[size];
        }
    };

    private final Account account;

    public AccountRequest(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
