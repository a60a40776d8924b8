/*
 * Rebuilds a LocationSettingsRequest from a SafeParcel. The list of LocationRequest entries comes
 * from field 1 and the two flags from fields 2 and 3; any other id is skipped, up to the object's
 * recorded end.
 */
package location.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator  implements Parcelable.Creator {

    @Override public final LocationSettingsRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, and the request is then built with a null list; both
        // flags default to false.
        ArrayList locationRequests = null;
        boolean alwaysShow = false;
        boolean needsBle = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Each list element is rebuilt with LocationRequest's own creator.
                    locationRequests =SafeParcelReader.createTypedList(parcel, header,
                            LocationRequest.CREATOR);
                    break;
                case 2:
                    alwaysShow = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    needsBle = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(locationRequests, alwaysShow,
                needsBle);
    }

    @Override public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }

}
