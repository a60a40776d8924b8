package location.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Status plus availability. Field ids 1 and 2 must match LocationStatusResultCreator.
 */
public final class LocationStatusResult extends D0.a_2 implements A0.i_2  {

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

    /**
     * The status accessor required by the result interface.
     */
    @Override public Status b ()  {
        return  status;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {

        int header = D0.c_2.a( dest);
        D0.c_2.n( dest, 1, b(),
                flags, false);
        D0.c_2.n( dest, 2, getAvailability(),
                flags, false);
        D0.c_2.b( dest, header);
    }

}
