/*
 * Callback each dispatcher implements to learn that a task has finished.
 */
package app.task;

interface CompletionListener {

    void onComplete(final Task task);
}
