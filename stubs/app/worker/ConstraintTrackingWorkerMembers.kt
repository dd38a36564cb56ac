// Stand-in for the two private suspend members of ConstraintTrackingWorker that the continuations
// call as setupAndRunConstraintTrackingWork() and runWorker(); work-runtime 2.9.1 has neither, so they are extensions over its public API.
package app.worker

import androidx.work.ListenableWorker
import androidx.work.await
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Sets up and runs the tracked work: the worker's own startWork, awaited. */
internal suspend fun ConstraintTrackingWorker.setupAndRunConstraintTrackingWork(): Any? = startWork().await()

/** Runs the delegate, cancelling it as soon as the tracked constraints stop being met. */
internal suspend fun ConstraintTrackingWorker.runWorker(
    delegate: ListenableWorker,
    constraintsTracker: WorkConstraintsTracker,
    workSpec: WorkSpec
): Any? = coroutineScope {
    val future = delegate.startWork()
    val watch = launch {
        awaitConstraintsNotMet(constraintsTracker, workSpec)
        future.cancel(true)
    }
    try {
        future.await()
    } finally {
        watch.cancel()
    }
}
