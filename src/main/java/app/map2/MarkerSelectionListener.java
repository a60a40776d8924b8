/*
 * Handles marker taps: the already selected marker is ignored, while any other marker clears the
 * old selection and collapses the filters, then is highlighted and its place shown when the
 * activity allows details for it.
 */
package app.map2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.galvaro.android.map.MapsActivity;

public class MarkerSelectionListener implements GoogleMap.OnMarkerClickListener {

    private final MapsActivity activity;

    public MarkerSelectionListener(MapsActivity activity) {
        this.activity = activity;
    }

    public boolean onMarkerSelected(Marker marker, boolean moveCameraAbove) {
        if (activity.isSelectedMarker(marker)) {
            return true;
        } else {
            activity.deselectMarker();
            activity.collapseFilters();

            if (activity.shouldShowPlaceDetails(marker)) {
                activity.highlightMarker(marker);
                activity.showPlace(marker.getPosition(), moveCameraAbove);
            }

            // Returning true in both branches consumes the click, so the map skips its default
            // marker behaviour.
            return true;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Plain map taps pass false for moveCameraAbove.
        return onMarkerSelected(marker, false);
    }
}
