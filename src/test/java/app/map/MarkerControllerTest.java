/*
 * Drives the map screen against a local backend to check marker clustering. With city 1 selected,
 * the test waits for seven markers at zoom 13, then replaces the places with twelve that lie close
 * together and must collapse into one marker. The shared map field is filled by the map fragment's
 * async callback. await pumps the main looper until a condition holds, so every check after a map
 * or card change goes through it. Tapping the single cluster must zoom to 15 and split it, and the
 * test then checks how an open card behaves when the cluster re-forms and is tapped again.
 */
package app.map;

import static map.markers.MarkerBitmapProviderTest.fixture;
import static map.markers.MarkerBitmapProviderTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.city.CityKey;
import app.city.CityPreferences;
import app.keyboard.ConfigReader;
import app.map3.VeganPlace;
import app.res.ConfigIds;

import backend.BackendServer;

import com.galvaro.android.R;
import com.galvaro.android.map.MapsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkerControllerTest {

    /**
     * Set only from getMapAsync's callback, so it stays null until the looper has run; the first
     * await condition checks it for null before using it.
     */
    private GoogleMap map;

    /**
     * Polls up to 100 times. Each round sleeps 50 ms for work off the main thread and advances the
     * main looper's clock by 500 ms so delayed posts and animations run. After that the final
     * assertion fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Asserts exactly one marker first, so the tap is known to land on the cluster and not on a
     * single place.
     */
    private void tapOnlyMarker() {
        assertEquals(1, map.getMarkers().size());
        map.performMarkerClick(map.getMarkers().get(0));
    }

    @Test
    public void clusterTapZoomsInAndClosesTheCardOfAPlaceInIt() throws Exception {
        // The backend listens on the port of the configured API base URL, so the app's requests
        // reach it; the finally block stops it even when an assertion fails.
        BackendServer backend = BackendServer.start(URI.create(ConfigReader.read(ConfigIds.apiBaseUrl)).getPort(),
                Path.of("stubs/backend/data"));
        try {
            // Saving city 1 before building the activity makes the screen start on that city.
            new CityPreferences(RuntimeEnvironment.getApplication()).saveSelectedCity(new CityKey(1L));
            MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.maps_map))
                    .getMapAsync(readyMap -> map = readyMap);
            // Seven markers at zoom 13 means the city's places are shown and the initial camera
            // has settled; later zoom checks start from this state.
            await(() -> map != null && map.getMarkers().size() == 7 && map.getCameraPosition().zoom == 13f);

            List<VeganPlace> places = new ArrayList<>();
            JsonObject data = fixture(0);
            // Twelve copies of the first fixture get ids 900 to 911 and longitudes stepping by
            // 0.0005, from 10.75 to 10.7555, with latitude unchanged. They must cluster into one
            // marker at zoom 13 but show separately at 15.
            for (int i = 0; i < 12; i++) {
                data.addProperty("id", 900 + i);
                data.addProperty("longitude", 10.75 + i * 0.0005);
                places.add(place(data));
            }
            activity.setPlaces(places);
            await(() -> map.getMarkers().size() == 1);
            tapOnlyMarker();
            await(() -> map.getMarkers().size() == 12);
            // Zoom is compared with zero tolerance, so the cluster tap must land exactly on 15,
            // where all twelve places are separate markers.
            assertEquals(15f, map.getCameraPosition().zoom, 0f);

            View card = activity.findViewById(R.id.place_card);
            // Opens the card of one place that will fall inside the cluster once the camera zooms
            // back out.
            map.performMarkerClick(map.getMarkers().get(3));
            await(() -> card.getVisibility() == View.VISIBLE && card.getTranslationY() == 0f);
            // Zooming out around the same target re-forms the cluster; the card of the place now
            // hidden in it must stay fully shown at translation 0.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.getCameraPosition().target, 13));
            await(() -> map.getMarkers().size() == 1);
            assertEquals(0f, card.getTranslationY(), 0f);
            tapOnlyMarker();
            // A positive translation means the card has slid away: tapping the cluster that holds
            // the carded place closes the card and still zooms to 15.
            await(() -> card.getTranslationY() > 0);
            assertEquals(15f, map.getCameraPosition().zoom, 0f);
        } finally {
            backend.stop();
        }
    }
}
