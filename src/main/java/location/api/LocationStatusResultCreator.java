/*
 * Rebuilds a LocationStatusResult from a SafeParcel by reading field headers until the recorded
 * end. Id 1 holds the Status and id 2 the availability, each rebuilt through its own creator;
 * other ids are skipped.
 */
package location.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class LocationStatusResultCreator implements Parcelable.Creator {
    @Override
    public final LocationStatusResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Either part stays null when its field is absent, which is what happens when the writer
        // held a null value.
        Status status = null;
        LocationAvailability2 availability = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.createParcelable(parcel, header,
                            Status.CREATOR);
                    break;
                case 2:
                    availability = SafeParcelReader.createParcelable(parcel, header,
                            LocationAvailability2.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not end exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationStatusResult( status, availability);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationStatusResult[size];
    }
}
