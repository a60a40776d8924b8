/*
 * Rebuilds a LocationAvailability2 from a SafeParcel by reading field headers until the object's
 * recorded end. Each header's field id picks which flag to set. A flag whose field is absent stays
 * false, and unknown ids are skipped, so data with extra fields still reads.
 */
package location.api;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailabilityCreator  implements Parcelable.Creator {

    @Override
    public final LocationAvailability2 createFromParcel(Parcel parcel) {

        // Reads the object header and returns the position where this object's data ends; the loop
        // below must stop there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean networkEnabled = false;
        boolean gpsEnabled = false;
        boolean bleEnabled = false;
        boolean passiveEnabled = false;
        boolean wifiEnabled = false;
        boolean activeEnabled = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    networkEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    gpsEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    bleEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    passiveEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    wifiEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    activeEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the recorded end, so a malformed parcel is
        // rejected instead of being read further.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return  new LocationAvailability2( networkEnabled, gpsEnabled,
                        bleEnabled, passiveEnabled, wifiEnabled, activeEnabled);
    }

    /**
     * Lets the Parcelable machinery allocate arrays of this type.
     */
    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability2[size];
    }
}
