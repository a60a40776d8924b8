package app.map2;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.galvaro.android.map.MapsActivity;

/**
 * Tapping empty map closes the place details unless the filter sheet is open.
 */
public class MapClickListener implements GoogleMap.OnMapClickListener {

    private final MapsActivity activity;

    public MapClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (!activity.isFilterSheetExpanded()) {
            activity.clearPlaceDetails();
        }
    }
}
