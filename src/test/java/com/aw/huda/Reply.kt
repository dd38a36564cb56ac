package com.aw.huda

import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf

/** Records a channel call's replies, as the Dart side would receive them. */
class Reply : MethodChannel.Result {
    /**
     * Replies may arrive on a thread other than the one polling in await().
     */
    val answers = CopyOnWriteArrayList<List<Any?>>()

    override fun success(result: Any?) { answers += listOf("success", result) }
    override fun error(code: String?, message: String?, details: Any?) { answers += listOf("error", code, message, details) }
    override fun notImplemented() { answers += listOf("notImplemented") }

    /** Runs the main looper until the (single) reply is in. */
    fun await(): List<Any?> {
        val end = System.currentTimeMillis() + 20_000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // The short sleep gives work on other threads time to post its reply between looper
            // runs.
            Thread.sleep(5)
        }
        // single() fails both when no reply came within 20 seconds and when more than one came.
        return answers.single()
    }
}
