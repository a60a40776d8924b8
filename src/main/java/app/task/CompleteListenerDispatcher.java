/*
 * Forwards every task completion, whatever the outcome, to an OnCompleteListener on a chosen
 * executor through CompleteListenerRunnable.
 */
package app.task;

import java.util.concurrent.Executor;

final class CompleteListenerDispatcher implements CompletionListener {

	private final Object lock;
	private final Executor executor;
	private OnCompleteListener listener;

	public CompleteListenerDispatcher(final Executor executor, final OnCompleteListener listener) {
		super();
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}

	/**
	 * These static accessors let the runnable read the private listener and lock.
	 */
	static OnCompleteListener getListener(final CompleteListenerDispatcher dispatcher) {
		return dispatcher.listener;
	}

	static Object getLock(final CompleteListenerDispatcher dispatcher) {
		return dispatcher.lock;
	}

	public final void onComplete(final Task task) {
		synchronized (this.lock) {
			if (this.listener == null) {
				return;
			}
		}
		// The listener is checked under the lock before queuing, and the runnable checks it again
		// under the same lock.
		this.executor.execute((Runnable) new CompleteListenerRunnable(this, task));
	}
}
