package app.worker

import android.util.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec

val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

// Suspends until the tracked constraints are no longer met and returns the reason
suspend fun awaitConstraintsNotMet(constraintsTracker: WorkConstraintsTracker, workSpec: WorkSpec): Int
{
    // Every emission is logged, but only the first ConstraintsNotMet ends the wait; if the flow
    // completes without one, first() throws NoSuchElementException.
    return constraintsTracker.track(workSpec)
        .onEach { Log.d(TAG, "Constraints changed for $workSpec") }
        .filterIsInstance<ConstraintsNotMet>()
        .first()
        .reason
}
