/*
 * Round-trip tests for the location parcelables: each value is written, read back through its
 * CREATOR and written again, and the two byte arrays must match. The flags read back from
 * LocationAvailability2 are then checked one by one, and a hand-built safe-parcel object shows
 * that a reader skips a field id it does not know and still reads the ones it does.
 */
package location.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationParcelablesTest {

    /**
     * Marshals a single write with flags 0, giving the exact bytes the type produces.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Writing leaves the position at the end, so it is rewound to 0 before the CREATOR reads.
     */
    private static Object readBack(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelablesReadBackWhatTheyWroteAndSkipUnknownIds() {
        // Six flags; the read-back checks show network, BLE, wifi and active come back true and
        // GPS and passive false.
        LocationAvailability2 availability = new LocationAvailability2(true, false, true, false, true, true);
        Parcelable[] values = {
                availability,
                new LocationStatusResult(new Status(6, "resolve"), availability),
                new LocationSettingsRequest.LocationSettingsRequestBuilder()
                        .addLocationRequest(new LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 5000).build())
                        .build(),
                new LocationRequest2(123456L, 102, true, new ClientIdentity(7, "com.galvaro.android"))};
        Parcelable.Creator<?>[] creators = {LocationAvailability2.CREATOR, LocationStatusResult.CREATOR,
                LocationSettingsRequest.CREATOR, LocationRequest2.CREATOR};
        for (int i = 0; i < values.length; i++) {
            // Comparing re-written bytes instead of fields means every written field has to
            // survive the round trip, whatever equals does for each type.
            assertArrayEquals(bytes(values[i]), bytes((Parcelable) readBack(values[i], creators[i])));
        }
        LocationAvailability2 read = (LocationAvailability2) readBack(availability, LocationAvailability2.CREATOR);
        assertTrue(read.isNetworkEnabled() && read.isBleEnabled() && read.isWifiEnabled() && read.isActiveEnabled());
        assertFalse(read.isGpsEnabled() || read.isPassiveEnabled());

        // Field id 9 holds a long the reader does not know and id 2 a boolean; afterwards GPS is
        // true, network keeps its false default, and the position sits at the data's end, so the
        // whole object, including the skipped field, was consumed.
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 9, 42L);
        SafeParcelWriter.writeBoolean(parcel, 2, true);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        LocationAvailability2 skipped = LocationAvailability2.CREATOR.createFromParcel(parcel);
        assertTrue(skipped.isGpsEnabled());
        assertFalse(skipped.isNetworkEnabled());
        assertTrue(parcel.dataPosition() == parcel.dataSize());
        parcel.recycle();
    }
}
