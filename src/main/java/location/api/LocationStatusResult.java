/*
 * Pairs a Status with a LocationAvailability2, so the pair can serve as a Result and also cross
 * processes as a SafeParcel. writeToParcel writes the status and the availability as nested
 * parcelables under field ids 1 and 2, matching LocationStatusResultCreator.
 */
package location.api;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class LocationStatusResult extends AbstractSafeParcelable implements Result  {

    public static final Parcelable.Creator<LocationStatusResult> CREATOR = new LocationStatusResultCreator();

    private final Status status;

    private final LocationAvailability2 availability;


    public LocationStatusResult(Status status, LocationAvailability2 availability) {
        this.status = status;
        this.availability = availability;

    }

    public LocationAvailability2 getAvailability ()  {
        return  availability;
    }

    @Override public Status getStatus ()  {
        return  status;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {

        int header = SafeParcelWriter.beginObjectHeader( dest);
        // With the last argument false, a null value writes no field at all, and the reader then
        // leaves that part null.
        SafeParcelWriter.writeParcelable( dest, 1, getStatus(),
                flags, false);
        SafeParcelWriter.writeParcelable( dest, 2, getAvailability(),
                flags, false);
        SafeParcelWriter.finishObjectHeader( dest, header);
    }

}
