/*
 * Executor job that calls the dispatcher's OnCompleteListener with the finished task.
 */
package app.task;

final class CompleteListenerRunnable implements Runnable {
	final CompleteListenerDispatcher owner;
	final Task task;

	CompleteListenerRunnable(final CompleteListenerDispatcher owner, final Task task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	public final void run() {
		// The listener runs while the dispatcher's lock is held, so a slow listener blocks that
		// lock.
		synchronized (CompleteListenerDispatcher.getLock(this.owner)) {
			if (CompleteListenerDispatcher.getListener(this.owner) != null) {
				CompleteListenerDispatcher.getListener(this.owner).onComplete(this.task);
			}
		}
	}
}
