/*
 * Settles a task from a settings check. The result's status goes to
 * TaskUtil.setResultOrApiException along with the result wrapped in a LocationAvailabilityResult.
 */
package app.location;

import app.task.TaskSource;
import internal.TaskUtil;
import location.api.LocationAvailabilityResult;
import location.api.LocationStatusResult;

final class SettingsResultCallback extends SettingsCallbackBase {

	final TaskSource callback;

	SettingsResultCallback(TaskSource callback) {
		this.callback = callback;
	}

	@Override
	public final void onResult(LocationStatusResult result) {
		TaskUtil.setResultOrApiException(
			result.getStatus(),
			new LocationAvailabilityResult(result),
			this.callback);
	}

}
