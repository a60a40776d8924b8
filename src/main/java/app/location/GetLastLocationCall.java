/*
 * Stateless remote call, shared as a single instance, that asks the connected LocationClient for
 * its last location with a default LastLocationRequest and hands it the task source to settle.
 */
package app.location;

import app.task.TaskSource;
import com.google.android.gms.location.LastLocationRequest;
import internal.RemoteCall;

final class GetLastLocationCall implements RemoteCall {

	static final GetLastLocationCall instance = new GetLastLocationCall();

	private GetLastLocationCall() { }

	@Override
	public final void accept(Object client, Object source) {
		TaskSource callback = (TaskSource) source;
		( (LocationClient) client ).requestLastLocation(
			new LastLocationRequest.Builder()
				.build(),
			callback);
	}

}
