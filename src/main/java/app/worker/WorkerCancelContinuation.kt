package app.worker

import futures.WorkFuture
import model.WorkSpec
import tracking.ConstraintsTracker
import java.util.concurrent.atomic.AtomicInteger

private suspend fun workerCancelContinuation(
    constraintsTracker: ConstraintsTracker,
    workSpec: WorkSpec,
    outcome: AtomicInteger,
    future: WorkFuture<*>
) {
    val result = awaitConstraintCount(constraintsTracker, workSpec)
    // The reason is stored before cancelling, so it is already set when the cancel is seen.
    outcome.set(result)
    future.cancel(true)
}
