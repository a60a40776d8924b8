/*
 * Executor that runs each command immediately on the calling thread, before execute returns.
 */
package app.task;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

	DirectExecutor() {
		super();
		//no-op
	}

	public final void execute(final Runnable command) {
		command.run();
	}
}
