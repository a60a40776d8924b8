/*
 * Carries a location request's expiry time, priority, app-ops flag and client identity across a
 * Parcel in the safe-parcel format. The fields are set once in the constructor. writeToParcel
 * frames them in an object header under numbered ids, and the static CREATOR rebuilds an instance
 * on the other side.
 */
package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A location request as it travels by parcel. Field ids 1, 2, 3 and 5 must match
 * LocationRequestCreator.
 */
public final class LocationRequest2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationRequest2> CREATOR = new LocationRequestCreator();

    private final long expirationTime;

    private final int priority;

    private final boolean hiddenFromAppOps;

    private final ClientIdentity identity;

    public LocationRequest2(long expirationTime, int priority, boolean hiddenFromAppOps, ClientIdentity identity) {
        this.expirationTime = expirationTime;
        this.priority = priority;
        this.hiddenFromAppOps = hiddenFromAppOps;
        this.identity = identity;
    }

    /**
     * A null identity leaves field 5 out.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        // The returned start position must go to finishObjectHeader, which writes the object's
        // total length back into the header so a reader can skip it.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, expirationTime);
        SafeParcelWriter.writeInt(dest, 2, priority);
        SafeParcelWriter.writeBoolean(dest, 3, hiddenFromAppOps);
        SafeParcelWriter.writeParcelable(dest, 5, identity, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
