/*
 * Remote call that FusedLocationClient registers for location updates. When it runs, it passes the
 * stored LocationHolder, the request and the task source to the connected LocationClient's
 * requestUpdates.
 */
package app.location;

import app.task.TaskSource;
import com.google.android.gms.location.LocationRequest;
import internal.RemoteCall;

final class LocationUpdatesCall implements RemoteCall {

	private final LocationHolder holder;
	private final LocationRequest request;

	LocationUpdatesCall(LocationHolder holder, LocationRequest request) {
		this.holder = holder;
		this.request = request;
	}

	@Override
	public final void accept(Object client, Object source) {
		TaskSource callback = (TaskSource) source;
		( (LocationClient) client ).requestUpdates(holder, request, callback);
	}

}
