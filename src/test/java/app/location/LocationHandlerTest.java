/*
 * Feeds a simulated GPS fix to LocationHandler through Robolectric's LocationManager shadow. It
 * then checks that cities are sorted nearest first with distances in metres, that distances format
 * as kilometres, and that the change listener ran twice.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import app.city.CityData;
import app.map3.PlaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationHandlerTest {

    @Test
    public void distancesFromTheUsersLocationSortNearestFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.91);
        here.setLongitude(10.75);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // A one-element array lets the lambda count calls, since a lambda may only capture
        // effectively final locals.
        int[] changes = {0};
        LocationHandler handler = new LocationHandler(activity, () -> changes[0]++);
        // The fix is not there until the main looper runs.
        assertFalse(handler.hasLocation());
        ShadowLooper.idleMainLooper();

        // Near 60 degrees north a degree of latitude is about 111.4 km. A step of 0.01077 degrees
        // is about 1200 m, shown as 1.2km, and a step of 0.00314 degrees is about 350 m, inside
        // the check of 350 give or take 2.
        CityData far = new CityData(1L, "far", 59.91 + 0.01077, 10.75, 12f, 0, 0);
        CityData near = new CityData(2L, "near", 59.91 + 0.00314, 10.75, 12f, 0, 0);
        List<CityData> cities = new ArrayList<>(List.of(far, near));
        assertTrue(handler.isSortByDistance());
        handler.sortByDistance(cities);
        handler.notifyChange(5);
        ShadowLooper.idleMainLooper();

        assertSame(near, cities.get(0));
        assertEquals(350, near.getDistance(), 2);
        assertEquals("1.2km", PlaceUtils.formatDistance(far.getDistance()));
        assertEquals(2, changes[0]);
        handler.stop();
    }
}
