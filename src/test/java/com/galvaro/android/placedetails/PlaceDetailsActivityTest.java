/*
 * Opens the place details screen with an intent that carries a place id and an optional last
 * location, over the places the BackendData rule stored for city 1. open waits until the screen
 * has either finished or filled in the name, so one helper serves both a known place and an
 * unknown one. The first test checks the texts, the opening status colour, the distance and the
 * map and dial intents for place 103. The second checks that an unknown id closes the screen with
 * a toast.
 */
package com.galvaro.android.placedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.map3.VeganPlace;
import app.res.StringIds;
import app.resources2.MarkerColors;
import app.resources2.ViewIds;

import com.galvaro.android.BackendData;
import com.galvaro.android.map.MapsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsActivityTest {

    @Rule
    public final BackendData data = new BackendData();

    /**
     * setup drives the activity to resumed, but the name can fill in later, so the helper polls
     * until it is non-empty or the screen is finishing. BackendData.await does not assert, so
     * callers check which outcome occurred.
     */
    private PlaceDetailsActivity open(long placeId, Location location) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("selectedPlaceId", placeId).putExtra("lastLocation", location);
        PlaceDetailsActivity activity = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        BackendData.await(() -> activity.isFinishing() || text(activity, ViewIds.nameView).length() > 0);
        return activity;
    }

    private static String text(PlaceDetailsActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void storedPlaceIsShownAndItsButtonsOpenMapAndDialer() throws InterruptedException {
        VeganPlace kiosk = data.place(103);
        // The last location is set to the place's own coordinates, so the distance shows as 0m.
        Location there = new Location("test");
        there.setLatitude(kiosk.getLatitude());
        there.setLongitude(kiosk.getLongitude());
        PlaceDetailsActivity activity = open(103, there);

        assertEquals("Døgnkiosken", text(activity, ViewIds.nameView));
        assertEquals("Open day and night", text(activity, ViewIds.descriptionView));
        // The expected text is built from string resources, so it follows the resource values
        // rather than fixed words.
        assertEquals(activity.getString(StringIds.openTitle) + " " + activity.getString(StringIds.openAllDay),
                text(activity, ViewIds.openingStatusView));
        // A place open all day shows its status in the highlight marker colour.
        assertEquals(ContextCompat.getColor(activity, MarkerColors.highlight),
                ((TextView) activity.findViewById(ViewIds.openingStatusView)).getCurrentTextColor());
        assertEquals("0m away", text(activity, ViewIds.distanceView));
        assertTrue(text(activity, ViewIds.longDescriptionView).startsWith("Snacks, vegan hot dogs"));

        // The map button starts the map screen with the place id under selectedPlaceId, the same
        // key this screen is opened with.
        activity.findViewById(ViewIds.mapButton).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(103L, map.getLongExtra("selectedPlaceId", -1));

        // The dial intent's scheme-specific part is the stored phone number as written, spaces
        // included.
        activity.findViewById(ViewIds.callButton).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+47 22 00 01 03", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void unknownPlaceShowsErrorAndCloses() throws InterruptedException {
        // Id 999 is not among the stored places, and no location is passed.
        PlaceDetailsActivity activity = open(999, null);
        assertTrue(activity.isFinishing());
        assertEquals("Could not load this place.", ShadowToast.getTextOfLatestToast());
    }
}
