/*
 * Tests the opening-hours status, the new-and-updated check and FilterPreferences.matches against
 * a clock fixed through Joda's DateTimeUtils and released after each test. Places are built from
 * short JSON snippets through VeganPlaceDTO, so each test sets only the fields it needs. CITY
 * supplies the day limits.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.city.CityData;
import app.city.CityKey;
import app.map3.PlaceCountText;
import app.map3.PlaceTags;
import app.map3.VeganPlace;

import com.galvaro.android.veganplace.VeganPlaceDTO;
import com.google.gson.Gson;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterPreferencesTest {

    /** New for 30 days, updated for 14. */
    private static final CityData CITY = new CityData(1L, "Oslo", 59.9, 10.7, 13f, 30, 14);
    /**
     * Long before the fixed clock, so a place with this date is neither new nor updated.
     */
    private static final String OLD = "2020-01-01";

    private final Context context = RuntimeEnvironment.getApplication();

    /** Monday 14 December 2026 at the given time, or another December day. */
    private static void setNow(int day, int hour, int minute) {
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2026, 12, day, hour, minute).toDateTime().getMillis());
    }

    private static VeganPlace place(String created, String modified, String fields) {
        // Gson's fromJson parses leniently, which lets it accept the unquoted keys and
        // single-quoted values built here.
        String json = "{id: 1, images: [], createdDate: '" + created + "', modifiedDate: '" + modified + "', " + fields + "}";
        return new VeganPlace(new Gson().fromJson(json, VeganPlaceDTO.class), new CityKey(1L));
    }

    private String status(VeganPlace place) {
        return new PlaceCountText(context, place.getOpeningHours()).getText();
    }

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void openNowFollowsTheHoursToTheMinute() {
        VeganPlace lunch = place(OLD, OLD, "monOpen: '12:00', monClose: '13:30'");
        VeganPlace night = place(OLD, OLD, "sunOpen: '18:00', sunClose: '03:00'");
        VeganPlace allDay = place(OLD, OLD, "monOpen: '00:00', monClose: '24:00'");

        setNow(14, 11, 59);
        PlaceTags before = lunch.getDetails(CITY);
        assertFalse(before.isOpenNow());
        assertEquals("Closed (opens within the hour)", status(lunch));
        setNow(14, 12, 0);
        // The PlaceTags made at 11:59 reports invalid once the clock reaches opening time, so
        // getDetails has to be asked again.
        assertFalse(before.isValid());
        assertTrue(lunch.getDetails(CITY).isOpenNow());
        // 90 minutes to closing shows as 1 hour, so the remaining time is rounded down to whole
        // hours.
        assertEquals("Open (closes in 1 hour)", status(lunch));
        setNow(14, 13, 30);
        assertFalse(new PlaceTags(lunch, CITY).isOpenNow());
        assertEquals("Closed ", status(lunch));

        // The night place's Sunday hours run past midnight, so it is still open early on the
        // Monday until 03:00, when it counts as closed.
        setNow(14, 2, 59);
        assertTrue(new PlaceTags(night, CITY).isOpenNow());
        assertEquals("Open (closes within the hour)", status(night));
        setNow(14, 3, 0);
        assertFalse(new PlaceTags(night, CITY).isOpenNow());
        assertEquals("Open 24 hours", status(allDay));
        setNow(13, 10, 0);
        // At 10:00 on the Sunday it opens at 18:00, 8 hours later.
        assertEquals("Closed (opens in 8 hours)", status(night));
    }

    @Test
    public void newAndUpdatedCountWholeDaysUpToTheCityLimits() {
        setNow(14, 12, 0);
        // CITY counts a place as new for 30 days: created exactly 30 days before the clock passes,
        // and 31 days before fails. Modified 14 days before passes and 15 days fails, so either
        // date alone is enough.
        assertTrue(new PlaceTags(place("2026-11-14T12:00", OLD, "dining: 1"), CITY).isNewAndUpdated());
        assertFalse(new PlaceTags(place("2026-11-13T12:00", OLD, "dining: 1"), CITY).isNewAndUpdated());
        assertTrue(new PlaceTags(place(OLD, "2026-11-30T12:00", "dining: 1"), CITY).isNewAndUpdated());
        assertFalse(new PlaceTags(place(OLD, "2026-11-29T12:00", "dining: 1"), CITY).isNewAndUpdated());
    }

    @Test
    public void matchesNeedsAnEnabledCategoryAndEveryNarrowingFilter() {
        setNow(14, 12, 0);
        FilterPreferences filters = new FilterPreferences(context);
        // The shop is open at the fixed Monday noon, recommended, and modified 13 days before, so
        // it passes every narrowing filter. The diner passes none of them.
        VeganPlace shop = place(OLD, "2026-12-01", "shopkind: 1, recommended: 1, monOpen: '10:00', monClose: '18:00'");
        VeganPlace diner = place(OLD, OLD, "dining: 1");
        // With the default preferences both categories are on and no narrowing filter is.
        assertTrue(filters.matches(shop, CITY) && filters.matches(diner, CITY));

        filters.setEnabled(FilterCategory.SHOPPING, false);
        assertFalse(filters.matches(shop, CITY));
        assertTrue(filters.matches(diner, CITY));
        filters.setEnabled(FilterCategory.DINING, false);
        assertFalse(filters.hasShoppingOrDining() || filters.matches(diner, CITY));

        filters.setEnabled(FilterCategory.SHOPPING, true);
        filters.setEnabled(FilterCategory.DINING, true);
        // Each narrowing filter is turned on alone and then off again, so a failure names the one
        // filter at fault.
        for (FilterCategory narrowing : new FilterCategory[]{FilterCategory.OPEN_NOW, FilterCategory.RECOMMENDED,
                FilterCategory.NEW_AND_UPDATED}) {
            filters.setEnabled(narrowing, true);
            assertTrue(narrowing.name(), filters.matches(shop, CITY));
            assertFalse(narrowing.name(), filters.matches(diner, CITY));
            filters.setEnabled(narrowing, false);
        }
    }
}
