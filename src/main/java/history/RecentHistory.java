package history;

import app.map3.VeganPlace;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The places viewed last in this process, newest first, and the distances of places from a
 * location.
 */
public class RecentHistory {

    /** At most this many places are kept; the oldest goes first. */
    private static final int MAX_PLACES = 10;

    private static final List<VeganPlace> recentPlaces = new ArrayList<>();

    /**
     * Keeps the place as the newest one viewed; its distance is set when a location is known.
     */
    public void record(VeganPlace place, Location location) {
        if (location != null) {
            updateDistance(place, location);
        }
        recentPlaces.removeIf(recent -> recent.getPlaceId().equals(place.getPlaceId()));
        recentPlaces.add(0, place);
        if (recentPlaces.size() > MAX_PLACES) {
            recentPlaces.remove(MAX_PLACES);
        }
    }

    /**
     * Sets each place's distance in metres from the location.
     */
    public void updateDistances(List<VeganPlace> places, Location location) {
        for (VeganPlace place : places) {
            updateDistance(place, location);
        }
    }

    private void updateDistance(VeganPlace place, Location location) {
        float[] results = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                place.getLatitude(), place.getLongitude(), results);
        place.setDistance(Math.round(results[0]));
    }
}
