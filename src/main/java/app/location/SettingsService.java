package app.location;

import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

import location.api.LocationSettingsRequest;

/**
 * The location service behind LocationClient. Each call answers through its callback.
 */
public interface SettingsService {

	/**
	 * Reports which location providers are enabled; the tag may be null.
	 */
	void checkSettings(LocationSettingsRequest request, SettingsCallbackBase callback, String tag);

	/**
	 * Answers with the newest location the request allows, or null.
	 */
	void getLastLocation(LastLocationRequest request, LocationResultCallback callback);

	/**
	 * Delivers a LocationResult to the holder's listener for each new location, until the updates
	 * are removed or the request's maximum number of updates is reached.
	 */
	void requestUpdates(LocationRequest request, LocationClientHolder holder, ResultListenerBase callback);

	void removeUpdates(LocationClientHolder holder, ResultListenerBase callback);

}
