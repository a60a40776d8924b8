/*
 * Checks that runCoroutine passes its argument to the block and resumes the completion with the
 * block's value or with the exception it throws.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineRunnerTest {

    @Test
    fun resultOrThrownExceptionReachesTheCompletion() {
        val outcomes = mutableListOf<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { outcomes += it }
        val boom = IllegalStateException("boom")
        // "done" becomes "done!". Both calls must resume before they return, since outcomes is
        // read right after.
        CoroutineRunner.runCoroutine({ "$it!" }, "done", completion)
        CoroutineRunner.runCoroutine({ throw boom }, null, completion)
        assertEquals("done!", outcomes[0].getOrThrow())
        assertSame(boom, outcomes[1].exceptionOrNull())
    }
}
