/*
 * Reads a SignInRequest back from a safe parcel, matching fields by id until the object's end and
 * skipping unknown ids.
 */
package signin.parcel;

import account.AccountRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent: code stays 0 and request stays null.
        int code = 0;
        AccountRequest request = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The nested request carries its own header and is rebuilt with
                    // AccountRequest's creator.
                    request = SafeParcelReader.createParcelable(parcel, header, AccountRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Confirms that reading ended exactly where the object's header said it would.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(code, request);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array for Parcel's array support.
        return new SignInRequest[size];
    }
}
