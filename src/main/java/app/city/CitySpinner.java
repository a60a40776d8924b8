/*
 * Wires the city dropdown on the maps screen to a CityAdapter and a MapsSpinnerListener.
 * applySettings feeds the adapter new settings, and setSelectedCity moves the spinner to a city.
 */
package app.city;

import android.view.View;
import android.widget.Spinner;

import app.location2.CitySettings;
import ui.AppLayouts;
import ui.ViewIds;
import com.galvaro.android.map.MapsActivity;

public final class CitySpinner {

    private final Spinner spinner;
    private final CityAdapter adapter;

    public CitySpinner(final MapsActivity mapsActivity) {

        final View viewById = mapsActivity.findViewById(ViewIds.CITY_SPINNER);

        this.spinner = (Spinner) viewById;
        this.adapter = new CityAdapter(mapsActivity, AppLayouts.CITY_ITEM);

        this.spinner.setOnItemSelectedListener(new MapsSpinnerListener(mapsActivity, this.adapter));
        this.adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner.setAdapter(this.adapter);
    }

    public final void setSelectedCity(final CityData selectedCity) {
        if (selectedCity == null) {
            return;
        }
        // getPosition finds the city in the adapter. setSelection may fire MapsSpinnerListener,
        // which does nothing when the city equals the saved one.
        this.spinner.setSelection(this.adapter.getPosition(selectedCity));
    }

    public final void applySettings(final CitySettings settings) {
        this.adapter.setSettings(settings);
    }
}
