package app.task;

/**
 * Called once the task completes, whatever its outcome.
 */
public interface OnCompleteListener {

	void onComplete(Task task);
}
