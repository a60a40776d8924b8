package history;

import app.map3.VeganPlace;

import android.location.Location;

import java.util.List;

/**
 * The distances of the places viewed from a location.
 */
public class RecentHistory {

    /**
     * Records the place as viewed: its distance is set when a location is known.
     */
    public void record(VeganPlace place, Location location) {
        if (location != null) {
            updateDistance(place, location);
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
