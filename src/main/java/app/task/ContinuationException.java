package app.task;

/**
 * Unchecked wrapper for the failure of a task whose result was asked for.
 */
public final class ContinuationException extends RuntimeException {

	public ContinuationException(final Throwable cause) {
		super(cause);
	}
}
