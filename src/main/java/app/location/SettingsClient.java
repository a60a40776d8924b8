/*
 * Checks device location settings through the same api descriptor as FusedLocationClient.
 * checkLocationSettings wraps the request in a CheckSettingsCall and runs it as a read. A null
 * request therefore fails only when the call runs, not here.
 */
package app.location;

import android.content.Context;
import api.Api.ApiOptions;
import api.GoogleApi;
import api.GoogleApi.Settings;
import app.task.Task;
import internal.TaskApiCall;
import location.api.LocationSettingsClient;
import location.api.LocationSettingsRequest;

public final class SettingsClient extends GoogleApi implements LocationSettingsClient {

	public SettingsClient(Context context) {
		super(context, FusedLocationClient.api, ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
	}

	@Override
	public final Task checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
		return doRead(
			TaskApiCall.builder()
				.run(new CheckSettingsCall(locationSettingsRequest))
				.setMethodKey(2426)
				.build());
	}

}
