package app.worker

import androidx.work.impl.workers.ConstraintTrackingWorker
import model.WorkSpec
import tracking.ConstraintsTracker
import work.WorkerBase

/**
 * Arguments go to f() in the same order, and its result is returned as is.
 */
private suspend fun ConstraintTrackingWorker.workerConstraintsContinuation(
    application: WorkerBase,
    constraintsTracker: ConstraintsTracker,
    workSpec: WorkSpec
): Any? = f(application, constraintsTracker, workSpec)
