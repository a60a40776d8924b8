package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

/**
 * Mirrors LocationSettingsRequest.writeToParcel ids 1 to 3.
 */
public final class LocationSettingsRequestCreator  implements Parcelable.Creator {

    @Override public final LocationSettingsRequest createFromParcel(Parcel parcel) {
        int post = D0.b_2.v(parcel);
        // Stays null when field 1 is missing, and null is then passed to the constructor.
        ArrayList arrayList = null;
        boolean alwaysShow = false;
        boolean needsBle = false;
        while (parcel.dataPosition() < post) {
            int header = D0.b_2.o(parcel);
            switch (D0.b_2.i(header)) {
                case 1:
                    arrayList =D0.b_2.g(parcel, header,
                            LocationRequest.CREATOR);
                    break;
                case 2:
                    alwaysShow = D0.b_2.j(parcel, header);
                    break;
                case 3:
                    needsBle = D0.b_2.j(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so newer writers stay readable.
                    D0.b_2.u(parcel, header);
                    break;
            }
        }
        // Checks that reading consumed exactly the object's length.
        D0.b_2.h(parcel, post);
        return new LocationSettingsRequest(arrayList, alwaysShow,
                needsBle);
    }

    @Override public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }

}
