package location.api;

/**
 * Activity recognition entry point; it offers no calls.
 */
public interface ActivityRecognitionClient {
}
