/*
 * Rebuilds AccountScopes from a safe parcel by reading fields by id until the object's end. Field
 * order in the parcel therefore does not matter, and unknown ids are skipped.
 */
package signin.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountScopesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the position where this object's data ends; the loop reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountName = null;
        ArrayList scopes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    scopes = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping by the size given in the header keeps the reader aligned for the
                    // next field.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountScopes(scopes, accountName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel a typed array so that arrays of AccountScopes can be read.
        return new AccountScopes[size];
    }
}
