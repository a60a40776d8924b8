package location.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads LocationRequest2 fields by id and skips unknown ids.
 */
public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final LocationRequest2 createFromParcel(Parcel parcel) {
        int validateObjectHeader = D0.b_2.v(parcel);
        int priority = 0;
        // An absent field 1 means no expiration.
        long expirationTime = Long.MAX_VALUE;
        boolean hiddenFromAppOps = false;
        N0.F_2 identity = null;

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = D0.b_2.o(parcel);
            switch (D0.b_2.i(readHeader)) {
                case 1:
                    expirationTime = D0.b_2.s(parcel, readHeader);
                    break;
                case 2:
                    priority = D0.b_2.q(parcel, readHeader);
                    break;
                case 3:
                    hiddenFromAppOps = D0.b_2.j(parcel, readHeader);
                    break;
                // Id 4 is not read and falls to default, where it is skipped.
                case 5:
                    identity = (N0.F_2) D0.b_2.c(parcel, readHeader, N0.F_2.CREATOR);
                    break;
                default:
                    D0.b_2.u(parcel, readHeader);
                    break;
            }
        }
        // Fails when the read position did not end exactly at the object's end.
        D0.b_2.h(parcel, validateObjectHeader);
        return new LocationRequest2(expirationTime, priority,
                hiddenFromAppOps,    identity);
    }

    @Override
    public final LocationRequest2[] newArray(int size) {
        return new LocationRequest2[size];
    }
}
