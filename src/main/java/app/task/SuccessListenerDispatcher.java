/*
 * Forwards successful tasks to an OnSuccessListener on a chosen executor through
 * SuccessListenerRunnable. Failed and canceled tasks are ignored.
 */
package app.task;

import java.util.concurrent.Executor;

final class SuccessListenerDispatcher implements CompletionListener {
    private final Object lock;
    private final Executor executor;
    private OnSuccessListener listener;

    public SuccessListenerDispatcher(final Executor executor, final OnSuccessListener listener) {
        super();
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    static OnSuccessListener getListener(final SuccessListenerDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static Object getLock(final SuccessListenerDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public final void onComplete(final Task task) {
        // Only successful tasks go further. The listener is then checked under the lock before
        // queuing and checked again in the runnable.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute((Runnable) new SuccessListenerRunnable(this, task));
        }
    }
}
