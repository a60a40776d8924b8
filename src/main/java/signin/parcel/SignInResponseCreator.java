/*
 * Rebuilds SignInResponse from a safe parcel, reading fields 1 to 3 by id until the object's end.
 * Missing fields keep their defaults of 0 or null, and a field that appears twice keeps its last
 * value.
 */
package signin.parcel;

import account.AccountResponse;
import com.google.android.gms.common.ConnectionResult;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        ConnectionResult connectionResult = null;
        AccountResponse account = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, AccountResponse.CREATOR);
                    break;
                default:
                    // Skipping by the size in each header lets fields with unknown ids pass
                    // without misaligning later reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Confirms that reading ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResponse(code, connectionResult, account);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcel's array support.
        return new SignInResponse[size];
    }
}
