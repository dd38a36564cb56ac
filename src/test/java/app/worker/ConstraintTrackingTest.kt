/*
 * Tests awaitConstraintsNotMet, which suspends on a WorkConstraintsTracker until a WorkSpec's
 * constraints stop holding and then returns the stop reason. Battery state is set by sticky
 * broadcasts, and the main looper is idled so the platform trackers receive them. The tracker is
 * built from the test WorkManager's trackers, so the test WorkManager is initialised first.
 */
package app.worker

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConstraintTrackingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun send(intent: Intent) {
        // Sticky, so a battery tracker that registers after the send still receives the last
        // battery state.
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(intent)
        // Runs the receivers the broadcast queued on the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tracker(): WorkConstraintsTracker {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // WorkManagerImpl.getInstance needs the test WorkManager initialised by the line above, or
        // there are no trackers to read.
        return WorkConstraintsTracker(WorkManagerImpl.getInstance(context).trackers)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun waitsWhileChargingAndReturnsTheReasonOnUnplug() {
        send(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        val spec = WorkSpec("w", "W").apply {
            constraints = Constraints.Builder().setRequiresCharging(true).build()
        }
        // The Unconfined dispatcher starts the coroutine at once on this thread, so the tracker is
        // built and listening before the next line runs.
        val reason = CoroutineScope(Dispatchers.Unconfined).async { awaitConstraintsNotMet(tracker(), spec) }
        shadowOf(Looper.getMainLooper()).idle()
        // While the battery reports charging, the charging constraint holds, so no reason may be
        // returned yet.
        assertFalse(reason.isCompleted)
        send(Intent(BatteryManager.ACTION_DISCHARGING))
        // getCompleted throws if the deferred is still running, so the discharging broadcast must
        // finish the wait during send's looper idle.
        assertEquals(WorkInfo.STOP_REASON_CONSTRAINT_CHARGING, reason.getCompleted())
    }

    @Test
    fun specWithoutConstraintsNeverGivesAReason() {
        // With no constraints there is nothing to wait on, and the call ends with
        // NoSuchElementException instead of returning a reason.
        assertThrows(NoSuchElementException::class.java) {
            runBlocking { awaitConstraintsNotMet(tracker(), WorkSpec("w", "W")) }
        }
    }
}
