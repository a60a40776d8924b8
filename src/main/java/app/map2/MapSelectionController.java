package app.map2;

import T0.e_2;

import app.city.CityData;
import app.map3.VeganPlace;

/**
 * Operations a map screen offers for marker selection, camera and the place card.
 */
public interface MapSelectionController {

    void refreshVisibleMarkers();

    void resetCamera();

    void selectMarker(e_2 marker);

    void clear();

    void showPlaceCard(VeganPlace place);

    boolean isSelectable(e_2 marker);

    void focusOnTarget(CityData target);

    VeganPlace getPlaceForMarker(e_2 marker);

    void restoreVisiblePlace(Long placeId);
}
