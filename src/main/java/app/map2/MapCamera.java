package app.map2;

import app.map.CameraProjection;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.LatLng;
import com.galvaro.android.map.MapsActivity;

import app.city.CityData;

import org.apache.commons.lang3.Validate;

/**
 * Moves the map camera, shifting targets so they stay clear of the panels covering the map.
 */
public class MapCamera {

    private final MapsActivity activity;
    private final GoogleMap map;
    private final CameraProjection cameraProjection;

    private static final LatLng defaultCenter = new LatLng(65.097122, 17.112381);

    public MapCamera(MapsActivity activity, GoogleMap map) {
        Validate.notNull(activity, "MapsActivity can not be null");
        Validate.notNull(map, "Map can not be null");
        this.activity = activity;
        this.map = map;
        cameraProjection = new CameraProjection(activity, map);
    }

    /**
     * Offsets the point so that it stays visible next to the currently shown panel.
     * With zoomMapToPlace the offset is computed for the given zoom level.
     */
    private LatLng offsetForPadding(LatLng latLng, boolean zoomMapToPlace, float zoomLevel) {
        if (activity.hasBottomPadding()) {
            if (activity.isFilterSheetExpanded()) {
                // With bottom padding, the point moves up by half the gap between filter sheet and
                // place card height, e.g. (800 - 300) / 2 = 250 pixels.
                int offsetDown = (activity.getFilterSheetHeight() - Math.round(activity.getPlaceCardBottomOffset())) / 2;
                if (zoomMapToPlace) {
                    return cameraProjection.offsetAndZoom(latLng, -offsetDown, zoomLevel);
                } else {
                    return cameraProjection.offset(latLng, -offsetDown);
                }
            }

        } else {
            // Without bottom padding the shift is half the place card height, in the opposite
            // direction.
            float offset = activity.getPlaceCardBottomOffset() / 2.0f;
            if (zoomMapToPlace) {
                return cameraProjection.offsetAndZoom(latLng, offset, zoomLevel);
            } else {
                return cameraProjection.offset(latLng, offset);
            }
        }

        return latLng;
    }

    public LatLng pixelOffset(LatLng center, int offsetX, int offsetY, float zoom) {
        return cameraProjection.offsetByPixels(center, offsetX, offsetY, zoom);
    }

    public void animateCameraTo(LatLng latLng) {
        LatLng offset = offsetForPadding(latLng, false, 0);
        map.animateCamera(CameraUpdateFactory.newLatLng(offset), 400, null);
    }

    /**
     * Fixed center at zoom 4, applied instantly without animation.
     */
    public void resetToDefault() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 4));
    }

    /**
     * 15 is the street zoom also used when checking for nearby places.
     */
    public void focusOn(LatLng latLng) {  //default zoom
        moveAndZoom(latLng, 15);
    }

    public void moveAndZoom(LatLng latLng, float zoom) {
        LatLng offset = offsetForPadding(latLng, true, zoom);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(offset, zoom), 700, null);
    }

    /**
     * Unlike moveAndZoom, the city center is not shifted for panel padding.
     */
    public void focusOnPlace(CityData city) {
        LatLng latLng = new LatLng(city.getLatitude(), city.getLongitude());
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, city.getZoomLevel()), 700, null);
    }
}
