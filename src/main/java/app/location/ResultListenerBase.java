package app.location;

/**
 * Callback of the service's updates requests: onResult answers the request, onRelease follows once
 * the service is done with the callback.
 */
public abstract class ResultListenerBase {

	public abstract void onResult(ResultHolder result);

	public abstract void onRelease();

}
