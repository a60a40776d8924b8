package app.location;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import java.util.Comparator;
import java.util.List;

import location.api.FusedLocationClient;
import location.api.LocationAvailabilityResult;
import location.api.LocationCallbackBase;
import location.api.LocationServices;
import location.api.LocationSettingsRequest;

/**
 * Keeps the user's last known location and measures distances from it. The first location, and
 * every notifyChange, runs onChange on the main thread.
 */
public class LocationHandler {

	private static final long UPDATE_INTERVAL_MILLIS = 10000;

	private final Runnable onChange;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final FusedLocationClient client;
	private final LocationCallbackBase callback = new LocationCallbackBase() {
		@Override
		public void onLocationResult(LocationResult locationResult) {
			setLocation(locationResult.getLastLocation());
		}
	};

	private volatile Location lastLocation;
	private boolean stopped;

	/**
	 * Asks for the last location at once; updates start when the location settings report an
	 * enabled provider.
	 */
	public LocationHandler(Activity activity, Runnable onChange) {
		this.onChange = onChange;
		this.client = LocationServices.getClient(activity);
		LocationRequest request = new LocationRequest.Builder(
				Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MILLIS).build();

		// An update that came first is newer than the last location.
		client.getLastLocation().addOnSuccessListener(location -> {
			if (location != null && lastLocation == null) {
				setLocation((Location) location);
			}
		});
		LocationServices.getSettingsClient(activity)
				.checkLocationSettings(new LocationSettingsRequest.LocationSettingsRequestBuilder()
						.addLocationRequest(request)
						.build())
				.addOnSuccessListener(result -> {
					boolean enabled = ((LocationAvailabilityResult) result).getLocationAvailability().isAnyNetworkEnabled();
					if (enabled && !stopped) {
						client.requestLocationUpdates(request, callback, Looper.getMainLooper());
					}
				});
	}

	private void setLocation(Location location) {
		boolean first = lastLocation == null;
		lastLocation = location;
		// Later updates only keep the distances current; the first one lets the screen focus near
		// the user without moving the camera again on every update.
		if (first) {
			onChange.run();
		}
	}

	/**
	 * Removes the location updates.
	 */
	public void stop() {
		stopped = true;
		client.removeLocationUpdates(callback);
	}

	public boolean hasLocation() {
		return lastLocation != null;
	}

	/**
	 * Null until a location is known.
	 */
	public Location getLastLocation() {
		return lastLocation;
	}

	/**
	 * Sets the item's distance in metres from the last location, which must be known.
	 */
	public void updateDistance(CityItem item) {
		float[] results = new float[1];
		Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
				item.getLatitude(), item.getLongitude(), results);
		item.setDistance(Math.round(results[0]));
	}

	/**
	 * Updates the distances of the items and orders them nearest first.
	 */
	public void sortByDistance(List<? extends CityItem> items) {
		for (CityItem item : items) {
			updateDistance(item);
		}
		items.sort(Comparator.comparingInt(CityItem::getDistance));
	}

	/**
	 * Distances can only be measured once a location is known.
	 */
	public boolean isSortByDistance() {
		return hasLocation();
	}

	/**
	 * Tells onChange, on the main thread, that something distances are shown for has changed;
	 * callers may call this from any thread.
	 */
	public void notifyChange(int reason) {
		mainHandler.post(onChange);
	}

}
