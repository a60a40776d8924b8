/*
 * Chooses which city the map shows. A previously saved selection wins. Otherwise the closest city
 * (when distance sorting is on) or the first listed city is picked and saved, so later calls
 * return it directly.
 */
package app.city;

import android.content.Context;

import app.location.LocationHandler;
import app.location2.CitySettings;

import java.util.ArrayList;
import java.util.List;

public class CitySelector {

    private final LocationHandler locationHandler;
    private final CityPreferences preferences;

    public CitySelector(Context context, LocationHandler locationHandler) {
        this.locationHandler = locationHandler;
        this.preferences = new CityPreferences(context);
    }

    public CityData selectCity(final CitySettings citySettings) {

        // Returns null when city settings are disabled; CitySpinner.setSelectedCity ignores null.
        if (!citySettings.isEnabled()) {
            return null;
        }

        final CityData selectedCity = citySettings.findCity(this.preferences.getSelectedCity());
        if (selectedCity != null) {
            return selectedCity;
        }

        // The list is copied so sorting does not reorder the settings' own list; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        final List<CityData> sortedCities = new ArrayList<>(citySettings.getCities());

        if (this.locationHandler.isSortByDistance()) {
            this.locationHandler.sortByDistance(sortedCities);
            final CityData closestCity = sortedCities.get(0);
            this.preferences.saveSelectedCity(closestCity.getCityKey());
            return closestCity;
        } else {
            final CityData firstCity = sortedCities.get(0);
            this.preferences.saveSelectedCity(firstCity.getCityKey());
            return firstCity;
        }
    }

}
