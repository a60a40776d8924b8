/*
 * Wraps a LocationStatusResult in a Response and exposes its availability by casting the wrapped
 * result back.
 */
package location.api;

import com.google.android.gms.common.api.Response;

public class LocationAvailabilityResult extends Response {

    public LocationAvailabilityResult(LocationStatusResult result) {
        super(result);
    }
    public LocationAvailability2 getLocationAvailability() {
        return ((LocationStatusResult) getResult()).getAvailability();
    }
}
