package location.api;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

public interface FusedLocationClient {

    /**
     * Each call returns a task that completes asynchronously.
     */
    W0.g_2 getLastLocation();

    W0.g_2 removeLocationUpdates(LocationCallbackBase locationCallback);

    W0.g_2 requestLocationUpdates(LocationRequest locationRequest,
                                LocationCallbackBase callback,
                                Looper looper);

}
