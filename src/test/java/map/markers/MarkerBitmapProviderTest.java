/*
 * Tests that MarkerBitmapProvider reuses marker images: places built from the first fixture entry
 * share the same recommended image when only id and latitude differ, get a different and wider one
 * when the recommended flag is set, and share a basic image regardless of that flag, while the
 * second fixture entry gets a different basic image.
 */
package map.markers;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.city.CityKey;
import app.map3.VeganPlace;

import com.galvaro.android.veganplace.VeganPlaceDTO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarkerBitmapProviderTest {

    /**
     * Parses the whole places file again on each call, relative to the working directory, so
     * changes to one returned object never reach another call's.
     */
    public static JsonObject fixture(int index) throws IOException {
        return JsonParser.parseString(Files.readString(Path.of("stubs/backend/data/places-1.json")))
                .getAsJsonArray().get(index).getAsJsonObject();
    }

    /**
     * The places come from places-1.json and are built with city key 1.
     */
    public static VeganPlace place(JsonObject data) {
        return new VeganPlace(new Gson().fromJson(data, VeganPlaceDTO.class), new CityKey(1L));
    }

    @Test
    public void placesThatLookAlikeShareOneMarkerImage() throws IOException {
        MarkerBitmapProvider icons = new MarkerBitmapProvider(RuntimeEnvironment.getApplication().getResources());
        JsonObject burger = fixture(0);
        VeganPlace recommended = place(burger);
        // The same JsonObject is changed step by step: twin differs from recommended only in id
        // and latitude, and plain additionally sets recommended to 0; each VeganPlace is built
        // from the object as it was at that moment.
        burger.addProperty("id", 999);
        burger.addProperty("latitude", 60.0);
        VeganPlace twin = place(burger);
        burger.addProperty("recommended", 0);
        VeganPlace plain = place(burger);

        assertSame(icons.getRecommendedMarker(recommended), icons.getRecommendedMarker(twin));
        assertNotSame(icons.getRecommendedMarker(recommended), icons.getRecommendedMarker(plain));
        // The image for the recommended place is wider than the one for the plain place.
        assertTrue(icons.getRecommendedMarker(recommended).getBitmap().getWidth()
                > icons.getRecommendedMarker(plain).getBitmap().getWidth());
        assertSame(icons.getBasicMarker(recommended), icons.getBasicMarker(plain));
        assertNotSame(icons.getBasicMarker(plain), icons.getBasicMarker(place(fixture(1))));
    }
}
