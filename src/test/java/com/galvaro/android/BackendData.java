/*
 * Before each test the rule starts a local backend on the API base URL's port. It then loads
 * settings and city 1's places through the app's own repositories, and only then selects that
 * city. After the test it stops the backend. place looks up one of the loaded places by id, and
 * await polls a condition while pumping the main looper.
 */
package com.galvaro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.city.CityKey;
import app.city.CityPreferences;
import app.keyboard.ConfigReader;
import app.location2.SettingsRepository;
import app.map3.PlaceRepository;
import app.map3.VeganPlace;
import app.res.ConfigIds;

import backend.BackendServer;

import java.net.URI;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the backend stand-in and stores its cities and Oslo's places as the map screen does, with
 * Oslo selected.
 */
public final class BackendData extends ExternalResource {

    public static final CityKey OSLO = new CityKey(1L);

    private BackendServer backend;
    /**
     * Filled in before; public so tests can read the loaded list directly.
     */
    public List<VeganPlace> places;

    @Override
    protected void before() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start(URI.create(ConfigReader.read(ConfigIds.apiBaseUrl)).getPort(),
                Path.of("stubs/backend/data"));
        new SettingsRepository(app).getSettingsWithFallbackToBackend(false);
        places = new PlaceRepository(app).getPlaces(false, OSLO);
        // The city is saved only after the data is loaded, so screens that tests start afterwards
        // open on city 1.
        new CityPreferences(app).saveSelectedCity(OSLO);
    }

    @Override
    protected void after() {
        backend.stop();
    }

    public VeganPlace place(long id) {
        // get throws NoSuchElementException when the id is not among the loaded places, which
        // fails the calling test.
        return places.stream().filter(place -> place.getPlaceId() == id).findFirst().get();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Unlike the tests' own helpers, it does not assert. After 500 rounds of 10 ms, about 5 s,
        // it returns silently, and the caller's assertions report the failure.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
