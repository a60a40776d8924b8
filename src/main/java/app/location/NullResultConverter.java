/*
 * Shared continuation that ignores the finished task and returns null, so the chained task
 * completes with a null result.
 */
package app.location;

import app.task.Continuation;
import app.task.Task;

final class NullResultConverter implements Continuation {

	static final NullResultConverter instance = new NullResultConverter();

	private NullResultConverter() { }

	@Override
	public final Object then(Task task) {
		return null;
	}

}
