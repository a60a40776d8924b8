// Stand-in for Google Play services' fused location service.
package internal;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;

import app.location.LocationClientHolder;
import app.location.LocationResultCallback;
import app.location.ResultHolder;
import app.location.ResultListenerBase;
import app.location.SettingsCallbackBase;
import app.location.SettingsService;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import location.api.LocationAvailability2;
import location.api.LocationCallbackBase;
import location.api.LocationSettingsRequest;
import location.api.LocationStatusResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers from the platform LocationManager, whose providers it combines.
 */
public final class LocationService implements SettingsService {

    private final Context context;
    private final Looper looper;
    private final LocationManager locationManager;
    private final Map<LocationClientHolder, Updates> updates = new HashMap<>();

    public LocationService(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void checkSettings(LocationSettingsRequest request, SettingsCallbackBase callback, String tag) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter bluetooth = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        LocationAvailability2 availability = new LocationAvailability2(
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER),
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                bluetooth != null && bluetooth.isEnabled(),
                locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER),
                wifi != null && wifi.isWifiEnabled(),
                locationManager.isLocationEnabled());
        // Succeeds whatever the request asks for, while Play services fails with a
        // resolution-required status when the device settings fall short of the request.
        callback.onResult(new LocationStatusResult(Status.RESULT_SUCCESS, availability));
    }

    /**
     * The newest last known location of the enabled providers that is not older than the request
     * allows.
     */
    @Override
    public void getLastLocation(LastLocationRequest request, LocationResultCallback callback) {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null
                    && ageMillis(location) <= request.getMaxUpdateAgeMillis()
                    && (newest == null || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                newest = location;
            }
        }
        callback.onLocationResult(Status.RESULT_SUCCESS, newest);
    }

    private static long ageMillis(Location location) {
        return (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000;
    }

    @Override
    public void requestUpdates(LocationRequest request, LocationClientHolder holder, ResultListenerBase callback) {
        Updates listener = new Updates(holder, callback, request.getMaxUpdates());
        synchronized (updates) {
            updates.put(holder, listener);
        }
        // The request's priority is ignored and every non-passive provider is asked at the same
        // interval, while the fused provider picks its sources by priority.
        for (String provider : providers()) {
            locationManager.requestLocationUpdates(provider, request.getIntervalMillis(),
                    request.getMinUpdateDistanceMeters(), listener, looper);
        }
        callback.onResult(new ResultHolder(Status.RESULT_SUCCESS));
    }

    /**
     * Every provider but the passive one, which only repeats the locations of the others.
     */
    private List<String> providers() {
        List<String> providers = new ArrayList<>(locationManager.getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }

    /**
     * The registration's own callback is released too, as the service is done with it.
     */
    @Override
    public void removeUpdates(LocationClientHolder holder, ResultListenerBase callback) {
        Updates listener = stop(holder);
        if (listener != null) {
            listener.callback.onRelease();
        }
        callback.onResult(new ResultHolder(Status.RESULT_SUCCESS));
        callback.onRelease();
    }

    private Updates stop(LocationClientHolder holder) {
        Updates listener;
        synchronized (updates) {
            listener = updates.remove(holder);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return listener;
    }

    /**
     * Hands each location of one registration to its listener on the listener's looper.
     */
    private final class Updates implements LocationListener {

        private final LocationClientHolder holder;
        private final ResultListenerBase callback;
        private final int maxUpdates;
        private int count;

        Updates(LocationClientHolder holder, ResultListenerBase callback, int maxUpdates) {
            this.holder = holder;
            this.callback = callback;
            this.maxUpdates = maxUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            boolean last = ++count == maxUpdates;
            if (last) {
                stop(holder);
            }
            // Each result holds exactly one location, so the request's maximum update delay, which
            // lets the fused provider batch locations, has no effect here.
            LocationResult result = LocationResult.create(Collections.singletonList(location));
            holder.getListenerHolder().notifyListener(new ListenerHolder.Notifier<LocationCallbackBase>() {
                @Override
                public void notifyListener(LocationCallbackBase listener) {
                    listener.onLocationResult(result);
                    // Released after the last result has reached the listener.
                    if (last) {
                        callback.onRelease();
                    }
                }

                @Override
                public void onNotifyListenerFailed() {
                }
            });
        }
    }
}
