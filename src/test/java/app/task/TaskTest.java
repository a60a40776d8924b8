/*
 * Checks the Task completion API built on TaskSource: listeners, continuations and their
 * executors. Listeners added without an executor, and the MAIN_THREAD continuation, run only when
 * the main looper is idled. DIRECT_EXECUTOR runs callbacks inside setResult or setException. Each
 * test gets a fresh source and a seen list that listeners append to, so list order is the order
 * the callbacks ran.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private final TaskSource source = new TaskSource();
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void successRunsListenerOnMainLooperAndContinuationCompletesNextTask() {
        // The failure listener is also attached, so a success that wrongly reached it would appear
        // as an extra entry.
        final Task next = this.source.getTask()
                .addOnSuccessListener(this.seen::add)
                .addOnFailureListener(this.seen::add)
                .continueWith(TaskExecutors.MAIN_THREAD, task -> task.getResult() + "!");
        this.source.setResult("done");
        // Nothing runs inside setResult: the success listener is queued on the main looper.
        assertTrue(this.seen.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("done"), this.seen);
        // The continuation turns the result into result plus "!", and its task completes during
        // the same idle.
        assertTrue(next.isSuccessful());
        assertEquals("done!", next.getResult());
    }

    @Test
    public void failureReachesOnlyFailureAndCompleteListenersAndFailsContinuationWithCause() {
        final IOException error = new IOException("down");
        final Task next = this.source.getTask()
                .addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, result -> this.seen.add("success"))
                .addOnFailureListener(TaskExecutors.DIRECT_EXECUTOR, this.seen::add)
                .addOnCompleteListener(TaskExecutors.DIRECT_EXECUTOR, task -> this.seen.add("complete"))
                .continueWith(TaskExecutors.DIRECT_EXECUTOR, Task::getResult);
        this.source.setException(error);
        // With the direct executor, callbacks run inside setException in the order added. The
        // failure listener receives the exception itself, the complete listener follows, and the
        // success listener never runs.
        assertEquals(List.of(error, "complete"), this.seen);
        assertFalse(next.isSuccessful());
        // The continuation calls getResult on a failed task; the next task then fails with the
        // same exception instance, not a wrapper.
        assertSame(error, next.getException());
    }

    @Test
    public void secondCompletionFailsAndLateListenerRunsAtOnce() {
        this.source.setResult(1);
        // trySetException reports an already completed task by returning false instead of
        // throwing.
        assertFalse(this.source.trySetException(new IOException()));
        final DuplicateCompletionException e =
                assertThrows(DuplicateCompletionException.class, () -> this.source.setResult(2));
        assertEquals("Complete with: result 1", e.getMessage());
        // A listener added after completion runs immediately with the stored result.
        this.source.getTask().addOnSuccessListener(TaskExecutors.DIRECT_EXECUTOR, this.seen::add);
        assertEquals(List.of(1), this.seen);
    }
}
