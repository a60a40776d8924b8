/*
 * Builds the error used when an already completed task is completed again; the message describes
 * the first outcome.
 */
package app.task;

public final class DuplicateCompletionException extends IllegalStateException {
    private DuplicateCompletionException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException create(final Task task) {
        if (!task.isComplete()) {
            // For an unfinished task, a plain IllegalStateException is returned instead.
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        final Exception exception = task.getException();
        String outcome;
        // Checks run in order: exception, then success, then cancellation. A successful task with
        // result 42 gives "Complete with: result 42". Any exception becomes the cause.
        if (exception != null) {
            outcome = "failure";
        }
        else if (task.isSuccessful()) {
            outcome = "result " + task.getResult();
        }
        else if (task.isCanceled()) {
            outcome = "cancellation";
        }
        else {
            outcome = "unknown issue";
        }
        return new DuplicateCompletionException("Complete with: " + outcome, exception);
    }
}
