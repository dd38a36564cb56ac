/*
 * Runs PrayerWidgetHelper's library routines on small hand-built inputs and checks both their
 * results and their failure modes. The areas covered are protobuf wire decoding, MAC arithmetic,
 * little-endian integers, WAV chunk scanning, text formatting, durations and dates, channels and
 * futures, SQL statement handling, file and stream copying, view and parcel helpers, and Glance
 * modifiers applied to RemoteViews. The bytes and hex helpers build the inputs. Input is a
 * SeekableInput whose separate peek and skip cursors show how far a WAV scan consumed. Robolectric
 * provides the context, resources and views the helpers need.
 */
package app.prayer

import android.content.Context
import android.content.res.Resources
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.huda.async.FontIds
import app.huda.async.LayoutIds
import app.huda.async.ViewIds
import app.prayer.PrayerWidgetHelper as H
import appcompat.CompatTextView
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.IntArrayList
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageSchema
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite
import com.google.crypto.tink.shaded.protobuf.ArrayDecoders.Registers
import common.ByteReader
import dimensions.FixedSize
import dimensions.SizeSpec
import dimensions.WrapSize
import extractors.SeekableInput
import glance.TranslationContext
import glance.ViewInfo
import kotlin.time.DurationUnit
import kotlinx.coroutines.channels.BufferOverflow
import media.MalformedMediaException
import modifiers.ViewModifier
import modifiers.ViewVisibility
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.KindedCallback
import selection.TrackChoice
import semantics.SemanticsKeys
import semantics.SemanticsModifier
import sizing.HeightModifier
import sizing.PaddingModifier
import sizing.WidthModifier
import sqlite.SqlConnection
import sqlite.SqlStatement
import stream.DataSource
import ttml.TextStyle
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class PrayerWidgetHelperLibraryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Each int keeps only its low 8 bits, so values such as 0xAC and 0x80 fit in a byte.
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
    /**
     * Reads each pair of hex digits as one byte, so the string must have an even length.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test
    fun protobufWireDecoding() {
        val r = Registers()
        // For the varint 0xAC 0x02, the low seven bits 0x2C give 44 and the next byte adds 2 << 7
        // = 256; so 300 lands in int1 and the returned position is 2.
        assertEquals(2, H.decodeVarint32(bytes(0xAC, 0x02), 0, r))
        assertEquals(300, r.int1)
        // Four continuation bytes carry zero bits, and the last byte 0x10 puts a single 1 at bit 4
        // + 28 = 32; so long1 is 1 << 32 and the position is 5.
        assertEquals(5, H.decodeVarint64(bytes(0x80, 0x80, 0x80, 0x80, 0x10), 0, r))
        assertEquals(1L shl 32, r.long1)
        // A length prefix of 3 is followed by three bytes; those bytes go to object1 as a
        // ByteString, and the position moves past all four.
        assertEquals(4, H.decodeBytes(bytes(3, 'a'.code, 'b'.code, 'c'.code), 0, r))
        assertArrayEquals("abc".toByteArray(), (r.object1 as ByteString).toByteArray())
        val ints = IntArrayList()
        // field 1 repeated (150, 7), stopping before the tag of field 2
        assertEquals(4, H.decodeVarint32List(8, bytes(0x96, 0x01, 0x08, 0x07, 0x10, 0x01), 0, 6, ints, r))
        assertEquals(listOf(150, 7), ints)
        // group 5 (tag 43) holding field 1 = 150, closed by tag 44
        val group = bytes(0x08, 0x96, 0x01, 0x2C)
        val fields = UnknownFieldSetLite.newInstance()
        // Tag 43 is field 5 times 8 plus wire type 3. The group's field 1 is read, then the end
        // tag 44 (5 times 8 plus 4) at index 3 closes the group, and the call returns 4.
        assertEquals(4, H.decodeUnknownField(43, group, 0, 4, fields, r))
        val child = fields.values[0] as UnknownFieldSetLite
        assertEquals(listOf(43), fields.tags)
        // Varint values inside an unknown group are kept as Long, hence 150L.
        assertEquals(listOf<Any>(150L), child.values)
        val schema = MessageSchema()
        val message = schema.newInstance() as UnknownFieldSetLite
        // In this length-prefixed message, the prefix 3 covers tag 8 and the two-byte varint 150;
        // the message stores that value as an unknown field with tag 8.
        assertEquals(4, H.decodeMessage(message, schema, bytes(3, 0x08, 0x96, 0x01), 0, 4, r))
        assertEquals(listOf(8), message.tags)
        // The group decoder stops at the end tag 44 it is given and returns the position just
        // after it.
        assertEquals(4, H.decodeGroup(schema.newInstance(), schema, group, 0, 4, 44, r))
        // The depth goes back to 0 once the nested decodes finish successfully.
        assertEquals(0, r.recursionDepth)
        // The first byte is least significant, so bytes 1 and 0x80 give 0x80000001, which is
        // negative as an Int.
        assertEquals(0x80000001.toInt(), H.readIntLE(0, bytes(1, 0, 0, 0x80)))
        assertEquals(Long.MIN_VALUE + 1, H.readLongLE(0, bytes(1, 0, 0, 0, 0, 0, 0, 0x80)))

        // A length of 5 with only one byte after it is rejected rather than read past the array.
        assertThrows(InvalidProtocolBufferException::class.java) { H.decodeBytes(bytes(5, 'a'.code), 0, r) }
        assertThrows(InvalidProtocolBufferException::class.java) {
            // Here the declared length 5 runs past the limit of 4 passed in, which is also
            // rejected.
            H.decodeMessage(schema.newInstance(), schema, bytes(5, 0x08, 0x96, 0x01), 0, 4, r)
        }
        assertThrows(InvalidProtocolBufferException::class.java) {
            // A limit of 3 cuts the group off before its end tag at index 3, so decoding fails.
            H.decodeUnknownField(43, group, 0, 3, UnknownFieldSetLite.newInstance(), Registers())
        }
        // Starting at depth 99, entering the group exceeds the nesting limit, and the decoder
        // throws instead of going deeper.
        val deep = Registers().apply { recursionDepth = 99 }
        val error = assertThrows(InvalidProtocolBufferException::class.java) {
            H.decodeUnknownField(43, group, 0, 4, UnknownFieldSetLite.newInstance(), deep)
        }
        assertTrue(error.message!!.contains("too many levels of nesting"))
    }

    @Test
    fun macs() {
        // RFC 8439 section 2.5.2
        val key = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b")
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"),
            H.poly1305Mac(key, "Cryptographic Forum Research Group".toByteArray()))
        // A 16-byte key is refused because the MAC takes a 32-byte key.
        assertThrows(IllegalArgumentException::class.java) { H.poly1305Mac(ByteArray(16), ByteArray(1)) }
        // RFC 4493 subkeys K1 and K2 from L
        val k1 = H.doubleBlock(hex("7df76b0c1ab899b33e42f047b91b546f"))
        assertArrayEquals(hex("fbeed618357133667c85e08f7236a8de"), k1)
        assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), H.doubleBlock(k1))
        // Only 16-byte blocks are accepted.
        assertThrows(IllegalArgumentException::class.java) { H.doubleBlock(ByteArray(15)) }
        // The same bytes as the readIntLE case above are read as an unsigned Long: 2^31 + 1 =
        // 2147483649.
        assertEquals(2147483649L, H.readUnsignedIntLE(0, bytes(1, 0, 0, 0x80)))
        val out = ByteArray(4)
        // Only the low 32 bits are written: the 1 at bit 32 of 0x180000001 is dropped, leaving
        // bytes 1, 0, 0, 0x80.
        H.writeIntLE(out, 0x180000001L, 0)
        assertArrayEquals(bytes(1, 0, 0, 0x80), out)
    }

    /**
     * peek reads forward from its own cursor without consuming anything. skip consumes and resets
     * the peek cursor to the consumed position, so read counts exactly what a scan has skipped.
     */
    private class Input(val data: ByteArray) : SeekableInput {
        var read = 0
        private var peekAt = 0

        override fun peek(target: ByteArray, offset: Int, length: Int) {
            System.arraycopy(data, peekAt, target, offset, length)
            peekAt += length
        }

        override fun skip(length: Int) {
            read += length
            peekAt = read
        }
    }

    /**
     * A chunk header is four id bytes followed by the size as four little-endian bytes.
     */
    private fun chunk(id: String, size: Int) = id.toByteArray() + bytes(size, size shr 8, size shr 16, size shr 24)

    @Test
    fun wavHeaders() {
        // The layout is the RIFF header and WAVE form type, then a LIST chunk of size 3 with its
        // pad byte, then a four-byte data chunk.
        val wav = chunk("RIFF", 36) + "WAVE".toByteArray() + chunk("LIST", 3) + bytes(1, 2, 3, 0) + chunk("data", 4) +
            ByteArray(4)
        assertTrue(H.isWavFile(Input(wav)))
        // The form type after RIFF must be WAVE, and the first id must be RIFF.
        assertFalse(H.isWavFile(Input(chunk("RIFF", 4) + "AVI ".toByteArray())))
        assertFalse(H.isWavFile(Input(chunk("OggS", 4) + "WAVE".toByteArray())))
        val input = Input(wav).apply { skip(12) }
        // The scan starts just past the 12-byte RIFF header and skips the LIST header (8) and its
        // body with pad (4). It stops at 24, where the found chunk's header is peeked but not
        // consumed.
        val data = H.skipToChunk(0x64617461, input, ByteReader(8))
        assertEquals(4L, data.size)
        assertEquals(24, input.read) // the odd LIST chunk is skipped with its pad byte
        // A size field with all bits set, which is -1 as a signed int, is rejected as malformed
        // instead of being skipped.
        val huge = Input(chunk("junk", -1))
        assertThrows(MalformedMediaException::class.java) { H.skipToChunk(0x64617461, huge, ByteReader(8)) }
    }

    @Test
    fun textAndValues() {
        // With too few arguments, the unused %s stays in place.
        assertEquals("1 and %s", H.lenientFormat("%s and %s", 1))
        // Extra arguments are appended in square brackets, with null printed as null.
        assertEquals("a 1 [2, null]", H.lenientFormat("a %s", 1, 2, null))
        val bad = object {
            override fun toString(): String = throw IllegalStateException()
        }
        // A toString that throws is replaced by a marker naming the exception, so the formatting
        // call itself does not fail.
        assertTrue(H.lenientFormat("%s", bad).endsWith(" threw java.lang.IllegalStateException>"))
        assertEquals("limit value: 5", H.describeValue(5, "limit"))
        // Maps become a JSONObject and lists a JSONArray, and a null value is kept as JSON null.
        val json = H.wrapJson(mapOf("a" to listOf(1, "x"), "b" to null)) as JSONObject
        assertEquals("{\"a\":[1,\"x\"],\"b\":null}", json.toString())
        // A map with a non-string key cannot become a JSONObject, so the result is null.
        assertNull(H.wrapJson(mapOf(1 to "x")))
        assertTrue(H.charsEqual('a', 'A', true))
        assertFalse(H.charsEqual('a', 'A', false))
        // The no-break space counts as whitespace.
        assertTrue(H.isWhitespace('\u00A0'))
        assertFalse(H.isWhitespace('x'))
        // 36 is the top of the accepted range 2..36; 37 is rejected with the message below.
        H.checkRadix(36)
        assertEquals("radix 37 was not in valid range 2..36",
            assertThrows(IllegalArgumentException::class.java) { H.checkRadix(37) }.message)
        val builder = StringBuilder()
        // Writes n question marks separated by commas, the form of an SQL parameter list.
        H.appendPlaceholders(3, builder)
        assertEquals("?,?,?", builder.toString())
    }

    @Test
    fun time() {
        // The conversion truncates: 90 minutes is 1.5 hours, which gives 1.
        assertEquals(1L, H.convertDuration(90, DurationUnit.MINUTES, DurationUnit.HOURS))
        assertEquals(5_400_000L, H.toMillisSaturated(90, DurationUnit.MINUTES))
        // The exact value is too large, so the result saturates at Long.MAX_VALUE / 2 instead of
        // overflowing.
        assertEquals(4611686018427387903L, H.toMillisSaturated(Long.MAX_VALUE / 1000, DurationUnit.DAYS))
        // Nanoseconds are refused as the source unit.
        assertThrows(IllegalStateException::class.java) { H.toMillisSaturated(1, DurationUnit.NANOSECONDS) }
        val epoch = Date(0)
        // Adding zero minutes returns the same Date object, not a copy.
        assertSame(epoch, H.addMinutes(epoch, 0))
        assertEquals(90 * 60000L, H.addMinutes(epoch, 90).time)
        // 5.995 hours is 359.7 minutes, which rounds to 360 rather than truncating to 359; NaN
        // gives null.
        assertEquals(360, H.hoursToMinutes(5.995))
        assertNull(H.hoursToMinutes(Double.NaN))
        // 03:00 at UTC+3 is the epoch instant, so the offset is applied, not dropped.
        assertEquals(epoch, H.toDate(OffsetDateTime.of(1970, 1, 1, 3, 0, 0, 0, ZoneOffset.ofHours(3))))
    }

    @Test
    fun channelsAndFutures() {
        // Capacity -1 is kotlinx's CONFLATED, so each send replaces the buffered value and only 2
        // is received.
        val conflated = H.createChannel(-1, BufferOverflow.SUSPEND, 0).channel
        conflated.trySend(1)
        conflated.trySend(2)
        assertEquals(2, conflated.tryReceive().getOrNull())
        // A conflated channel accepts only the SUSPEND overflow policy, so DROP_LATEST is
        // rejected.
        assertThrows(IllegalArgumentException::class.java) { H.createChannel(-1, BufferOverflow.DROP_LATEST, 0) }
        // The block receives the completer, may complete it, and returns a tag that is stored on
        // the completer.
        val done = H.getFuture { it.set("done"); "tag" }
        assertEquals("done", done.delegate.get())
        assertEquals("tag", done.completer.tag)
        val failed = H.getFuture { throw IOException("no") }
        // An exception from the block fails the future, and get wraps it in ExecutionException.
        assertTrue(assertThrows(ExecutionException::class.java) { failed.delegate.get() }.cause is IOException)
    }

    @Test
    fun sql() {
        val db = SQLiteDatabase.create(null)
        var closed = 0
        // Each prepared statement runs its SQL when stepped and counts its close calls.
        val connection = SqlConnection { sql ->
            object : SqlStatement {
                override fun step(): Boolean {
                    db.execSQL(sql)
                    return false
                }

                override fun close() {
                    closed++
                }
            }
        }
        H.execSql(connection, "CREATE TABLE t (x INTEGER)")
        assertThrows(SQLException::class.java) { H.execSql(connection, "INSERT INTO missing VALUES (1)") }
        // Both statements were closed, including the one whose step threw, so execSql closes even
        // when step fails.
        assertEquals(2, closed)
        assertEquals("Error code: 19, message: constraint",
            assertThrows(SQLException::class.java) { H.throwSqlError("constraint", 19) }.message)
        // Without a message, only the error code is printed.
        assertEquals("Error code: 1", assertThrows(SQLException::class.java) { H.throwSqlError(null, 1) }.message)
        val holder = KindedCallback(28)
        val wrapper = H.wrapDatabase(holder, db)
        // The wrapper is cached in the holder: the same database returns the same wrapper, and a
        // different database replaces it.
        assertSame(wrapper, H.wrapDatabase(holder, db))
        val other = H.wrapDatabase(holder, SQLiteDatabase.create(null))
        assertNotSame(wrapper, other)
        assertSame(other, holder.value)
    }

    @Test
    fun filesAndStreams() {
        val file = H.createTempFontFile(context)!!
        assertTrue(file.name.startsWith(".font") && file.name.endsWith("-0"))
        assertTrue(H.copyStreamToFile(file, ByteArrayInputStream("abc".toByteArray())))
        assertEquals("abc", file.readText())
        // Copying onto a directory fails and returns false instead of throwing.
        assertFalse(H.copyStreamToFile(context.cacheDir, ByteArrayInputStream(ByteArray(1))))
        val mapped = H.mapFile(context, Uri.fromFile(file))!!
        assertEquals(3, mapped.remaining())
        assertEquals('a'.code.toByte(), mapped.get(0))
        // A missing file maps to null.
        assertNull(H.mapFile(context, Uri.fromFile(File(context.cacheDir, "missing"))))
        val font = File(context.cacheDir, "font.ttf")
        assertTrue(H.copyResourceToFile(font, context.resources, FontIds.amiri_bold))
        assertEquals(context.resources.openRawResource(FontIds.amiri_bold).use { it.readBytes().size }.toLong(), font.length())
        // Resource id 0 does not exist, and the lookup exception is passed on rather than turned
        // into false.
        assertThrows(Resources.NotFoundException::class.java) { H.copyResourceToFile(font, context.resources, 0) }
        val source = ByteArrayInputStream("xyz".toByteArray())
        // The DataSource read lambda is wrapped as an input stream that delivers all three bytes.
        assertEquals("xyz", H.buffer(DataSource { t, o, l -> source.read(t, o, l) }).readBytes().decodeToString())
        // An IOException from close is swallowed, so the test passes simply by not throwing.
        H.closeQuietly(Closeable { throw IOException() })
    }

    @Test
    fun viewsAndData() {
        val bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888)
        // EXIF orientation 2 produces a new mirrored bitmap of the same width and recycles the
        // source.
        val flipped = H.applyExifOrientation(bitmap, 2)
        assertNotSame(bitmap, flipped)
        assertEquals(2, flipped.width)
        assertTrue(bitmap.isRecycled)
        val unknown = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // 9 is outside EXIF's orientations 1 to 8, so the input bitmap comes back untouched.
        assertSame(unknown, H.applyExifOrientation(unknown, 9))

        val text = TextView(context)
        val group = FrameLayout(context).apply { addView(text) }
        // The typeface reaches TextViews nested inside the group.
        H.applyTypefaceRecursively(group, Typeface.MONOSPACE)
        assertSame(Typeface.MONOSPACE, text.typeface)
        val size = text.textSize
        // After scaling by 0.5 and then by 1.5, the size is half the original, so the second call
        // leaves it unchanged.
        H.scaleTextSizes(group, 0.5F)
        H.scaleTextSizes(group, 1.5F)
        assertEquals(size / 2, text.textSize, 0.01F)
        val compat = CompatTextView(context)
        // The layout params carry the view's own break strategy.
        assertEquals(compat.breakStrategy, H.buildTextLayoutParams(compat).params.breakStrategy)
        val callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = true
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = true
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = true
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        // For this view the callback comes back as is, not wrapped.
        assertSame(callback, H.wrapActionModeCallback(callback, text))
        H.setFontTopPadding(text, 100)
        // The top value becomes the first-baseline-to-top height.
        assertEquals(100, text.firstBaselineToTopHeight)
        H.setFontBottomPadding(text, 100)
        // The bottom padding is the requested value minus the font's bottom metric, so padding
        // plus descent below the last baseline equals 100.
        assertEquals(100 - text.paint.fontMetricsInt.bottom, text.paddingBottom)
        // Negative values are rejected.
        assertThrows(IllegalArgumentException::class.java) { H.setFontBottomPadding(text, -1) }

        val parcel = Parcel.obtain()
        H.writeNullableParcelable(parcel, Bundle().apply { putString("k", "v") })
        H.writeNullableParcelable(parcel, null)
        // Reads must follow the write order: the bundle first, then the null.
        parcel.setDataPosition(0)
        assertEquals("v", (H.readNullableParcelable(parcel, Bundle.CREATOR) as Bundle).getString("k"))
        assertNull(H.readNullableParcelable(parcel, Bundle.CREATOR))

        // Of the three tracks, only the one with Long.MAX_VALUE in the second array counts as
        // excluded; zeros do not.
        val fallback = H.fallbackOptions(TrackChoice(intArrayOf(1, 2, 3), longArrayOf(0, Long.MAX_VALUE, 0)))
        assertEquals(3, fallback.numberOfTracks)
        assertEquals(1, fallback.numberOfExcludedTracks)
        val styles = mapOf("a" to TextStyle().apply { attributes["color"] = "red" },
            "b" to TextStyle().apply { attributes["color"] = "blue"; attributes["bold"] = true })
        // A single style id returns that style object itself, not a copy.
        assertSame(styles["a"], H.resolveStyle(null, arrayOf("a"), styles))
        // With several ids, the styles are merged into a new one: the earlier style's red is kept
        // over the later blue, and bold is added.
        assertEquals(mapOf("color" to "red", "bold" to true), H.resolveStyle(null, arrayOf("a", "b"), styles).attributes)
        // An empty id list gives null.
        assertNull(H.resolveStyle(null, arrayOf(), styles))
        // The wrapped key equals a string preferences key of the same name.
        assertEquals(stringPreferencesKey("x"), H.keyOf("x").key)
    }

    @Test
    fun glanceModifiers() {
        val views = RemoteViews(context.packageName, LayoutIds.prayer_widget_empty)
        val id = ViewIds.prayer_widget_empty_title
        val semantics = SemanticsModifier()
        // The description parts are joined with a comma and a space.
        semantics.configuration.values[SemanticsKeys.CONTENT_DESCRIPTION] = listOf("Fajr", "5:00")
        fun side(dp: Float) = PaddingModifier.Side(dp, listOf())
        val modifiers = WidthModifier(FixedSize(100F)).then(HeightModifier(WrapSize.INSTANCE))
            .then(PaddingModifier(side(0F), side(4F), side(2F), side(0F), side(8F), side(0F)))
            .then(ViewVisibility.Gone).then(semantics)
        // This is the right-to-left context that the padding checks depend on.
        val rtl = TranslationContext(context, null, false, true)
        H.applyModifiers(rtl, views, modifiers, ViewInfo(id, -1))
        val view = views.apply(context, FrameLayout(context)).findViewById<TextView>(id)!!
        val density = context.resources.displayMetrics.density
        // Fixed sizes are given in dp and converted to pixels using the display density.
        assertEquals((100 * density).toInt(), view.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)
        assertEquals((8 * density).toInt(), view.paddingLeft) // right to left: the end padding is on the left
        assertEquals((4 * density).toInt(), view.paddingRight)
        assertEquals(View.GONE, view.visibility)
        assertEquals("Fajr, 5:00", view.contentDescription)
        assertThrows(ClassCastException::class.java) {
            // A modifier type the helper does not recognise fails with a cast error.
            H.applyModifiers(rtl, views, object : ViewModifier {}, ViewInfo(id, -1))
        }
        // The same modifiers are refused when the ViewInfo's second value is 7, whereas -1 is
        // accepted above.
        assertThrows(IllegalStateException::class.java) { H.applyModifiers(rtl, views, modifiers, ViewInfo(id, 7)) }
        // isFixedSize handles only the known SizeSpec kinds, so any other subclass falls through
        // its when.
        assertThrows(NoWhenBranchMatchedException::class.java) { H.isFixedSize(object : SizeSpec() {}) }
    }
}
