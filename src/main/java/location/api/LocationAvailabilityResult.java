package location.api;

/**
 * Typed view of a LocationStatusResult.
 */
public class LocationAvailabilityResult extends A0.h_2 {

    public LocationAvailabilityResult(LocationStatusResult result) {
        super(result);
    }
    public LocationAvailability2 getLocationAvailability() {
        return ((LocationStatusResult) a()).getAvailability();
    }
}
