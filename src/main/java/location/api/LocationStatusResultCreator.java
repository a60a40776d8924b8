package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Mirrors LocationStatusResult ids 1 and 2.
 */
public final class LocationStatusResultCreator implements Parcelable.Creator {
    @Override
    public final LocationStatusResult createFromParcel(Parcel parcel) {
        int post = D0.b_2.v(parcel);

        // Both values are null when their fields are absent.
        Status status = null;
        LocationAvailability2 availability = null;

        while (parcel.dataPosition() < post) {
            int header = D0.b_2.o(parcel);
            switch (D0.b_2.i(header)) {
                case 1:
                    status = (Status) D0.b_2.c(parcel, header,
                            Status.CREATOR);
                    break;
                case 2:
                    availability = (LocationAvailability2) D0.b_2.c(parcel, header,
                            LocationAvailability2.CREATOR);
                    break;
                default:
                    D0.b_2.u(parcel, header);
                    break;
            }
        }
        // Checks that the read ended exactly at the object's end.
        D0.b_2.h(parcel, post);
        return new LocationStatusResult( status, availability);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationStatusResult[size];
    }
}
