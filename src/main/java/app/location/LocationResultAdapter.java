/*
 * Bridges a location result to a task by passing the status, the location and the stored task
 * source to TaskUtil.setResultOrApiException.
 */
package app.location;

import android.location.Location;

import app.task.TaskSource;
import com.google.android.gms.common.api.Status;
import internal.TaskUtil;

final class LocationResultAdapter extends LocationResultStub {

	final TaskSource callback;

	LocationResultAdapter(TaskSource callback) {
		this.callback = callback;
	}

	@Override
	public final void onLocationResult(Status status, Location location) {
		TaskUtil.setResultOrApiException(status, location, this.callback);
	}

}
