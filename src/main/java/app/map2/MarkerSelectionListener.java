package app.map2;

import R0.c_2;

import T0.e_2;

import com.galvaro.android.map.MapsActivity;

public class MarkerSelectionListener implements c_2.g_2 {

    private final MapsActivity activity;

    public MarkerSelectionListener(MapsActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns true so the map's own marker handling never runs.
     */
    public boolean onMarkerSelected(e_2 marker, boolean moveCameraAbove) {
        // Tapping the already selected marker changes nothing.
        if (activity.isSelectedMarker(marker)) {
            return true;
        } else {
            activity.deselectMarker();
            activity.collapseFilters();

            if (activity.shouldShowPlaceDetails(marker)) {
                activity.highlightMarker(marker);
                activity.showPlace(marker.a(), moveCameraAbove);
            }

            return true;
        }
    }

    @Override
    public boolean h(e_2 marker) {
        return onMarkerSelected(marker, false);
    }
}
