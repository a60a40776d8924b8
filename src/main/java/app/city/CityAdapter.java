/*
 * Feeds the city spinner from CitySettings. setSettings swaps in the cities, and both the closed
 * row and the drop-down rows are built by ArrayAdapter and then relabelled with each city's name.
 */
package app.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.location2.CitySettings;

/**
 * The cities of the settings for the city spinner, each shown by its name.
 */
public final class CityAdapter extends ArrayAdapter<CityData> {

    public CityAdapter(final Context context, final int resource) {
        super(context, resource);
    }

    public CityData getCity(final int position) {
        return getItem(position);
    }

    /**
     * Replaces the cities with those of the settings.
     */
    public void setSettings(final CitySettings settings) {
        clear();
        addAll(settings.getCities());
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return showName(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return showName(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * The row layout given to the constructor must be a bare TextView, since the view is cast
     * here; the name replaces the text ArrayAdapter set from the item.
     */
    private View showName(final int position, final View view) {
        ((TextView) view).setText(getCity(position).getName());
        return view;
    }
}
