/*
 * Status callback for listener removal that passes the status, the stored key and the task source
 * to TaskUtil.setResultOrApiException to settle the task.
 */
package app.location;

import app.task.TaskSource;
import com.google.android.gms.common.api.Status;
import internal.StatusCallbacks;
import internal.TaskUtil;

final class ListenerRemovalCallback extends StatusCallbacks.StatusCallback {

	final Object key;

	final TaskSource callback;

	ListenerRemovalCallback(Object key, TaskSource callback) {
		this.key = key;
		this.callback = callback;
	}

	@Override
	public final void onStatus(Status status) {
		TaskUtil.setResultOrApiException(status, this.key, this.callback);
	}

}
