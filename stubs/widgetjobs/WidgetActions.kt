// Stand-ins for GlanceAppWidgetReceiver's suspend lambdas (updateManager, update, resize, deleted, triggerAction), each handing its event to the widget through Glance's public API.
package widgetjobs

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.aw.huda.widget.HudaGlanceWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation

// Each takes, last, the continuation the lambda would be created with; callers pass null and the
// coroutine that runs it supplies its own.

/**
 * Glance's updateManager records the receiver in GlanceAppWidgetManager's store; its public API
 * records only GlanceAppWidgetReceiver subclasses, so there is nothing to hand on here.
 */
class WidgetEnabledAction(
    context: Context,
    receiver: HudaGlanceWidgetReceiver,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** Redraws each given widget. */
class WidgetUpdateAction(
    private val receiver: HudaGlanceWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = GlanceAppWidgetManager(context)
        appWidgetIds.map { id -> scope.async { receiver.glanceAppWidget.update(context, manager.getGlanceIdBy(id)) } }.awaitAll()
    }
}

/** New size options: the widget is redrawn, and Glance reads the options when it lays it out. */
class OptionsChangedAction(
    private val receiver: HudaGlanceWidgetReceiver,
    private val context: Context,
    private val appWidgetId: Int,
    private val options: Bundle,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The options are not passed on. Glance's own receiver hands them to the widget's resize.
        receiver.glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
    }
}

/** Tells the widget that each given instance was removed. */
class WidgetDeletedAction(
    private val receiver: HudaGlanceWidgetReceiver,
    private val context: Context,
    private val appWidgetIds: IntArray,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = GlanceAppWidgetManager(context)
        for (id in appWidgetIds) {
            receiver.glanceAppWidget.onDelete(context, manager.getGlanceIdBy(id))
        }
    }
}

/**
 * A lambda action of the widget was tapped. Glance runs lambdas inside its own session, which its
 * public API does not reach; QuoteAppWidget registers none (its tap starts the activity itself), so
 * the widget is only redrawn.
 */
class ActionTriggerAction(
    private val receiver: HudaGlanceWidgetReceiver,
    private val context: Context,
    private val appWidgetId: Int,
    private val actionKey: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.glanceAppWidget.update(context, GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId))
    }
}
