/*
 * Result listener that passes the result's status, the stored key and the task source to
 * TaskUtil.setResultOrApiException; releasing it does nothing.
 */
package app.location;

import app.task.TaskSource;
import internal.TaskUtil;

final class ClearUpdatesCallback extends ResultListenerBase {

	final Object key;

	final TaskSource callback;

	ClearUpdatesCallback(Object key, TaskSource callback) {
		this.key = key;
		this.callback = callback;
	}

	@Override
	public final void onResult(ResultHolder result) {
		TaskUtil.setResultOrApiException(result.getResult(), this.key, this.callback);
	}

	@Override
	public final void onRelease() {

	}

}
