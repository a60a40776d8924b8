/*
 * Immutable record of which location sources are available, sent between processes in SafeParcel
 * form. writeToParcel writes the six flags under field ids 1 to 6, and
 * LocationAvailabilityCreator, reached through CREATOR, reads them back by the same ids. The
 * writer and the reader must therefore change together.
 */
package location.api;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailability2 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationAvailability2> CREATOR = new LocationAvailabilityCreator();

    private final boolean networkEnabled;
    private final boolean gpsEnabled;
    private final boolean bleEnabled;
    private final boolean passiveEnabled;
    private final boolean wifiEnabled;
    private final boolean activeEnabled;


    public LocationAvailability2(boolean networkEnabled,
                                 boolean gpsEnabled,
                                 boolean bleEnabled,
                                 boolean passiveEnabled,
                                 boolean wifiEnabled,
                                 boolean activeEnabled) {
        this.networkEnabled = networkEnabled;
        this.gpsEnabled = gpsEnabled;
        this.bleEnabled = bleEnabled;
        this.passiveEnabled = passiveEnabled;
        this.wifiEnabled = wifiEnabled;
        this.activeEnabled = activeEnabled;

    }

    public boolean isActiveEnabled() {
        return this.activeEnabled;
    }

    public boolean isBleEnabled() {
        return this.bleEnabled;
    }

    public boolean isPassiveEnabled() {
        return this.passiveEnabled;
    }

    public boolean isNetworkEnabled() {
        return this.networkEnabled;
    }

    /**
     * True when either the network or the GPS flag is set; for example, network false and GPS true
     * gives true. The other four flags play no part.
     */
    public boolean isAnyNetworkEnabled() {
        return this.networkEnabled || this.gpsEnabled;
    }

    public boolean isWifiEnabled() {
        return this.wifiEnabled;
    }

    public boolean isGpsEnabled() {
        return this.gpsEnabled;
    }


    @Override public void writeToParcel(Parcel dest, int flags) {
        // The header reserves space for the object's length, which finishObjectHeader fills in;
        // readers use it to find the object's end and to skip fields they do not know.
        int header = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeBoolean( dest, 1, isNetworkEnabled());
        SafeParcelWriter.writeBoolean( dest, 2, isGpsEnabled());
        SafeParcelWriter.writeBoolean( dest, 3, isBleEnabled());
        SafeParcelWriter.writeBoolean( dest, 4, isPassiveEnabled());
        SafeParcelWriter.writeBoolean( dest, 5, isWifiEnabled());
        SafeParcelWriter.writeBoolean( dest, 6, isActiveEnabled());
        SafeParcelWriter.finishObjectHeader( dest, header);
    }


}
