/*
 * Robolectric tests for LauncherPlugin's getLaunchableApps call. install registers a fake launcher
 * activity with the shadow package manager, so a query for ACTION_MAIN with CATEGORY_LAUNCHER
 * resolves to it. The first test installs two apps out of label order and expects the reply list
 * sorted by label, each entry with a non-empty base64 icon. The second wraps the context so that
 * reaching the package manager throws, and expects one error reply carrying the code ERROR and the
 * exception's message.
 */
package plugin

import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.test.core.app.ApplicationProvider
import com.aw.huda.Reply
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherPluginTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun install(pkg: String, label: String) {
        val info = ResolveInfo().apply {
            // ResolveInfo.loadLabel returns nonLocalizedLabel when it is set, so the plugin sees
            // Zeta and Alpha as the app names.
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply {
                packageName = pkg
                name = "$pkg.Main"
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Each call adds another result for the same launcher intent, so two installs give two
        // resolvable apps.
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, info)
    }

    @Test
    fun listsTheOtherLaunchableAppsSortedByLabel() {
        install("com.example.zeta", "Zeta")
        install("com.example.alpha", "Alpha")
        val reply = Reply()
        LauncherPlugin(app).onMethodCall(MethodCall("getLaunchableApps", null), reply)
        @Suppress("UNCHECKED_CAST")
        val apps = reply.await()[1] as List<Map<String, String>>
        assertEquals(listOf("com.example.alpha", "com.example.zeta"), apps.map { it["packageId"] })
        assertEquals(listOf("Alpha", "Zeta"), apps.map { it["appName"] })
        assertTrue(apps.all { it["iconBase64"]!!.isNotEmpty() })
    }

    @Test
    fun aFailingPackageManagerAnswersOneErrorAndNoList() {
        val broken = object : ContextWrapper(app) {
            // Every package-manager access through this context throws, so the plugin must turn
            // the exception into an error reply.
            override fun getPackageManager(): PackageManager = throw IllegalStateException("package manager down")
        }
        val reply = Reply()
        LauncherPlugin(broken).onMethodCall(MethodCall("getLaunchableApps", null), reply)
        // The whole reply is this four-element list, so the call answers with the error once and
        // sends no app list.
        assertEquals(listOf("error", "ERROR", "package manager down", null), reply.await())
    }
}
