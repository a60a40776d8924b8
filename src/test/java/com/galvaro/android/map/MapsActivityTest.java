/*
 * Runs the map screen end to end against a local backend restarted for each test. launch saves a
 * city and builds the activity. takeActivity rebinds the activity and map fields to the current
 * instance, so it must run again after a recreate or restart. awaitEquals pumps the main looper
 * until a view text, toast, card or marker value matches. The tests cover filtering and switching
 * cities, marker taps and the place card across recreation and backend failure, choosing the city
 * nearest a simulated location with pull to refresh, and a location permission grant restarting
 * the screen.
 */
package com.galvaro.android.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.city.CityData;
import app.city.CityKey;
import app.city.CityPreferences;
import app.filter.FilterCategory;
import app.map2.MapState;
import app.keyboard.ConfigReader;
import app.res.ConfigIds;

import backend.BackendServer;

import com.galvaro.android.R;
import com.galvaro.android.placedetails.PlaceDetailsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Objects;
import java.util.function.Supplier;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    private BackendServer backend;
    private ActivityController<MapsActivity> controller;
    private MapsActivity activity;
    /**
     * Set by the map fragment's async callback inside takeActivity, and replaced each time
     * takeActivity runs.
     */
    private GoogleMap map;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(URI.create(ConfigReader.read(ConfigIds.apiBaseUrl)).getPort(),
                Path.of("stubs/backend/data"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The city must be stored before setup so the screen starts with it.
     */
    private void launch(long storedCityId) {
        new CityPreferences(RuntimeEnvironment.getApplication()).saveSelectedCity(new CityKey(storedCityId));
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        takeActivity();
    }

    private void takeActivity() {
        activity = controller.get();
        // Idling before and after getMapAsync lets startup work and the map callback run before
        // the caller uses map.
        shadowOf(Looper.getMainLooper()).idle();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.maps_map))
                .getMapAsync(readyMap -> map = readyMap);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, and lets time and the loading threads go on, until the value is there.
     */
    private static void awaitEquals(Object expected, Supplier<Object> actual) throws InterruptedException {
        // Up to 100 rounds, each with 50 ms of sleep and 500 ms of looper time. The final
        // assertEquals reports both values if they never match.
        for (int i = 0; i < 100 && !Objects.equals(expected, actual.get()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(expected, actual.get());
    }

    private String text(int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private Spinner spinner() {
        return activity.findViewById(R.id.maps_city_spinner);
    }

    /**
     * Keeps scanning after a match, so with duplicate names the last one wins; an unknown name
     * leaves the selection unchanged.
     */
    private void selectCity(String name) {
        for (int i = 0; i < spinner().getCount(); i++) {
            if (((CityData) spinner().getItemAtPosition(i)).getName().equals(name)) {
                spinner().setSelection(i);
            }
        }
    }

    private void toggle(FilterCategory category) {
        // Filter buttons are found by their FilterCategory tag inside the filters sheet.
        activity.findViewById(R.id.filters_sheet).findViewWithTag(category).performClick();
    }

    private Marker markerAt(double latitude, double longitude) {
        for (Marker marker : map.getMarkers()) {
            // Coordinates are compared exactly, so callers must pass the place's stored values as
            // written.
            if (marker.getPosition().latitude == latitude && marker.getPosition().longitude == longitude) {
                return marker;
            }
        }
        throw new AssertionError("No marker at " + latitude + ", " + longitude);
    }

    @Test
    public void storedCityPlacesAreFilteredAndAnotherCityLoads() throws Exception {
        launch(2);
        awaitEquals("3 vegan places", () -> text(R.id.text_vegansofar));
        // The spinner holds three cities, with the stored city 2 shown as Bergen.
        assertEquals(3, spinner().getCount());
        assertEquals("Bergen", ((TextView) spinner().getSelectedView()).getText().toString());
        awaitEquals(3, () -> map.getMarkers().size());

        // Turning shopping off leaves 2 of Bergen's 3 places. Turning dining off too leaves none,
        // and the text then counts shown places of the total.
        toggle(FilterCategory.SHOPPING);
        awaitEquals("2 of 3 vegan places", () -> text(R.id.text_vegansofar));
        awaitEquals(2, () -> map.getMarkers().size());
        toggle(FilterCategory.DINING);
        awaitEquals("0 of 3 vegan places", () -> text(R.id.text_vegansofar));
        awaitEquals(0, () -> map.getMarkers().size());

        // Filters carry over to the new city: Oslo's 7 places load but none pass, so a toast asks
        // the user to activate a filter.
        selectCity("Oslo");
        awaitEquals("0 of 7 vegan places", () -> text(R.id.text_vegansofar));
        assertEquals("No places to show on the map.\nPlease activate a filter.", ShadowToast.getTextOfLatestToast());
        // Choosing a city in the spinner also saves it as the selected city, id 1.
        assertEquals(1L, (long) new CityPreferences(activity).getSelectedCity().getValue());
        toggle(FilterCategory.DINING);
        awaitEquals("5 of 7 vegan places", () -> text(R.id.text_vegansofar));
        awaitEquals(5, () -> map.getMarkers().size());
    }

    @Test
    public void markerTapShowsCardAndStoredPlacesOutliveBackendFailure() throws Exception {
        launch(1);
        awaitEquals(7, () -> map.getMarkers().size());
        // The marker at these coordinates belongs to place 103; its card slides in to translation
        // 0.
        map.performMarkerClick(markerAt(59.9268, 10.7401));
        View card = activity.findViewById(R.id.place_card);
        awaitEquals(0f, card::getTranslationY);
        assertEquals("Døgnkiosken", text(R.id.place_name));
        assertEquals("Open 24 hours", text(R.id.place_info));
        card.performClick();
        // A second of looper time passes before the started activity is read, so delayed work from
        // the click can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the place id under selectedPlaceId; -1 is only the fallback
        // when the extra is missing.
        assertEquals(103L, details.getLongExtra("selectedPlaceId", -1));

        // Recreation leaves the activity and map fields stale, so takeActivity runs again, and the
        // card must come back for the same place.
        controller.recreate();
        takeActivity();
        awaitEquals("Døgnkiosken", () -> text(R.id.place_name));
        View shownCard = activity.findViewById(R.id.place_card);
        awaitEquals(0f, shownCard::getTranslationY);
        // A map tap away from any marker slides the card out.
        map.performMapClick(new LatLng(59.0, 10.0));
        awaitEquals(true, () -> shownCard.getTranslationY() > 0);

        // Without a known location or an email app, both buttons only show toasts.
        activity.findViewById(R.id.maps_location_button).performClick();
        assertEquals("Can't figure out where you are. Please enable location services in the settings.",
                ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.contact_email).performClick();
        assertEquals("No email app found. Write to contact@example.org", ShadowToast.getTextOfLatestToast());

        // With the backend stopped, Bergen, which was not loaded in this test, shows 0 places and
        // a refresh error. Oslo falls back to its seven stored places and markers, still with the
        // error toast.
        backend.stop();
        selectCity("Bergen");
        awaitEquals("0 vegan places", () -> text(R.id.text_vegansofar));
        assertEquals("Failed to refresh data.", ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the second check cannot pass on the first toast.
        ShadowToast.reset();
        selectCity("Oslo");
        awaitEquals("7 vegan places", () -> text(R.id.text_vegansofar));
        assertEquals("Failed to refresh data.", ShadowToast.getTextOfLatestToast());
        awaitEquals(7, () -> map.getMarkers().size());
    }

    @Test
    public void userLocationPicksClosestCityAndPullToRefreshDropsSelection() throws Exception {
        // No city is saved in this test, so the screen picks the city nearest this fix, Bergen.
        // The fix is stamped with the current wall clock and elapsed-realtime clocks.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(60.3929);
        here.setLongitude(5.3320);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(here);
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        takeActivity();
        awaitEquals("3 vegan places", () -> text(R.id.text_vegansofar));
        assertEquals("Bergen", ((CityData) spinner().getSelectedItem()).getName());
        assertEquals(2L, (long) new CityPreferences(activity).getSelectedCity().getValue());

        map.performMarkerClick(markerAt(60.3929, 5.3241));
        awaitEquals("Plantebutikken", () -> text(R.id.place_name));
        // The marker differs from the simulated location only in longitude, by 0.0079 degrees, and
        // shows as 436m. Only that distance prefix is compared.
        assertEquals("436m · ", text(R.id.place_info).substring(0, 7));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.maps_swipe_refresh);
        // SwipeRefreshLayout keeps its refresh listener in a private field, so the test reads
        // mListener by reflection and calls it as a pull gesture would. This depends on that field
        // name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        View card = activity.findViewById(R.id.place_card);
        // Refreshing closes the open card and ends the refresh indicator, while the count stays at
        // 3.
        awaitEquals(true, () -> card.getTranslationY() > 0);
        awaitEquals(false, refresh::isRefreshing);
        assertEquals("3 vegan places", text(R.id.text_vegansofar));
        // Saving state and restoring it into a fresh MapState shows that no visible place id
        // survives the refresh.
        android.os.Bundle saved = new android.os.Bundle();
        controller.saveInstanceState(saved);
        MapState restored = new MapState();
        restored.restoreState(saved);
        assertEquals(null, restored.getVisiblePlaceId());
    }

    @Test
    public void locationPermissionIsAskedForAndItsGrantStartsTheScreenAgain() throws Exception {
        // Without a location permission, starting the screen asks for fine and coarse location
        // together.
        launch(2);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertArrayEquals(location, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        MapsActivity asking = activity;
        // 0 is PackageManager.PERMISSION_GRANTED, so both permissions are reported as granted.
        asking.onRequestPermissionsResult(request.requestCode, location, new int[] {0, 0});
        // Idling lets the screen restart after the grant. takeActivity then picks up the new
        // instance, which must differ from the old one and request nothing.
        shadowOf(Looper.getMainLooper()).idle();
        takeActivity();
        assertNotSame(asking, activity);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        awaitEquals("3 vegan places", () -> text(R.id.text_vegansofar));
    }
}
