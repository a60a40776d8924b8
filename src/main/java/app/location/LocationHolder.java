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
	private ListenerHolder listenerHolder;
	private boolean registered = true;

	LocationHolder(GoogleApi api, ListenerHolder listenerHolder, Removal removal) {
		this.api = api;
		this.listenerHolder = listenerHolder;
		this.removal = removal;
	}

	@Override
	public synchronized ListenerHolder getListenerHolder() {
		return listenerHolder;
	}

	@Override
	public synchronized void setListenerHolder(ListenerHolder listenerHolder) {
		this.listenerHolder = listenerHolder;
	}

	/**
	 * Called once the service is done with the updates: unregisters them, which drops the listener.
	 */
	@Override
	public void release() {
		ListenerHolder.ListenerKey key;
		synchronized (this) {
			registered = false;
			key = listenerHolder.getListenerKey();
		}
		api.doUnregisterEventListener(key, 2441);
	}

	@Override
	public final void accept(Object client, Object source) {
		boolean removeFromService;
		synchronized (this) {
			removeFromService = registered;
		}
		removal.remove((LocationClient) client, this, removeFromService, (TaskSource) source);
	}

	/**
	 * How a client removes a holder's updates; removeFromService is false once the service has
	 * released them itself.
	 */
	interface Removal {

		void remove(LocationClient client, LocationClientHolder holder, boolean removeFromService, TaskSource callback);

	}

}
