/*
 * Forwards failed tasks to an OnFailureListener on a chosen executor through
 * FailureListenerRunnable. Successful and canceled tasks are ignored.
 */
package app.task;

import java.util.concurrent.Executor;

final class FailureListenerDispatcher implements CompletionListener {
    private final Object lock;
    private final Executor executor;
    private OnFailureListener listener;

    public FailureListenerDispatcher(final Executor executor, final OnFailureListener listener) {
        super();
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    static OnFailureListener getListener(final FailureListenerDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static Object getLock(final FailureListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public final void onComplete(final Task task) {
        // Failure here means neither successful nor canceled, so a cancellation never reaches the
        // failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                // The listener is checked under the lock before a runnable is queued, and checked
                // again when the runnable runs.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute((Runnable)new FailureListenerRunnable(this, task));
        }
    }
}
