/*
 * Rebuilds a LocationRequest2 from a SafeParcel by reading headers up to the recorded end and
 * setting one value for each known id. Field id 4 has no case, so it is skipped like any unknown
 * id.
 */
package location.api;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final LocationRequest2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields: priority 0, no expiry (Long.MAX_VALUE), not hidden from app
        // ops, and no client identity.
        int priority = 0;
        long expirationTime = Long.MAX_VALUE;
        boolean hiddenFromAppOps = false;
        ClientIdentity identity = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    expirationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    hiddenFromAppOps = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    // The nested identity is rebuilt with ClientIdentity's own creator.
                    identity = SafeParcelReader.createParcelable(parcel, header, ClientIdentity.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, with expiration time first and priority
        // second, not the order in which the variables are declared.
        return new LocationRequest2(expirationTime, priority,
                hiddenFromAppOps,    identity);
    }

    @Override
    public final LocationRequest2[] newArray(int size) {
        return new LocationRequest2[size];
    }
}
