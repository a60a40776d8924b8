/*
 * Callback for location updates: subclasses must handle results, while availability changes are
 * ignored unless overridden.
 */
package location.api;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

abstract public class LocationCallbackBase {

    public abstract void onLocationResult(LocationResult locationResult);


    public void onLocationAvailability(LocationAvailability locationAvailability) {

    }
}
