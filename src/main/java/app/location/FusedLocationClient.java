/*
 * Location client built on GoogleApi, using the shared api descriptor that SettingsClient also
 * uses. A request for updates wraps the callback in a ListenerHolder bound to a looper. It then
 * registers a LocationUpdatesCall together with a LocationHolder that unregisters through
 * LocationClient::removeUpdates. Removal unregisters by the callback's listener key, and
 * getLastLocation runs the stateless GetLastLocationCall as a read.
 */
package app.location;

import android.content.Context;
import android.os.Looper;
import api.Api;
import api.GoogleApi;
import app.task.Task;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import internal.RegistrationMethods;
import internal.TaskApiCall;
import location.api.LocationCallbackBase;

public final class FusedLocationClient
	extends GoogleApi
	implements location.api.FusedLocationClient {

	/**
	 * Key for this API's client, also passed into the api descriptor below.
	 */
	static final Api.ClientKey clientKey = new Api.ClientKey();

	public static final Api api =  new Api("LocationServices.API", new ClientBuilder(), clientKey);

	private static final Object lock = new Object();

	public FusedLocationClient(Context context) {
		super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	private Task requestUpdates(LocationRequest request, ListenerHolder listener) {
		LocationHolder holder = new LocationHolder(this, listener, LocationClient::removeUpdates);
		LocationUpdatesCall call = new LocationUpdatesCall( holder, request );
		// The listener holder is registered along with the call, so a later removal for the same
		// callback can find this registration by its key.
		return doRegisterEventListener(
			RegistrationMethods.builder()
				.register( call )
				.unregister( holder )
				.withHolder( listener )
				.setMethodKey( 2436 )
				.build());
    }

	@Override
	public final Task requestLocationUpdates(LocationRequest request, LocationCallbackBase callback, Looper looper) {
		// With no looper given, callbacks go to the calling thread's looper; on a thread without
		// one, the null check fails.
		if (looper == null) {
			looper = Looper.myLooper();
			Preconditions.checkNotNull(looper, "invalid null looper");
		}
		ListenerHolder holder = ListenerHolders.createListenerHolder(callback, looper, LocationCallbackBase.class.getSimpleName());
		return requestUpdates(request, holder);
	}

	@Override
	public final Task removeLocationUpdates( LocationCallbackBase callback ) {
		// The key type name must match the one used in requestLocationUpdates, or the registration
		// made there is not found.
		Task task = doUnregisterEventListener(
			ListenerHolders.createListenerKey( callback, LocationCallbackBase.class.getSimpleName() ),
			2418
		);
		// Discards the unregister outcome: the returned task completes with null, and
		// Runnable::run runs the continuation on the completing thread.
		return task.continueWith(Runnable::run, NullResultConverter.instance);
	}

	@Override
	public final Task getLastLocation() {
		return doRead(
			TaskApiCall.builder()
				.run(GetLastLocationCall.instance)
				.setMethodKey( 2414 )
				.build());
	}

	@Override
	protected final String getApiFallbackAttributionTag(Context context) {
		return null;
	}
}
