/*
 * Reacts to a city picked in the spinner. It saves the city as the selection and tells
 * MapsActivity to switch city, show loading and refresh nearby places.
 */
package app.city;

import android.view.View;
import android.widget.AdapterView;

import com.galvaro.android.map.MapsActivity;

public final class MapsSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final MapsActivity mapsActivity;
    private final CityAdapter cityAdapter;

    private final CityPreferences preferences;

    public MapsSpinnerListener(final MapsActivity mapsActivity, final CityAdapter cityAdapter) {
        this.mapsActivity = mapsActivity;
        this.cityAdapter = cityAdapter;
        this.preferences = new CityPreferences(mapsActivity);
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {

        final CityData selectedCity = this.cityAdapter.getCity(position);
        final CityKey previousCity = this.preferences.getSelectedCity();

        // Selecting the city that is already saved, including a programmatic selection of it, does
        // nothing, so no reload happens.
        if (previousCity.matchesCity(selectedCity)) {
            return;
        }

        // The city is saved before the activity refreshes, so anything that reads CityPreferences
        // during the refresh sees the new city.
        this.preferences.saveSelectedCity(selectedCity.getCityKey());
        this.mapsActivity.setCity(selectedCity);
        this.mapsActivity.showLoading();
        this.mapsActivity.refreshNearby();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
        // Do nothing
    }

}
