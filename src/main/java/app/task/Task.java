package app.task;

import java.util.concurrent.Executor;

/**
 * Result of an asynchronous operation. Listeners added without an executor run on the main thread;
 * a listener added after completion is called at once.
 */
public abstract class Task {

	public abstract boolean isComplete();

	/**
	 * True only for a task that completed with a result, neither failed nor canceled.
	 */
	public abstract boolean isSuccessful();

	public abstract boolean isCanceled();

	/**
	 * Throws a ContinuationException wrapping the failure when the task failed.
	 */
	public abstract Object getResult();

	public abstract Exception getException();

	public abstract Task addOnSuccessListener(OnSuccessListener listener);

	public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);

	public abstract Task addOnFailureListener(OnFailureListener listener);

	public abstract Task addOnFailureListener(Executor executor, OnFailureListener listener);

	public abstract Task addOnCompleteListener(Executor executor, OnCompleteListener listener);

	/**
	 * Returns a new task that the continuation's outcome completes once this one has completed.
	 */
	public abstract Task continueWith(Executor executor, Continuation continuation);
}
