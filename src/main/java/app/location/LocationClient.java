package app.location;

import android.content.Context;
import android.os.Looper;

import app.task.TaskSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import common.ApiClient;
import internal.LocationService;

/**
 * Client end of the location service: the location calls run against it and it hands each the
 * callback that completes its task.
 */
final class LocationClient extends ApiClient {

	LocationClient(Context context, Looper looper) {
		super(context, looper);
	}

	@Override
	protected Object createService(Context context, Looper looper) {
		return new LocationService(context, looper);
	}

	private SettingsService getSettingsService() {
		return (SettingsService) getService();
	}

	void requestLastLocation(LastLocationRequest request, TaskSource callback) {
		getSettingsService().getLastLocation(request, new LocationResultAdapter(callback));
	}

	void requestUpdates(LocationHolder holder, LocationRequest request, TaskSource callback) {
		getSettingsService().requestUpdates(request, holder, new UpdatesResultCallback(callback, holder));
	}

	/**
	 * Removes the holder's updates, completing the task with the listener key. Updates the service
	 * has already released are gone there, so their removal succeeds at once.
	 */
	void removeUpdates(LocationClientHolder holder, boolean removeFromService, TaskSource callback) {
		Object key = holder.getListenerHolder().getListenerKey();
		if (removeFromService) {
			getSettingsService().removeUpdates(holder, new ClearUpdatesCallback(key, callback));
		} else {
			new ListenerRemovalCallback(key, callback).onStatus(Status.RESULT_SUCCESS);
		}
	}

}
