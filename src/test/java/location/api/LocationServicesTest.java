/*
 * Tests the clients from LocationServices against Robolectric's shadow LocationManager, which
 * simulates fixes and provider switches. Each test calls the client, changes the platform state,
 * idles the main looper and only then reads the tasks, so the assertions show what each call saw
 * when it was made: no last location before any fix, updates delivered on the callback's own
 * looper until removal, and settings results that follow the providers enabled at each call.
 */
package location.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import app.task.Task;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow supplies simulateLocation and setProviderEnabled, the only ways these tests
     * change what the platform reports.
     */
    private final ShadowLocationManager platform =
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

    /**
     * A GPS fix at the given latitude and a fixed longitude of 10.75, carrying both the current
     * wall-clock time and the elapsed-realtime nanoseconds.
     */
    private static Location location(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(10.75);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void lastLocationIsNullUntilThePlatformHasOne() {
        FusedLocationClient client = LocationServices.getClient(context);
        // Requested before any fix was simulated, so its result stays null even though it is read
        // after the later fix.
        Task none = client.getLastLocation();
        platform.simulateLocation(location(59.91));
        Task some = client.getLastLocation();
        ShadowLooper.idleMainLooper();

        assertTrue(none.isSuccessful());
        assertNull(none.getResult());
        assertEquals(59.91, ((Location) some.getResult()).getLatitude(), 0);
    }

    @Test
    public void updatesReachTheCallbackOnItsLooperUntilRemoved() {
        // A separate HandlerThread gives the callback a looper other than main, and the loopers
        // list records where each delivery ran.
        HandlerThread thread = new HandlerThread("callback");
        thread.start();
        List<Double> latitudes = new ArrayList<>();
        List<Looper> loopers = new ArrayList<>();
        LocationCallbackBase callback = new LocationCallbackBase() {
            @Override
            public void onLocationResult(LocationResult result) {
                latitudes.add(result.getLastLocation().getLatitude());
                loopers.add(Looper.myLooper());
            }
        };
        FusedLocationClient client = LocationServices.getClient(context);
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build();

        // Order matters: one fix arrives while registered, then removal, then a second fix at
        // 60.39; only 59.91 reaching the list shows removal stops delivery.
        Task registration = client.requestLocationUpdates(request, callback, thread.getLooper());
        platform.simulateLocation(location(59.91));
        ShadowLooper.idleMainLooper();
        // Both loopers are idled because delivery is expected on the callback thread's looper, not
        // on main.
        shadowOf(thread.getLooper()).idle();
        Task removal = client.removeLocationUpdates(callback);
        platform.simulateLocation(location(60.39));
        ShadowLooper.idleMainLooper();
        shadowOf(thread.getLooper()).idle();

        assertTrue(registration.isSuccessful());
        assertTrue(removal.isSuccessful());
        assertEquals(List.of(59.91), latitudes);
        assertSame(thread.getLooper(), loopers.get(0));
        // Stops the callback thread's looper once the assertions are done.
        thread.quit();
    }

    @Test
    public void settingsReportTheEnabledProviders() {
        // GPS on and network off for the first check, then GPS off too; the request itself has no
        // location requests added.
        platform.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        platform.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationSettingsClient settings = LocationServices.getSettingsClient(context);
        LocationSettingsRequest request = new LocationSettingsRequest.LocationSettingsRequestBuilder().build();
        Task gpsOnly = settings.checkLocationSettings(request);
        platform.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Task none = settings.checkLocationSettings(request);
        ShadowLooper.idleMainLooper();

        LocationAvailability2 gps = ((LocationAvailabilityResult) gpsOnly.getResult()).getLocationAvailability();
        assertTrue(gps.isGpsEnabled());
        assertFalse(gps.isNetworkEnabled());
        // True with only GPS enabled and false once both providers are off, as the two results
        // show.
        assertTrue(gps.isAnyNetworkEnabled());
        assertFalse(((LocationAvailabilityResult) none.getResult()).getLocationAvailability().isAnyNetworkEnabled());
    }
}
