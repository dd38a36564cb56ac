/*
 * Suspends until the tracked constraints are no longer met, then records the reason in outcome and
 * cancels future, interrupting it if running.
 */
package app.worker

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger

private suspend fun workerCancelContinuation(
    constraintsTracker: WorkConstraintsTracker,
    workSpec: WorkSpec,
    outcome: AtomicInteger,
    future: ListenableFuture<*>
) {
    val result = awaitConstraintsNotMet(constraintsTracker, workSpec)
    // The reason is stored before cancel(true), so it is already set once cancellation happens.
    outcome.set(result)
    future.cancel(true)
}
