package app.location;

import api.GoogleApi;
import app.task.TaskSource;
import com.google.android.gms.common.api.internal.ListenerHolder;
import internal.RemoteCall;
import location.api.ReleasableListener;

/**
 * Holds the listener of one updates registration and serves as its unregister call.
 */
final class LocationHolder implements LocationClientHolder, ReleasableListener, RemoteCall {

	private final GoogleApi api;
	private final Removal removal;
	private ListenerHolder client;
	private boolean registered = true;

	LocationHolder(GoogleApi api, ListenerHolder client, Removal removal) {
		this.api = api;
		this.client = client;
		this.removal = removal;
	}

	@Override
	public synchronized ListenerHolder getClient() {
		return client;
	}

	@Override
	public synchronized void setClient(ListenerHolder client) {
		this.client = client;
	}

	/**
	 * Called once the service is done with the updates: unregisters them, which drops the listener.
	 */
	@Override
	public void release() {
		ListenerHolder.ListenerKey key;
		synchronized (this) {
			registered = false;
			key = client.getListenerKey();
		}
		api.doUnregisterEventListener(key, 2441);
	}

	@Override
	public final void accept(Object client, Object listener) {
		boolean removeFromService;
		synchronized (this) {
			removeFromService = registered;
		}
		removal.remove((LocationClient) client, this, removeFromService, (TaskSource) listener);
	}

	/**
	 * How a client removes a holder's updates; removeFromService is false once the service has
	 * released them itself.
	 */
	interface Removal {

		void remove(LocationClient client, LocationClientHolder holder, boolean removeFromService, TaskSource callback);

	}

}
