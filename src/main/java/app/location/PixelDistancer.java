package app.location;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Measures how far apart two map points are, e.g. a screen corner from the screen centre.
 */
public class PixelDistancer {

	private final float[] results = new float[1];

	/**
	 * Distance in whole metres along the earth's surface.
	 */
	public int distance(LatLng from, LatLng to) {
		Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
		return Math.round(results[0]);
	}

}
