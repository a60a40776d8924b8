package app.location;

import app.ipc.RemoteStub;

/**
 * Binder-side base of the callbacks that receive a single location.
 */
public abstract class LocationResultStub extends RemoteStub implements LocationResultCallback {

	protected LocationResultStub() {
		super("app.location.LocationResultCallback");
	}

}
