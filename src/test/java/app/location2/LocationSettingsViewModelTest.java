/*
 * Runs a local BackendServer on the port of the configured API base URL, serving files under
 * stubs/backend/data, and loads city settings through LocationSettingsViewModel. The cities must
 * arrive as Oslo, Bergen, Tromsø with their settings and be stored by CityRepository. A second
 * model, run after the server has stopped, must report a load error yet still serve the stored
 * cities.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.city.CityData;
import app.city.CityKey;
import app.city.CityRepository;
import app.keyboard.ConfigReader;
import app.location.LocationHandler;
import app.res.ConfigIds;

import backend.BackendServer;

import java.net.URI;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingsViewModelTest {

    private static List<String> names(List<CityData> cities) {
        return cities.stream().map(CityData::getName).collect(Collectors.toList());
    }

    private static CitySettings load(LocationSettingsViewModel model, Activity activity) throws InterruptedException {
        LiveData<CitySettings> settings = model.observeSettings(new LocationHandler(activity, () -> { }));
        // Polls up to 1000 times at 10 ms, about 10 seconds, idling the main looper each time so
        // posted values reach the LiveData. It returns null if no value came.
        for (int i = 0; i < 1000 && settings.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settings.getValue();
    }

    @Test
    public void citiesLoadFromBackendAreStoredAndServeWhenItFails() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Taking the port from the app's own config lets the app reach the local server with its
        // settings unchanged.
        int port = URI.create(ConfigReader.read(ConfigIds.apiBaseUrl)).getPort();
        BackendServer backend = BackendServer.start(port, Path.of("stubs/backend/data"));
        LocationSettingsViewModel model = new LocationSettingsViewModel(activity.getApplication());
        CitySettings settings;
        try {
            settings = load(model, activity);
        } finally {
            backend.stop();
        }
        assertFalse(model.hasLoadError());
        assertEquals(List.of("Oslo", "Bergen", "Tromsø"), names(settings.getCities()));
        CityData bergen = settings.findCity(new CityKey(2L));
        assertEquals(Integer.valueOf(180), bergen.getDaysPlacesAreNew());
        assertEquals(Float.valueOf(14f), bergen.getZoomLevel());
        assertEquals(names(settings.getCities()), names(new CityRepository(activity).getAllCities()));

        // The server has stopped by now, so this load fails and only the stored cities can supply
        // the answer, down to Bergen's 180 days.
        LocationSettingsViewModel offline = new LocationSettingsViewModel(activity.getApplication());
        CitySettings stored = load(offline, activity);
        assertTrue(offline.hasLoadError());
        assertEquals(names(settings.getCities()), names(stored.getCities()));
        assertEquals(Integer.valueOf(180), stored.findCity(new CityKey(2L)).getDaysPlacesAreNew());
    }
}
