/*
 * Moves the resolved Account between processes as a safe parcel with one field, id 1. The writer
 * brackets that field with an object header whose length is filled in afterwards. The creator
 * reads the header, then takes each field header in turn until the end, keeping the last field 1
 * it meets.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Account the sign-in service resolved, written as safe parcel field 1; null when none was.
 */
public final class AccountResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AccountResponse> CREATOR = new Parcelable.Creator<AccountResponse>() {
        @Override
        public AccountResponse createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // A field id other than 1 is skipped by the size in its header, which leaves
                // account null if field 1 never appears.
                if (SafeParcelReader.getFieldId(header) == 1) {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountResponse(account);
        }

        @Override
        public AccountResponse[] newArray(int size) {
            return new AccountResponse[size];
        }
    };

    private final Account account;

    public AccountResponse(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start lets finishObjectHeader write the object's length once the field has
        // been written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
