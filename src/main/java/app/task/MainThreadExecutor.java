/*
 * Executor that posts each command to a main-looper handler, so commands run later on the main
 * thread, even when execute is called there.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import app.binder.LooperHandler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {

	private final Handler handler;

	public MainThreadExecutor() {
		super();
		this.handler = new LooperHandler(Looper.getMainLooper());
	}

	public final void execute(final Runnable command) {
		this.handler.post(command);
	}
}
