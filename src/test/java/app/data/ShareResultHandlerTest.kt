/*
 * Checks that ShareResultHandler sends success with the stored share result only for its own
 * request code. A repeated result with that code still counts as handled but sends no second
 * answer.
 */
package app.data

import android.app.Activity
import com.aw.huda.Reply
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShareResultHandlerTest {
    @Test
    fun deliversTheShareResultOnceAndOnlyForItsRequestCode() {
        SharePlusPendingIntent.result = "com.example.chat/.ShareActivity"
        val reply = Reply()
        val handler = ShareResultHandler().apply { callback = reply }
        assertFalse(handler.onActivityResult(1, Activity.RESULT_OK, null))
        assertTrue(handler.onActivityResult(22643, Activity.RESULT_OK, null))
        // This second call returns true, yet answers still holds a single entry.
        assertTrue(handler.onActivityResult(22643, Activity.RESULT_OK, null))
        assertEquals(listOf(listOf("success", "com.example.chat/.ShareActivity")), reply.answers)
    }
}
