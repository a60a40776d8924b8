/*
 * Links a finished task to a Continuation. On completion, it queues a ContinuationRunnable on its
 * executor, which runs the continuation and completes the source TaskImpl with the outcome.
 */
package app.task;

import java.util.concurrent.Executor;

final class ContinuationDispatcher implements CompletionListener {

	private final Executor executor;
	private final Continuation continuation;
	private final TaskImpl source;

	public ContinuationDispatcher(final Executor executor, final Continuation continuation, final TaskImpl source) {
		super();
		this.executor = executor;
		this.continuation = continuation;
		this.source = source;
	}

	static Continuation getContinuation(final ContinuationDispatcher d) {
		return d.continuation;
	}

	static TaskImpl getSource(final ContinuationDispatcher d) {
		return d.source;
	}

	public final void onComplete(final Task task) {
		// Queued for every outcome; the runnable decides how cancellation and failure carry over.
		final ContinuationRunnable continuationRunnable = new ContinuationRunnable(this, task);
		this.executor.execute(continuationRunnable);
	}
}
