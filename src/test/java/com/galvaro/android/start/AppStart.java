/*
 * Runs the app end to end without assertions: a local HTTP server is started on the port of the
 * app's configured API base URL, the manifest's launcher activity is built, and the map is
 * captured through getMapAsync. The main looper is then advanced in rounds until the map has
 * markers, after which the city, count, camera and markers are printed and the first marker is
 * clicked to show its card. Teardown sits in a finally block so the activity is destroyed and the
 * server stopped even when a step throws.
 */
package com.galvaro.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import app.city.CityData;
import app.keyboard.ConfigReader;
import app.res.ConfigIds;

import backend.BackendServer;

import com.galvaro.android.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, not a test: starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric (the app's host), waits until the city's places are shown, prints
 * what the map screen shows, opens the first place's card, and stops both.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Activity and map callbacks run on the main looper, so every idle call advances this looper.
     */
    private static final Looper MAIN = Looper.getMainLooper();

    @Test
    public void start() throws Exception {
        // The port comes from the app's own base URL setting so the app's requests reach this
        // server; the data folder path is relative to the working directory.
        BackendServer backend = BackendServer.start(URI.create(ConfigReader.read(ConfigIds.apiBaseUrl)).getPort(),
                Path.of("stubs/backend/data"));
        // The activity class is resolved from the launch intent instead of being named, so
        // whichever activity the manifest marks as launcher is started.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        try {
            Activity activity = controller.get();
            // One-element array because the lambda passed to getMapAsync can only capture
            // effectively final locals.
            GoogleMap[] map = new GoogleMap[1];
            // Runs pending main-thread work from setup before the map fragment is looked up and
            // asked for its map.
            shadowOf(MAIN).idle();
            ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentById(R.id.maps_map)).getMapAsync(ready -> map[0] = ready);
            shadowOf(MAIN).idle();
            TextView count = activity.findViewById(R.id.text_vegansofar);
            // At most 100 rounds, each sleeping 50 ms of real time so the HTTP answers can arrive
            // and then advancing the looper 500 ms; if no markers appear, the printout still runs
            // and the card step below is skipped.
            for (int i = 0; i < 100 && map[0].getMarkers().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(MAIN).idleFor(Duration.ofMillis(500));
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            System.out.println("City: " + ((CityData) ((Spinner) activity.findViewById(R.id.maps_city_spinner))
                    .getSelectedItem()).getName());
            System.out.println("Count: " + count.getText());
            System.out.println("Camera: " + map[0].getCameraPosition());
            for (Marker marker : map[0].getMarkers()) {
                System.out.println("Marker at " + marker.getPosition() + (marker.isVisible() ? "" : " (hidden)"));
            }
            // The card is read only after a click on a marker and a further second of looper time.
            if (!map[0].getMarkers().isEmpty()) {
                map[0].performMarkerClick(map[0].getMarkers().get(0));
                shadowOf(MAIN).idleFor(Duration.ofSeconds(1));
                System.out.println("Card: " + text(activity, R.id.place_name) + " | " + text(activity, R.id.place_info)
                        + " | " + text(activity, R.id.place_description));
            }
        } finally {
            controller.pause().stop().destroy();
            backend.stop();
        }
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
