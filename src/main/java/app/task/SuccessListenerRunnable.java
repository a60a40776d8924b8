/*
 * Executor job that passes the task's result to the dispatcher's OnSuccessListener.
 */
package app.task;

final class SuccessListenerRunnable implements Runnable {
    final SuccessListenerDispatcher owner;
    final Task task;

    SuccessListenerRunnable(final SuccessListenerDispatcher owner, final Task task) {
        super();
        this.owner = owner;
        this.task = task;
    }

    public final void run() {
        // The listener is read and called while the dispatcher's lock is held.
        synchronized (SuccessListenerDispatcher.getLock(this.owner)) {
            if (SuccessListenerDispatcher.getListener(this.owner) != null) {
                SuccessListenerDispatcher.getListener(this.owner).onSuccess(task.getResult());
            }
        }
    }
}
