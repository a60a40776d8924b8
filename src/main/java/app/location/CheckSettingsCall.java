/*
 * Remote call that SettingsClient runs to check location settings. Given the connected client and
 * the task source, it sends the stored request to the client's SettingsService and routes the
 * reply to a SettingsResultCallback, which settles the task.
 */
package app.location;

import app.task.TaskSource;
import com.google.android.gms.common.internal.Preconditions;
import common.ApiClient;
import internal.RemoteCall;
import location.api.LocationSettingsRequest;

final class CheckSettingsCall implements RemoteCall {

	private final LocationSettingsRequest settingsRequest;

	CheckSettingsCall(LocationSettingsRequest settingsRequest) {
		this.settingsRequest = settingsRequest;
	}

	@Override
	public final void accept(Object client, Object source) {
		TaskSource callback = (TaskSource) source;
		ApiClient locationClient = (LocationClient) client;
		LocationSettingsRequest request = settingsRequest;
		// A null request is rejected here, when the call runs, not when it is constructed.
		Preconditions.checkArgument(request != null, "locationSettingsRequest can't be null");
		SettingsService settingsService = (SettingsService) locationClient.getService();
		settingsService.checkSettings(request, new SettingsResultCallback(callback), null);
	}

}
