package app.worker

import android.util.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import model.WorkSpec
import state.UnmetConstraints
import tracking.ConstraintsTracker
import work.WorkLogger

val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

// Suspends until the tracked constraints are no longer met and returns the reason
suspend fun awaitConstraintCount(constraintsTracker: ConstraintsTracker, workSpec: WorkSpec): Int
{
    // Every emission is logged, but only the first UnmetConstraints ends the wait; if the flow
    // completes without one, first() throws NoSuchElementException.
    return constraintsTracker.track(workSpec)
        .onEach { Log.d(TAG, "Constraints changed for $workSpec") }
        .filterIsInstance<UnmetConstraints>()
        .first()
        .reason
}
