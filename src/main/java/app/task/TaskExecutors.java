/*
 * Shared executors: MAIN_THREAD for public use, DIRECT_EXECUTOR only inside this package.
 */
package app.task;

import java.util.concurrent.Executor;

public abstract class TaskExecutors {

	public static final Executor MAIN_THREAD = new MainThreadExecutor();
	static final Executor DIRECT_EXECUTOR = new DirectExecutor();
}
