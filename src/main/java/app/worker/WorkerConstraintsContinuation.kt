package app.worker

import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

/**
 * Arguments go to runWorker() in the same order, and its result is returned as is.
 */
private suspend fun ConstraintTrackingWorker.workerConstraintsContinuation(
    delegate: ListenableWorker,
    constraintsTracker: WorkConstraintsTracker,
    workSpec: WorkSpec
): Any? = runWorker(delegate, constraintsTracker, workSpec)
