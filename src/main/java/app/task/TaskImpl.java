/*
 * Keeps a task's outcome under one lock and lets it be set only once. The first call to setResult,
 * setException or setCanceled marks it complete; later set calls throw, while the try variants
 * return false. Each completion then drains the listener queue with this task, outside the lock.
 * continueWith queues a dispatcher that holds a fresh TaskImpl and returns that new task to the
 * caller.
 */
package app.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The one task implementation: completes once, then hands itself to every queued listener.
 */
final class TaskImpl extends Task {

	/**
	 * Guards complete, canceled, result and exception; every read and write of those four fields
	 * happens inside it.
	 */
	private final Object lock = new Object();
	private final ListenerQueue listeners = new ListenerQueue();
	private boolean complete;
	private boolean canceled;
	private Object result;
	private Exception exception;

	@Override
	public final boolean isComplete() {
		synchronized (this.lock) {
			return this.complete;
		}
	}

	@Override
	public final boolean isSuccessful() {
		synchronized (this.lock) {
			return this.complete && !this.canceled && this.exception == null;
		}
	}

	@Override
	public final boolean isCanceled() {
		synchronized (this.lock) {
			return this.canceled;
		}
	}

	@Override
	public final Object getResult() {
		synchronized (this.lock) {
			// Not being complete is checked first. After that, at most one of canceled or
			// exception can hold, because completion can be set only once.
			if (!this.complete) {
				throw new IllegalStateException("Task is not yet complete");
			}
			if (this.canceled) {
				throw new CancellationException("Task is already canceled.");
			}
			if (this.exception != null) {
				throw new ContinuationException(this.exception);
			}
			return this.result;
		}
	}

	@Override
	public final Exception getException() {
		synchronized (this.lock) {
			return this.exception;
		}
	}

	@Override
	public final Task addOnSuccessListener(final OnSuccessListener listener) {
		return this.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
	}

	@Override
	public final Task addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
		return this.addListener(new SuccessListenerDispatcher(executor, listener));
	}

	@Override
	public final Task addOnFailureListener(final OnFailureListener listener) {
		return this.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
	}

	@Override
	public final Task addOnFailureListener(final Executor executor, final OnFailureListener listener) {
		return this.addListener(new FailureListenerDispatcher(executor, listener));
	}

	@Override
	public final Task addOnCompleteListener(final Executor executor, final OnCompleteListener listener) {
		return this.addListener(new CompleteListenerDispatcher(executor, listener));
	}

	@Override
	public final Task continueWith(final Executor executor, final Continuation continuation) {
		// The dispatcher is queued like any other listener, so a continuation added after
		// completion is dispatched at once through addListener.
		final TaskImpl next = new TaskImpl();
		this.addListener(new ContinuationDispatcher(executor, continuation, next));
		return next;
	}

	public final void setResult(final Object result) {
		// setResult and setException build on the try variants, throwing
		// DuplicateCompletionException where those would return false.
		if (!this.trySetResult(result)) {
			throw DuplicateCompletionException.create(this);
		}
	}

	public final void setException(final Exception exception) {
		if (!this.trySetException(exception)) {
			throw DuplicateCompletionException.create(this);
		}
	}

	public final void setCanceled() {
		synchronized (this.lock) {
			if (this.complete) {
				throw DuplicateCompletionException.create(this);
			}
			this.complete = true;
			this.canceled = true;
		}
		// The queue is drained after the lock is released, so a listener that reads this task's
		// state does not wait on the lock held here.
		this.listeners.drain(this);
	}

	/**
	 * The try variants return false instead of failing when the task is already complete.
	 */
	public final boolean trySetResult(final Object result) {
		synchronized (this.lock) {
			if (this.complete) {
				return false;
			}
			this.complete = true;
			// A null result is allowed, since the complete flag, not the result, marks the task as
			// done.
			this.result = result;
		}
		this.listeners.drain(this);
		return true;
	}

	public final boolean trySetException(final Exception exception) {
		synchronized (this.lock) {
			if (this.complete) {
				return false;
			}
			this.complete = true;
			this.exception = exception;
		}
		this.listeners.drain(this);
		return true;
	}

	/**
	 * Queues the listener; on a task that is already complete it is called at once.
	 */
	private Task addListener(final CompletionListener listener) {
		// The listener is enqueued before completion is checked, so a completion racing with this
		// call still finds it in the queue.
		this.listeners.enqueue(listener);
		if (this.isComplete()) {
			this.listeners.drain(this);
		}
		return this;
	}
}
