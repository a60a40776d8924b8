/*
 * Chooses where to point the camera for a target city: a place id from the intent wins, then the
 * user's location when some place lies within a screen-sized box around it at street zoom or at
 * the city zoom, otherwise the city itself. It keeps its own copy of the place list, sorts it by
 * distance from the user, and sizes the search box with MapCamera pixel offsets and
 * PixelDistancer. It also offers direct jumps to the current location or to the city zoom.
 */
package app.map2;

import app.location.LocationHandler;
import app.location.PixelDistancer;

import android.graphics.Rect;
import android.location.Location;

import app.city.CityData;
import app.map3.VeganPlace;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.galvaro.android.map.MapsActivity;

import java.util.ArrayList;
import java.util.List;

public class VisiblePlaceFocuser {

    private final MapsActivity activity;
    private final CityData target;
    private final List places;
    private final Rect screenRect;
    private final MapCamera camera;
    private final LocationHandler location;
    private final PixelDistancer pixelDistancer;

    public VisiblePlaceFocuser(MapsActivity activity,
                               CityData target,
                               List places,
                               Rect screenRect,
                               MapCamera camera,
                               LocationHandler location) {
        this.activity = activity;
        this.target = target;
        // The list is copied, so later sorting works on this copy and not on the caller's list.
        this.places = new ArrayList<>(places);
        this.screenRect = screenRect;
        this.camera = camera;
        this.location = location;
        pixelDistancer = new PixelDistancer();
    }


    private LatLng currentLatLng() {
        // Precondition: call only after hasLocation returns true, as the last location is read
        // directly.
        Location lastLocation = location.getLastLocation();
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    // places are expected in ascending distance order
    private boolean containsPlaceWithin(LatLngBounds bounds, int maxDistance) {
        for (VeganPlace place : (List<VeganPlace>) places) {
            // With places in ascending distance, the first one past maxDistance ends the scan
            // since every later one is farther. E.g. limit 800 and distances 120, 500, 900: only
            // the first two are tested against the box.
            if (place.getDistance() > maxDistance) {
                return false;
            } else if (bounds.contains(toLatLng(place))) {
                return true;
            }
        }

        return false;
    }

    private LatLng toLatLng(VeganPlace place) {
        return new LatLng(place.getLatitude(), place.getLongitude());
    }

    /**
     * Builds a box around latLng whose half-size is the screen size divided by divisor at the
     * given zoom; divisor 2 gives a box as wide as the screen.
     */
    private boolean isPlaceNearby(LatLng latLng, float zoom, int divisor) {
        int stepX = screenRect.width() / divisor;
        int stepY = screenRect.height() / divisor;

        LatLng corner1 = camera.pixelOffset(latLng, -stepX, stepY, zoom);
        LatLng corner2 = camera.pixelOffset(latLng, stepX, -stepY, zoom);

        LatLngBounds bounds;
        // LatLngBounds takes the southern corner first, so the corner with the lower latitude is
        // passed first whichever offset produced it.
        if (corner2.latitude < corner1.latitude) {
            bounds = new LatLngBounds(corner2, corner1);
        } else {
            bounds = new LatLngBounds(corner1, corner2);
        }

        // No place farther than a box corner can lie inside the box, so the centre-to-corner
        // distance caps the scan.
        int distanceLimit = pixelDistancer.distance(latLng, corner1);
        return containsPlaceWithin(bounds, distanceLimit);
    }

    public void focusOnBestTarget() {
        if (target == null) return;

        // An explicit place id from the intent takes priority over any location-based choice.
        Long intentPlaceId = activity.getIntentPlaceId();
        if (intentPlaceId != null) {
            activity.selectPlace(intentPlaceId);
            return;
        }

        if (location.hasLocation()) {
            // Sorting must come before isPlaceNearby, whose scan stops at the first place past the
            // limit.
            location.sortByDistance(places);

            LatLng latLng = currentLatLng();

            // First try street zoom 15, then the city zoom, each with a full-screen box.
            if (isPlaceNearby(latLng, 15, 2)) {
                camera.focusOn(latLng);
                return;

            } else if (isPlaceNearby(latLng, target.getZoomLevel(), 2)) {
                camera.moveAndZoom(latLng, target.getZoomLevel());
                return;
            }
        }

        // Reached with no target location fix or no place near it: the camera shows the city at
        // its own zoom.
        camera.focusOnPlace(target);
    }


    public void focusOnCurrentLocation() {
        if (location.hasLocation()) {
            LatLng latLng = currentLatLng();
            camera.focusOn(latLng);
        } else {
            activity.showToast(
                    "Can't figure out where you are. Please enable location services in the settings."
            );
        }
    }

    /**
     * Ignores places: zooms to the city level around the user, or around the city centre when no
     * location is known.
     */
    public void focusOnTargetLocation() {
        if (target == null) return;

        if (location.hasLocation()) {
            LatLng latLng = currentLatLng();
            camera.moveAndZoom(latLng, target.getZoomLevel());
        } else {
            LatLng latLng = new LatLng(target.getLatitude(), target.getLongitude());
            camera.moveAndZoom(latLng, target.getZoomLevel());
        }
    }

}
