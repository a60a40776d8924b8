package app.task;

/**
 * Turns a completed task into the result of the follow-up task; a thrown exception fails it.
 */
public interface Continuation {

	Object then(Task task) throws Exception;
}
