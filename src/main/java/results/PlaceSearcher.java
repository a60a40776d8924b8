package results;

import app.city.CityData;
import app.filter.BottomSheetFilters;
import app.filter.FilterPreferences;
import app.map3.VeganPlace;

import android.content.Context;

import java.util.Locale;

/**
 * Decides whether a place is a search result: it must pass the choices of the filter sheet and
 * hold every word of the query.
 */
public class PlaceSearcher {

    private final FilterPreferences preferences;

    /**
     * The sheet's choices are read back from the FilterPreferences it stores them in.
     */
    public PlaceSearcher(Context context, BottomSheetFilters bottomSheetFilters) {
        this.preferences = new FilterPreferences(context);
    }

    /**
     * A null or blank query matches every place that passes the filters. Words are matched
     * ignoring case in the name, the description and the district.
     */
    public boolean matches(VeganPlace place, CharSequence query, CityData city) {
        if (!preferences.matches(place, city)) {
            return false;
        }
        if (query == null) {
            return true;
        }
        String text = (place.getPlaceName() + " " + place.getShortDescription() + " " + place.getDistrict())
                .toLowerCase(Locale.getDefault());
        for (String word : query.toString().toLowerCase(Locale.getDefault()).trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
