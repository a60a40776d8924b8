package location.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mirrors LocationAvailability2 ids 1 to 6. Missing flags read as false.
 */
public final class LocationAvailabilityCreator  implements Parcelable.Creator {

    @Override
    public final LocationAvailability2 createFromParcel(Parcel parcel) {

        int post = D0.b_2.v(parcel);
        boolean networkEnabled = false;
        boolean gpsEnabled = false;
        boolean bleEnabled = false;
        boolean passiveEnabled = false;
        boolean wifiEnabled = false;
        boolean activeEnabled = false;

        while (parcel.dataPosition() < post) {
            int header = D0.b_2.o(parcel);
            // Each id must match the id written in writeToParcel.
            switch (D0.b_2.i(header)) {
                case 1:
                    networkEnabled = D0.b_2.j(parcel, header);
                    break;
                case 2:
                    gpsEnabled = D0.b_2.j(parcel, header);
                    break;
                case 3:
                    bleEnabled = D0.b_2.j(parcel, header);
                    break;
                case 4:
                    passiveEnabled = D0.b_2.j(parcel, header);
                    break;
                case 5:
                    wifiEnabled = D0.b_2.j(parcel, header);
                    break;
                case 6:
                    activeEnabled = D0.b_2.j(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their encoded length.
                    D0.b_2.u(parcel, header);
                    break;
            }
        }
        // Throws if the read overran or fell short of the object.
        D0.b_2.h(parcel, post);
        return  new LocationAvailability2( networkEnabled, gpsEnabled,
                        bleEnabled, passiveEnabled, wifiEnabled, activeEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability2[size];
    }
}
