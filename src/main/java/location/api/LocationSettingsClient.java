/*
 * Submits a location settings request to be checked and returns a Task for the outcome.
 */
package location.api;

import app.task.Task;

public interface LocationSettingsClient {

    Task checkLocationSettings(LocationSettingsRequest locationSettingsRequest);
}
