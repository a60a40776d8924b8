package location.api;

import android.content.Context;

public abstract class LocationServices {
    /**
     * Entry points and shared API instances.
     */
    public static final A0.a_2 apiClientKey = N0.i_2.l;
    public static final GeofenceClient apiCallbackKey = new N0.e_2();
    public static final ActivityRecognitionClient apiListenerKey = new N0.p_2();
    public static final LocationCallbacksApi apiSettingsKey = new N0.q_2();

    /**
     * A new client is created on each call.
     */
    public static FusedLocationClient getClient(Context context) {
        return new N0.i_2(context);
    }

    public static LocationSettingsClient getSettingsClient(Context context) {
        return new N0.s_2(context);
    }

}
