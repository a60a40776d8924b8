/*
 * Executor job that passes the failed task's exception to the dispatcher's OnFailureListener.
 */
package app.task;

import com.google.android.gms.common.internal.Preconditions;

final class FailureListenerRunnable implements Runnable {
    final FailureListenerDispatcher owner;
    final Task task;

    FailureListenerRunnable(final FailureListenerDispatcher owner, final Task task) {
        super();
        this.owner = owner;
        this.task = task;
    }

    public final void run() {
        synchronized (FailureListenerDispatcher.getLock(this.owner)) {
            if (FailureListenerDispatcher.getListener(this.owner) != null) {
                // checkNotNull throws NullPointerException if the task has no exception, so a
                // failed task must carry one. The call runs under the dispatcher's lock.
                FailureListenerDispatcher.getListener(this.owner).onFailure((Exception)Preconditions.checkNotNull(task.getException()));
            }
        }
    }
}
