/*
 * Runs a suspend lambda with a receiver directly on the calling thread, without dispatching, in
 * one of two modes. runCoroutine passes the outcome to a completion continuation, while runInScope
 * completes a scope coroutine and returns its value or a suspension marker. Both call the suspend
 * function as a two-argument function taking the receiver and a continuation, which is the JVM
 * calling convention for suspend functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineRunner {
    // Starts the block in the current thread; a failure is passed on to the completion.
    @Suppress("UNCHECKED_CAST")
    fun runCoroutine(block: suspend (Any?) -> Any?, receiver: Any?, completion: Continuation<Any?>) {
        // The probed continuation is used both as the block's continuation and as the target of
        // every resume below.
        val actualCompletion = probeCoroutineCreated(completion)
        val result = try {
            val ctx = completion.context
            // Thread context elements are installed only for the call and restored in finally,
            // even when the block throws.
            val oldValue = updateThreadContext(ctx, null)
            try {
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, actualCompletion)
            } finally {
                restoreThreadContext(ctx, oldValue)
            }
        } catch (e: Throwable) {
            // Returning here keeps the success path below from resuming the same completion a
            // second time.
            actualCompletion.resumeWith(Result.Companion.failure(e))
            return
        }
        // When the block suspends, it resumes the completion itself later, so nothing is done
        // here.
        if (result !== COROUTINE_SUSPENDED) {
            actualCompletion.resumeWith(Result.Companion.success(result))
        }
    }

    // Runs the block in the scope without dispatching; returns COROUTINE_SUSPENDED if the result is not ready yet.
    @Suppress("UNCHECKED_CAST")
    fun runInScope(scope: ScopeCoroutine<Any?>, receiver: Any?, block: suspend (Any?) -> Any?): Any? {
        val result = try {
            val blockCast = block as Function2<Any?, Continuation<Any?>, Any?>
            blockCast.invoke(receiver, scope)
        } catch (e: Throwable) {
            // A thrown exception is wrapped so that it completes the scope the same way a normal
            // result does.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val resultState = scope.makeCompletingOnce(result)
        return when {
            // The scope is still waiting for its children, so the caller is told to suspend and
            // the scope finishes later.
            resultState === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            // A failure from the block or from a child is rethrown to the caller.
            resultState is CompletedExceptionally -> throw resultState.cause
            else -> resultState.unboxState()
        }
    }
}
