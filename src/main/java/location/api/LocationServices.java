/*
 * Static entry point for location services. getClient and getSettingsClient build a new client for
 * the given context on every call, while the other clients are single shared instances created
 * with the class.
 */
package location.api;

import api.Api;
import android.content.Context;

public abstract class LocationServices {
    public static final Api api = app.location.FusedLocationClient.api;
    public static final GeofenceClient geofenceClient = new app.location.NullGeofenceClient();
    public static final ActivityRecognitionClient activityRecognitionClient = new app.location.NullLocationClient();
    public static final LocationCallbacksApi locationCallbacksApi = new app.location.NullGeofencingClient();

    public static FusedLocationClient getClient(Context context) {
        return new app.location.FusedLocationClient(context);
    }

    public static LocationSettingsClient getSettingsClient(Context context) {
        return new app.location.SettingsClient(context);
    }

}
