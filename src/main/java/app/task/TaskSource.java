/*
 * Producer side of a task. Code completes the wrapped TaskImpl through this class and hands
 * getTask to consumers.
 */
package app.task;

public class TaskSource {

	private final TaskImpl source = new TaskImpl();

	public TaskSource() {
	}

	public Task getTask() {
		return this.source;
	}

	public void setException(final Exception ex) {
		this.source.setException(ex);
	}

	public void setResult(final Object result) {
		this.source.setResult(result);
	}

	/**
	 * The try variants return TaskImpl's boolean result for the attempt.
	 */
	public boolean trySetException(final Exception ex) {
		return this.source.trySetException(ex);
	}

	public boolean trySetResult(final Object result) {
		return this.source.trySetResult(result);
	}
}
