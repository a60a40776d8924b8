package app.map2;

import com.google.android.gms.maps.model.Marker;

import app.city.CityData;
import app.map3.VeganPlace;

/**
 * Operations a map screen offers for marker selection, camera and the place card.
 */
public interface MapSelectionController {

    void refreshVisibleMarkers();

    void resetCamera();

    void selectMarker(Marker marker);

    void clear();

    void showPlaceCard(VeganPlace place);

    boolean isSelectable(Marker marker);

    void focusOnTarget(CityData target);

    VeganPlace getPlaceForMarker(Marker marker);

    void restoreVisiblePlace(Long placeId);
}
