package location.api;

public interface LocationSettingsClient {

    /**
     * Completes asynchronously with the settings result.
     */
    W0.g_2 checkLocationSettings(LocationSettingsRequest locationSettingsRequest);
}
