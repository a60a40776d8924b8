package location.api;

/**
 * Location callbacks entry point; it offers no calls.
 */
public interface LocationCallbacksApi {
}
