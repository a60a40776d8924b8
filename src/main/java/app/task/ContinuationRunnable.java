/*
 * Runs one continuation step and settles the source task as canceled, failed or successful.
 */
package app.task;

final class ContinuationRunnable implements Runnable {

	final ContinuationDispatcher owner;
	final Task task;

	ContinuationRunnable(final ContinuationDispatcher owner, final Task task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	public final void run() {
		final Object continuationResult;
		// A canceled input cancels the source without calling the continuation.
		if (this.task.isCanceled()) {
			ContinuationDispatcher.getSource(this.owner).setCanceled();
		}
		else {
			try {
				continuationResult = ContinuationDispatcher.getContinuation(this.owner).then(this.task);
			}
			catch (final ContinuationException exception) {
				// The cause is unwrapped when it is an Exception, so a wrapped IOException fails
				// the source with that IOException. Otherwise the wrapper itself is stored.
				if (exception.getCause() instanceof Exception) {
					ContinuationDispatcher.getSource(this.owner).setException((Exception) exception.getCause());
					return;
				}
				ContinuationDispatcher.getSource(this.owner).setException(exception);
				return;
			}
			catch (final Exception exception) {
				ContinuationDispatcher.getSource(this.owner).setException(exception);
				return;
			}
			// Reached only when then returned normally.
			ContinuationDispatcher.getSource(this.owner).setResult(continuationResult);
		}
	}
}
