package app.location;

import location.api.LocationStatusResult;

/**
 * Callback that receives the outcome of a settings check.
 */
public abstract class SettingsCallbackBase {

	public abstract void onResult(LocationStatusResult result);

}
