package plugin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.graphics.drawable.toBitmap
import app.launcher.LaunchableAppsLoader
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The launcher plug-in: answers "getLaunchableApps" with the other apps that can be launched. */
class LauncherPlugin(val context: Context) : MethodChannel.MethodCallHandler {
    /**
     * Runs on IO; the SupervisorJob keeps one failed load from cancelling later loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Labels and icons are loaded off the main thread; the loader answers on the main thread.
            "getLaunchableApps" -> scope.launch { LaunchableAppsLoader(this@LauncherPlugin, result).load() }
            else -> result.notImplemented()
        }
    }

    /** The icon as a PNG, Base64-encoded for the Dart side. */
    fun drawableToBase64(drawable: Drawable): String {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument 100 has no effect.
        drawable.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        // NO_WRAP leaves out line breaks, so the icon arrives as a single unbroken string.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
