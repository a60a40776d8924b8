/*
 * Result listener for an updates request that settles the task from the result alone, with no
 * separate value. When it is released, it also releases the wrapped listener, whereas
 * ClearUpdatesCallback does nothing on release.
 */
package app.location;

import app.task.TaskSource;
import internal.TaskUtil;
import location.api.ReleasableListener;

final class UpdatesResultCallback extends ResultListenerBase {

	final ReleasableListener listener;

	final TaskSource callback;

	UpdatesResultCallback(TaskSource callback, ReleasableListener listener) {
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public final void onResult(ResultHolder result) {
		TaskUtil.setResultOrApiException(result.getResult(), this.callback);
	}

	@Override
	public final void onRelease() {
		this.listener.release();
	}

}
