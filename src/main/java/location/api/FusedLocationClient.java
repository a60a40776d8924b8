/*
 * Location operations a client offers: the last known location, and starting or stopping updates
 * delivered to a callback on a given Looper, each returning a Task.
 */
package location.api;

import app.task.Task;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

public interface FusedLocationClient {

    Task getLastLocation();

    Task removeLocationUpdates(LocationCallbackBase locationCallback);

    Task requestLocationUpdates(LocationRequest locationRequest,
                                LocationCallbackBase callback,
                                Looper looper);

}
