/*
 * Collects the launcher activities of every app other than this one, keeps one per package, sorts
 * them with ResolveInfoComparator and turns each into a map of package id, label and base64 icon
 * for the Flutter side. The list, or the failure, is then sent through the single MethodChannel
 * result on the main dispatcher.
 */
package app.launcher

import android.content.Intent
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plugin.LauncherPlugin

class LaunchableAppsLoader(
    private val host: LauncherPlugin,
    private val sink: MethodChannel.Result,
) {
    suspend fun load() {
        val ctx = host.context
        try {
            val pm = ctx.packageManager
            val launchIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // Launcher activities of other apps, one entry per package.
            val resolveInfos = pm.queryIntentActivities(launchIntent, 0)
                .filter { it.activityInfo.packageName != ctx.packageName }
                .distinctBy { it.activityInfo.packageName }
                .sortedWith(ResolveInfoComparator(pm))

            val lst = resolveInfos.map { ri ->
                val pkg = ri.activityInfo.packageName
                val name = ri.loadLabel(pm).toString()
                val icon = ri.loadIcon(pm)
                // Icon encoding is delegated to the plugin, so any exception it throws ends the
                // whole load.
                val base64 = host.drawableToBase64(icon)
                mapOf("packageId" to pkg, "appName" to name, "iconBase64" to base64)
            }
            // Flutter expects result replies on the main thread, so this switch is needed whatever
            // dispatcher load was called on.
            withContext(Dispatchers.Main) { sink.success(lst) }
        } catch (e: Exception) {
            // Any failure reports no partial list, only the exception message, which may be null.
            withContext(Dispatchers.Main) { sink.error("ERROR", e.message, null) }
        }
    }
}
