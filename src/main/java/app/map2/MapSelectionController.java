package app.map2;

import com.google.android.gms.maps.model.Marker;

import app.city.CityData;
import app.map3.VeganPlace;

/**
 * Operations a map screen offers for its places, marker selection and the filter city.
 */
public interface MapSelectionController {

    void refreshVisibleMarkers();

    void deselectMarker();

    void selectMarker(Marker marker);

    void clear();

    void addPlace(VeganPlace place);

    boolean isSelected(Marker marker);

    void setCity(CityData target);

    VeganPlace getPlaceForMarker(Marker marker);

    void restoreVisiblePlace(Long placeId);
}
