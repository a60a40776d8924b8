/*
 * FIFO queue of completion listeners that only one thread at a time drains against a finished
 * task.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {

	private final Object lock;
	private Queue queue;
	private boolean running;

	public ListenerQueue() {
		super();
		this.lock = new Object();
	}

	public final void enqueue(final CompletionListener listener) {
		synchronized (this.lock) {
			if (this.queue == null) {
				this.queue = new ArrayDeque();
			}
			this.queue.add(listener);
		}
	}

	public final void drain(final Task task) {
		synchronized (this.lock) {
			if (this.queue == null) {
				return;
			}
			// A thread that is already draining will also take items added now, so this call can
			// return.
			if (this.running) {
				return;
			}
			this.running = true;
		}
		while (true) {
			CompletionListener item;
			synchronized (this.lock) {
				item = (CompletionListener) this.queue.poll();
				if (item == null) {
					this.running = false;
					return;
				}
			}
			// Called outside the lock so a listener can enqueue more listeners. Each item is
			// polled once, so it runs once.
			item.onComplete(task);
		}
	}
}
