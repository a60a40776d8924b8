/*
 * Checks how a city's places are fetched from a local backend, saved to the device database and
 * served again. A backend is started before each test and stopped after it, on the API base URL's
 * port. The first test traces a normal load into storage and then the unforced and forced paths.
 * The second covers empty (204) and failing (500) answers, both in the repository and through
 * SyncingPlacesViewModel. The third swaps the view model's repository by reflection to check that
 * a forced refresh failing while an earlier load still runs makes the next refresh forced.
 */
package app.map3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.city.CityData;
import app.city.CityKey;
import app.keyboard.ConfigReader;
import app.placeimage.PlaceImageUrl;
import app.res.ConfigIds;

import backend.BackendServer;

import com.galvaro.android.app.VeganNorwayApp;

import com.galvaro.android.BackendData;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceRepositoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Also the prefix of the expected image URL, so stored image paths must resolve against the
     * same base the requests use.
     */
    private final String baseUrl = ConfigReader.read(ConfigIds.apiBaseUrl);
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(URI.create(baseUrl).getPort(), Path.of("stubs/backend/data"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Compares places by id, so order and membership are checked without relying on VeganPlace
     * equality.
     */
    private static List<Long> ids(List<VeganPlace> places) {
        return places.stream().map(VeganPlace::getPlaceId).collect(Collectors.toList());
    }

    @Test
    public void placesLoadAreStoredAndUnchangedOnesComeFromTheDatabase() throws IOException {
        PlaceRepository repository = new PlaceRepository(app);
        CityKey oslo = new CityKey(1L);
        // An unforced load returns city 1's seven places in id order, 101 to 107.
        List<VeganPlace> loaded = repository.getPlaces(false, oslo);
        assertEquals(List.of(101L, 102L, 103L, 104L, 105L, 106L, 107L), ids(loaded));

        // Reading the database back checks that fields survive storage: image URLs, an empty image
        // list, created and modified times, opening hours and category flags.
        List<VeganPlace> stored = repository.getLocalPlaces(oslo);
        assertEquals(ids(loaded), ids(stored));
        // The first place's second image, asked for at 8 by 4, gets the size appended as width and
        // height query parameters.
        assertEquals(baseUrl + "images/gronn-burger-2.png?width=8&height=4",
                ((PlaceImageUrl) stored.get(0).getImages().get(1)).urlForSize(8, 4));
        assertTrue(stored.get(2).getImages().isEmpty());
        assertEquals(new LocalDateTime(2026, 12, 10, 9, 0), stored.get(3).getCreatedDate());
        // The modified date is compared with the fetched value rather than a literal, so only the
        // round trip through storage is tested.
        assertEquals(loaded.get(4).getModifiedDate(), stored.get(4).getModifiedDate());
        assertEquals("18:00", stored.get(4).getSundayOpen());
        assertTrue(stored.get(0).isRecommended() && stored.get(0).isDining() && !stored.get(0).isShopping());

        // Unchanged data answers 304, so what the database holds is returned; a forced load fetches all.
        ((VeganNorwayApp) app).getServices().getDatabase().delete("VEGAN_PLACE", "PLACE_ID=107", null);
        assertEquals(6, repository.getPlaces(false, oslo).size());
        assertEquals(7, repository.getPlaces(true, oslo).size());
    }

    @Test
    public void emptyOrFailingBackendGivesStoredPlaces() throws Exception {
        // The API client and local store are used directly to seed the database under cities whose
        // backend answers carry no places.
        PlaceApiClient apiClient = new PlaceApiClient(new SyncStatusStore(app));
        LocalPlaceStore store = new LocalPlaceStore(app);
        PlaceRepository repository = new PlaceRepository(app);

        // City 3 has no places (204); city 500's data is broken (500).
        store.savePlaces(apiClient.fetchPlaces(true, new CityKey(2L)), new CityKey(3L));
        // City 2's places were saved under city 3, so the 204 answer yields those three stored
        // places, 201 to 203, instead of an empty list.
        assertEquals(List.of(201L, 202L, 203L), ids(repository.getPlaces(false, new CityKey(3L))));

        // Oslo's seven places are stored under city 500, so a failure can be told apart from an
        // empty result.
        store.savePlaces(apiClient.fetchPlaces(true, new CityKey(1L)), new CityKey(500L));
        // With a 500 answer the repository throws even though stored rows exist; the fallback is
        // left to the view model.
        assertThrows(IOException.class, () -> repository.getPlaces(false, new CityKey(500L)));

        // The view model delivers its value asynchronously. The loop sleeps and idles the main
        // looper up to 1000 times, about 10 s, until the LiveData holds a value.
        SyncingPlacesViewModel model = new SyncingPlacesViewModel(app);
        LiveData<List<VeganPlace>> places = model.getPlaces(new CityData(500L, "Broken", 59.9, 10.7, 13f, 30, 14));
        for (int i = 0; i < 1000 && places.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both outcomes hold together: the error flag is set and the seven stored places are still
        // delivered.
        assertTrue(model.hasError());
        assertEquals(7, places.getValue().size());
    }

    @Test
    public void forcedRefreshFailingWhileAnEarlierLoadRunsForcesTheNextOne() throws Exception {
        // The first load waits until released, the second fails.
        CountDownLatch release = new CountDownLatch(1);
        // The first call blocks on the latch while the test thread keeps polling, so the calls run
        // on another thread. A copy-on-write list keeps the recorded flags readable from the test
        // thread.
        List<Boolean> forced = new CopyOnWriteArrayList<>();
        // Records each call's force flag before acting. Call 1 blocks until released, call 2
        // throws at once, and later calls reach the real repository.
        PlaceRepository repository = new PlaceRepository(app) {
            @Override
            public List<VeganPlace> getPlaces(boolean forceUpdate, CityKey cityKey) throws IOException {
                forced.add(forceUpdate);
                if (forced.size() == 2) {
                    throw new IOException("offline");
                } else if (forced.size() == 1) {
                    try {
                        release.await();
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                return super.getPlaces(forceUpdate, cityKey);
            }
        };
        SyncingPlacesViewModel model = new SyncingPlacesViewModel(app);
        // The view model creates its own repository, so its private repository field is replaced
        // by reflection; this depends on that field name.
        Field field = SyncingPlacesViewModel.class.getDeclaredField("repository");
        field.setAccessible(true);
        field.set(model, repository);
        CityData oslo = new CityData(1L, "Oslo", 59.9, 10.7, 13f, 30, 14);
        List<List<VeganPlace>> shown = new ArrayList<>();
        // observeForever needs no lifecycle owner; every value the LiveData emits is appended to
        // shown.
        model.getPlaces(oslo).observeForever(shown::add);
        // Waits until the first, unforced load has entered getPlaces and is blocked.
        BackendData.await(() -> forced.size() == 1);

        // The forced refresh starts while the first load blocks. It becomes call 2 and fails at
        // once, and that failure alone produces the first emitted value.
        model.forceRefreshPlaces(oslo);
        BackendData.await(() -> shown.size() == 1);
        // Releasing the latch lets the first load finish and emit the second value.
        release.countDown();
        BackendData.await(() -> shown.size() == 2);
        // A plain refresh after the failed forced one must still reach getPlaces with force true,
        // giving the recorded flags false, true, true.
        model.refreshPlaces(oslo);
        BackendData.await(() -> shown.size() == 3);
        assertEquals(List.of(false, true, true), forced);
    }
}
