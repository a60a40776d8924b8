package location.api;

/**
 * Geofencing entry point; it offers no calls.
 */
public interface GeofenceClient {
}
