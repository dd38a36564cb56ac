package app.worker

import androidx.work.impl.workers.ConstraintTrackingWorker

/**
 * Whatever setupAndRunConstraintTrackingWork() returns is passed back unchanged as the continuation's result.
 */
private suspend fun ConstraintTrackingWorker.constraintTrackingWorkerContinuation(): Any? =
    setupAndRunConstraintTrackingWork()
