/*
 * Renders a home-screen prayer-times widget and also holds many unrelated static helpers.
 * updateWidget is the entry point. It reads the stored WidgetConfig and the host's size options,
 * picks a WidgetFamily from the dp size, and asks buildWidgetViews for a RemoteViews tree.
 * renderWidgetBitmap then inflates that tree locally and replaces it with a single bitmap.
 * buildWidgetViews chooses the empty, no-data, circular/rectangular, compact or hero layout,
 * taking prayer times from createPrayerCalculation through computePrayerTimes and
 * getNextPrayerSchedule. The static cachedTypeface is filled by buildWidgetViews and read by
 * setTextWithFont and renderWidgetBitmap, so text styling depends on that call coming first; the
 * other helpers cover protobuf wire decoding, Poly1305, WAV chunks, text layout, JSON wrapping,
 * channels and file or parcel utilities.
 */
package app.prayer;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.SystemClock;
import android.support.v4.media.session.t_2;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.huda.async.DrawableIds;
import app.huda.async.FontIds;
import app.huda.async.LayoutIds;
import app.huda.async.StringIds;
import app.huda.async.ViewIds;

import appcompat.CompatTextView;
import appcompat.TextBuilders;

import channels.ChannelDefaults;
import channels.OverflowChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import channels.QueueChannel;

import clickintents.ActionIntents;
import clickintents.IntentEditors;

import clicks.ClickAction;
import clicks.ClickModifier;

import collections.EmptyListValue;
import collections.IterableHelpers;
import collections.ListHelpers;
import collections.MapHelpers;

import com.aw.huda.MainActivity;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.IntArrayList;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageSchema;
import com.google.crypto.tink.shaded.protobuf.Schema;
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite;
import com.google.crypto.tink.shaded.protobuf.ArrayDecoders.Registers;
import com.google.crypto.tink.shaded.protobuf.Internal.ProtobufList;

import common.ByteReader;
import common.LogCompat;
import common.RemoteViewsApi31;
import common.StringHelpers;
import common.TypefaceSpans;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import digits.DigitStyle;

import dimensions.ExpandSize;
import dimensions.FillSize;
import dimensions.FixedSize;
import dimensions.SizeSpec;
import dimensions.WrapSize;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlin.NoWhenBranchMatchedException;

import extractors.SeekableInput;

import androidx.core.content.res.ResourcesCompat;

import updater.PrayerWidgetUpdater;

import futures.CancellationFuture;
import futures.FutureCompleter;
import futures.FutureResolver;
import futures.SafeFuture;

import glance.DimensionUtils;
import glance.GlanceHelpers;
import glance.GlanceIds;
import glance.GlanceLayouts;
import glance.ModifierCollector;
import glance.ModifiersApi31;
import glance.TranslationContext;
import glance.ViewInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import launch.BackgroundStartCompat;

import media.MalformedMediaException;

import methods.MethodByZone;
import methods.MethodParams;

import model.NodeSpec;

import modifiers.ViewModifier;
import modifiers.ViewVisibility;

import org.json.JSONArray;
import org.json.JSONObject;

import prayertimes.CalculationMethod;
import prayertimes.CalculationParams;
import prayertimes.CivilDate;
import prayertimes.Coordinates;
import prayertimes.HighLatitudeRule;
import prayertimes.Madhab;
import prayertimes.PrayerTimes;
import prayertimes.TimeOffsets;

import prayerwidget.DayOfWeekText;
import prayerwidget.DayPrayerTimes;
import prayerwidget.NameTimeIds;
import prayerwidget.NextPrayer;
import prayerwidget.NightTimes;
import prayerwidget.Prayer;
import prayerwidget.PrayerRowIds;
import prayerwidget.PreviousPrayer;
import prayerwidget.WidgetConfig;
import prayerwidget.WidgetConfigStore;
import prayerwidget.WidgetFamily;
import prayerwidget.WidgetStrings;
import prayerwidget.WidgetTheme;
import prayerwidget.ZoneResolver;

import prefs.PrefKey;

import ranges.IntStepIterator;
import ranges.IntStepRange;
import ranges.IntSteps;

import util.KindedCallback;

import selection.TrackChoice;

import semantics.SemanticsModifier;
import semantics.SemanticsKeys;

import sizing.HeightModifier;
import sizing.PaddingModifier;
import sizing.WidthModifier;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import stream.DataSource;
import stream.SourceBuffer;

import strings.StringFunctions;

import text.TextMetricsParams;

import textcompat.TextViewApi28;

import textwidget.SelectionCallbackWrapper;

import themes.WidgetThemes;

import ttml.TextStyle;

import kotlin.Unit;
import tuples.ValuePair;

import upstream.FallbackInfo;

import wav.WavChunkHeader;

/**
 * The class is abstract only because of the six instance methods at the end; all widget and helper
 * logic is static and needs no instance.
 */
public abstract class PrayerWidgetHelper {
  /**
   * Loaded lazily from the bundled font resource by buildWidgetViews and shared by every later
   * call in the process. It stays null when the context is restricted or loading yields null. In
   * that case setTextWithFont sets plain text and applyTypefaceRecursively does nothing.
   */
  public static Typeface cachedTypeface;

  /**
   * Converts through java.util.concurrent.TimeUnit, so the result truncates toward zero and
   * saturates at the long limits the way TimeUnit.convert does. Example: 1500 milliseconds to
   * seconds gives 1.
   */
  public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
    return DurationUnitKt.toTimeUnit(targetUnit).convert(value, DurationUnitKt.toTimeUnit(sourceUnit));
  }

  /**
   * Performs one full refresh of a single widget id: config, size in dp, family, views, then
   * bitmap render. Any exception in these steps is caught and logged. When that happens before
   * updateAppWidget, nothing is pushed to the host for this id.
   */
  public static void updateWidget(Context context, AppWidgetManager manager, int appWidgetId) {
    try {
      WidgetConfig config = WidgetConfigStore.load(context);
      Bundle options = manager.getAppWidgetOptions(appWidgetId);
      // The host reports sizes in dp, and getWidgetSizeDp picks which of the min/max values to use
      // from the current orientation.
      ValuePair rawSize = getWidgetSizeDp(context, options);
      int rawWidth = ((Number) rawSize.first).intValue();
      int rawHeight = ((Number) rawSize.second).intValue();
      int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
      int stableDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
      ValuePair size;
      // The rescale runs only when both densities are known and differ. Example: densityDpi 480
      // against a stable 420 gives a ratio of about 1.143, so a raw 300x200 size becomes 343x229
      // after rounding.
      if (stableDpi > 0 && densityDpi > 0 && densityDpi != stableDpi) {
        // Rescale the dp size from the current density to the stable density
        float ratio = (float) densityDpi / stableDpi;
        float scaledWidth = rawWidth * ratio;
        // Math.round would turn NaN into 0 without notice; this check throws instead, and the
        // outer catch logs the failed update.
        if (Float.isNaN(scaledWidth)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        Integer width = Math.round(scaledWidth);
        float scaledHeight = rawHeight * ratio;
        if (Float.isNaN(scaledHeight)) {
          throw new IllegalArgumentException("Cannot round NaN value.");
        }
        Integer height = Math.round(scaledHeight);
        size = new ValuePair(width, height);
      } else {
        Integer width = rawWidth;
        Integer height = rawHeight;
        size = new ValuePair(width, height);
      }
      int widthDp = ((Number) size.first).intValue();
      int heightDp = ((Number) size.second).intValue();
      float widthValue = widthDp;
      float heightValue = heightDp;
      WidgetFamily family;
      // The thresholds are tested in order, so width decides first: anything under 120dp wide is
      // CIRCULAR whatever its height. Example: 250x160 is not under 150 tall, not 340 on both
      // axes, and 250 is at least 240, so it is MEDIUM; 200x400 falls through to SMALL. A zero or
      // negative dimension, as when the host has reported nothing, gives MEDIUM.
      if (!(widthValue <= 0.0F) && !(heightValue <= 0.0F)) {
        if (widthValue < 120.0F) {
          family = WidgetFamily.CIRCULAR;
        } else if (heightValue < 150.0F) {
          family = WidgetFamily.RECTANGULAR;
        } else if (widthValue >= 340.0F && heightValue >= 340.0F) {
          family = WidgetFamily.LARGE;
        } else if (widthValue >= 240.0F) {
          family = WidgetFamily.MEDIUM;
        } else {
          family = WidgetFamily.SMALL;
        }
      } else {
        family = WidgetFamily.MEDIUM;
      }
      // These four raw options feed only the debug log below; the family was already chosen from
      // the rescaled size.
      int minWidth = options.getInt("appWidgetMinWidth");
      int maxWidth = options.getInt("appWidgetMaxWidth");
      int minHeight = options.getInt("appWidgetMinHeight");
      int maxHeight = options.getInt("appWidgetMaxHeight");
      float density = context.getResources().getDisplayMetrics().density;
      Log.d("PrayerWidgetUpdater",
        "[" + appWidgetId + "] size=" + widthDp + "x" + heightDp + "dp(raw " + rawWidth + "x" + rawHeight
          + ") family=" + family + " minW=" + minWidth + " maxW=" + maxWidth + " minH=" + minHeight + " maxH="
          + maxHeight + " density=" + density);
      // A theme reaches the renderer only when both coordinates exist. With a null theme,
      // renderWidgetBitmap neither redraws the background at full size nor runs its text-shrinking
      // passes.
      WidgetTheme theme = config.latitude != null && config.longitude != null
        ? WidgetThemes.resolve(context, config) : null;
      // buildWidgetViews produces the layout tree and renderWidgetBitmap flattens it into one
      // image. renderWidgetBitmap hands back the unflattened tree when the pixel size is zero or
      // rendering throws.
      manager.updateAppWidget(appWidgetId,
        renderWidgetBitmap(context, buildWidgetViews(context, config, family), widthDp, heightDp, theme));
    } catch (Exception e) {
      Log.e("PrayerWidgetUpdater", "Update failed for " + appWidgetId, e);
    }
  }

  /** Milliseconds in {@code value} units, saturated at 4611686018427387903. */
  public static final long toMillisSaturated(long value, DurationUnit unit) {
    long multiplier;
    // Ordinals 2 to 6 are the Kotlin DurationUnit constants MILLISECONDS through DAYS, and each
    // multiplier is that unit's length in milliseconds. Nanoseconds and microseconds reach the
    // default and throw, because they have no whole-millisecond multiplier.
    switch (unit.ordinal()) {
      case 2:
        multiplier = 1L;
        break;
      case 3:
        multiplier = 1000L;
        break;
      case 4:
        multiplier = 60000L;
        break;
      case 5:
        multiplier = 3600000L;
        break;
      case 6:
        multiplier = 86400000L;
        break;
      default:
        throw new IllegalStateException("Wrong unit for millisMultiplier: " + unit);
    }
    // Zero and the factor 1 on either side are answered directly without the bit-length test.
    if (value == 0L) {
      return 0L;
    }
    if (value == 1L) {
      if (multiplier <= 4611686018427387903L) {
        return multiplier;
      }
    } else if (multiplier == 1L) {
      if (value <= 4611686018427387903L) {
        return value;
      }
    } else {
      // bits is the sum of both operands' bit lengths, which bounds the product's bit length.
      // Below 63 the product is under 2^62 and fits under the cap without a check. At exactly 63
      // it still fits a signed long and is compared; above that the cap is returned. Example: 90
      // minutes is 7 + 16 = 23 bits and gives 5400000. 10^15 days is 50 + 27 = 77 bits and gives
      // the cap.
      int bits = 128 - Long.numberOfLeadingZeros(value) - Long.numberOfLeadingZeros(multiplier);
      if (bits < 63) {
        return value * multiplier;
      }
      if (bits <= 63) {
        long product = value * multiplier;
        if (product <= 4611686018427387903L) {
          return product;
        }
      }
    }
    // Reached when no fast path returned; the cap is 2^62 - 1, not Long.MAX_VALUE.
    return 4611686018427387903L;
  }

  /**
   * Converts arbitrary Java values into values org.json accepts, recursing into collections,
   * arrays and maps. null becomes JSONObject.NULL. JSON containers, boxed primitives and strings
   * pass through, and other java.* objects become their toString. Anything else, or any conversion
   * that throws, yields null.
   */
  public static Object wrapJson(Object value) {
    if (value == null) {
      return JSONObject.NULL;
    }
    if (value instanceof JSONArray) {
      return value;
    }
    if (value instanceof JSONObject) {
      return value;
    }
    // JSONObject.NULL is not itself a JSONObject instance, so it needs this separate equality
    // check to pass through unchanged.
    if (value.equals(JSONObject.NULL)) {
      return value;
    }
    try {
      if (value instanceof Collection) {
        JSONArray array = new JSONArray();
        for (Object item : (Collection) value) {
          array.put(wrapJson(item));
        }
        return array;
      }
      if (value.getClass().isArray()) {
        JSONArray array = new JSONArray();
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
          array.put(wrapJson(Array.get(value, i)));
        }
        return array;
      }
      // Keys are cast to String; a map with any other key type fails the cast, the catch below
      // swallows it, and the whole map becomes null.
      if (value instanceof Map) {
        JSONObject object = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
          object.put((String) entry.getKey(), wrapJson(entry.getValue()));
        }
        return object;
      }
      if (value instanceof Boolean || value instanceof Byte || value instanceof Character || value instanceof Double
        || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short) {
        return value;
      }
      if (value instanceof String) {
        return value;
      }
      // Example: a java.util.Date becomes its toString text, while an object of an application
      // class falls through to null.
      if (value.getClass().getPackage().getName().startsWith("java.")) {
        return value.toString();
      }
    } catch (Exception ignored) {
      // Values that cannot be converted become null
    }
    return null;
  }

  /**
   * The raw resource stream is closed in finally whether the copy succeeds, fails or throws. A bad
   * resId throws from openRawResource, and this method does not catch it.
   */
  public static boolean copyResourceToFile(File file, Resources resources, int resId) {
    InputStream stream = null;
    try {
      stream = resources.openRawResource(resId);
      return copyStreamToFile(file, stream);
    } finally {
      closeQuietly(stream);
    }
  }

  /**
   * Wraps only on API 26 and 27, and never twice: null or an existing SelectionCallbackWrapper is
   * returned as is, as is any callback on other versions.
   */
  public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 26 && sdk <= 27 && !(callback instanceof SelectionCallbackWrapper) && callback != null) {
      return new SelectionCallbackWrapper(callback, view);
    }
    return callback;
  }

  /**
   * Allows disk writes under StrictMode on the calling thread and restores the earlier policy in
   * finally, whatever the outcome. The target file is truncated rather than appended to. An
   * IOException is logged and reported as false, and the input stream is left open for the caller
   * to close.
   */
  public static boolean copyStreamToFile(File file, InputStream stream) {
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
    FileOutputStream output = null;
    try {
      output = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024];
      // Copies in 1 KiB chunks until read returns -1; a read of 0 bytes simply loops again.
      while (true) {
        int read = stream.read(buffer);
        if (read == -1) {
          break;
        }
        output.write(buffer, 0, read);
      }
      return true;
    } catch (IOException e) {
      Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
      return false;
    } finally {
      closeQuietly(output);
      StrictMode.setThreadPolicy(policy);
    }
  }

  /**
   * Writes a presence flag of 1 or 0 before the object. readNullableParcelable expects exactly
   * this layout, so the two must change together; the flags passed to writeToParcel are always 0.
   */
  public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
    if (parcelable != null) {
      parcel.writeInt(1);
      parcelable.writeToParcel(parcel, 0);
      return;
    }
    parcel.writeInt(0);
  }

  /**
   * Counts the tracks excluded at the current elapsedRealtime instant. The first two FallbackInfo
   * arguments are fixed at 1 and 0, and only the total and excluded counts vary.
   */
  public static FallbackInfo fallbackOptions(TrackChoice selection) {
    long now = SystemClock.elapsedRealtime();
    int trackCount = selection.tracks.length;
    int excludedCount = 0;
    for (int i = 0; i < trackCount; i++) {
      if (selection.isExcluded(now, i)) {
        excludedCount++;
      }
    }
    return new FallbackInfo(1, 0, trackCount, excludedCount);
  }

  /**
   * Example: label "width" and value 5 give "width value: 5"; a null value prints as "null".
   */
  public static String describeValue(Object value, String label) {
    return label + " value: " + value;
  }

  /** Doubles a 16-byte block in GF(2^128): shift left by one, xor 0x87 into the last byte on carry. */
  public static byte[] doubleBlock(byte[] block) {
    if (block.length != 16) {
      throw new IllegalArgumentException("value must be a block.");
    }
    byte[] result = new byte[16];
    for (int i = 0; i < 16; i++) {
      // Each output byte is its own byte shifted left plus the top bit of the following byte. Byte
      // 15 has no following byte, so its low bit stays 0 until the reduction step.
      byte shifted = result[i] = (byte) (block[i] << 1 & 0xfe);
      if (i < 15) {
        result[i] = (byte) ((byte) (block[i + 1] >> 7 & 1) | shifted);
      }
    }
    byte last = result[15];
    // block[0] >> 7 sign-extends to all ones when the top bit was set and to zero otherwise, so
    // masking with 0x87 gives 0x87 or 0 without a branch. Example: 0x80 followed by fifteen zero
    // bytes doubles to fifteen zero bytes followed by 0x87.
    result[15] = (byte) ((byte) (block[0] >> 7 & 0x87) ^ last);
    return result;
  }

  /**
   * Reads a varint length and that many bytes starting at position. The ByteString goes into
   * registers.object1, and the index after the bytes is returned. A negative length, or one
   * reaching past data.length, throws before anything is stored.
   */
  public static int decodeBytes(byte[] data, int position, Registers registers) throws InvalidProtocolBufferException {
    int offset = decodeVarint32(data, position, registers);
    int length = registers.int1;
    if (length < 0) {
      throw InvalidProtocolBufferException.negativeSize();
    }
    if (length > data.length - offset) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    // A zero length stores ByteString.EMPTY in registers.object1 and does not call copyFrom.
    if (length == 0) {
      registers.object1 = ByteString.EMPTY;
      return offset;
    }
    registers.object1 = ByteString.copyFrom(data, offset, length);
    return offset + length;
  }

  /**
   * Assembles four bytes little-endian into a signed int. Example: bytes 01 02 03 04 give
   * 0x04030201. position + 3 must lie inside data.
   */
  public static int readIntLE(int position, byte[] data) {
    int low = data[position] & 0xff | (data[position + 1] & 0xff) << 8 | (data[position + 2] & 0xff) << 16;
    return (data[position + 3] & 0xff) << 24 | low;
  }

  /**
   * Same as readIntLE over eight bytes. The 0xffL masks keep each byte unsigned before shifting,
   * so a byte such as 0x80 does not sign-extend into the higher bits.
   */
  public static long readLongLE(int position, byte[] data) {
    long low = data[position] & 0xffL | (data[position + 1] & 0xffL) << 8 | (data[position + 2] & 0xffL) << 16
      | (data[position + 3] & 0xffL) << 24 | (data[position + 4] & 0xffL) << 32
      | (data[position + 5] & 0xffL) << 40 | (data[position + 6] & 0xffL) << 48;
    return (data[position + 7] & 0xffL) << 56 | low;
  }

  /**
   * Decodes a run of repeated length-delimited messages that share one tag. The first message is
   * read at position with its tag already consumed. The loop then peeks each following tag and
   * continues only while it equals tag. Every message is made immutable before it is added to the
   * list and placed in registers.object1.
   */
  public static int decodeMessageList(Schema schema, int tag, byte[] data, int position, int limit, ProtobufList list,
      Registers registers) throws InvalidProtocolBufferException {
    Object message = schema.newInstance();
    int next = decodeMessage(message, schema, data, position, limit, registers);
    schema.makeImmutable(message);
    registers.object1 = message;
    list.add(message);
    while (next < limit) {
      int afterTag = decodeVarint32(data, next, registers);
      // On a different tag the loop stops without consuming it: next still points at that tag
      // rather than at afterTag, so the caller reads that field next.
      if (tag != registers.int1) {
        break;
      }
      Object nextMessage = schema.newInstance();
      next = decodeMessage(nextMessage, schema, data, afterTag, limit, registers);
      schema.makeImmutable(nextMessage);
      registers.object1 = nextMessage;
      list.add(nextMessage);
    }
    return next;
  }

  /**
   * Stores one field the schema does not know, switching on the low three tag bits, the wire type.
   * Field number 0 is rejected. Varint, fixed64, length-delimited, group and fixed32 values are
   * kept in unknownFields under their tag, and wire types 4, 6 and 7 throw. The returned index is
   * just after the field.
   */
  public static int decodeUnknownField(int tag, byte[] data, int position, int limit,
      UnknownFieldSetLite unknownFields, Registers registers) throws InvalidProtocolBufferException {
    if (tag >>> 3 == 0) {
      throw InvalidProtocolBufferException.invalidTag();
    }
    switch (tag & 7) {
      case 0: {
        int next = decodeVarint64(data, position, registers);
        unknownFields.storeField(tag, registers.long1);
        return next;
      }
      case 1:
        // Fixed64 and fixed32 values are stored as read little-endian, advancing position by 8 or
        // 4 bytes.
        unknownFields.storeField(tag, readLongLE(position, data));
        return position + 8;
      case 2: {
        int offset = decodeVarint32(data, position, registers);
        int length = registers.int1;
        if (length < 0) {
          throw InvalidProtocolBufferException.negativeSize();
        }
        if (length > data.length - offset) {
          throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (length == 0) {
          unknownFields.storeField(tag, ByteString.EMPTY);
        } else {
          unknownFields.storeField(tag, ByteString.copyFrom(data, offset, length));
        }
        return offset + length;
      }
      case 3: {
        UnknownFieldSetLite child = UnknownFieldSetLite.newInstance();
        // The matching end tag has the same field number with wire type 4. Example: start tag 0x0B
        // (field 1, type 3) expects end tag 0x0C.
        int endGroupTag = tag & ~7 | 4;
        // registers.recursionDepth rises by one per nested group and must come back down on the normal path.
        // Reaching 100 throws before any child field is read.
        if (++registers.recursionDepth >= 100) {
          throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int lastTag = 0;
        // Nested fields go into the child set by recursion until the end tag appears; the end
        // tag's bytes are consumed, so position lands after it.
        while (position < limit) {
          position = decodeVarint32(data, position, registers);
          lastTag = registers.int1;
          if (lastTag == endGroupTag) {
            break;
          }
          position = decodeUnknownField(lastTag, data, position, limit, child, registers);
        }
        registers.recursionDepth--;
        // Overrunning limit, or reaching it without having seen the end tag, makes the group
        // invalid.
        if (position > limit || lastTag != endGroupTag) {
          throw InvalidProtocolBufferException.invalidEndTag();
        }
        unknownFields.storeField(tag, child);
        return position;
      }
      case 5:
        unknownFields.storeField(tag, readIntLE(position, data));
        return position + 4;
      default:
        throw InvalidProtocolBufferException.invalidTag();
    }
  }

  /** Continues a varint32 whose first byte (without its continuation bit) is {@code firstByte}. */
  public static int decodeVarint32Tail(int firstByte, byte[] data, int position, Registers registers) {
    // Example: the bytes AC 02 give first byte 0x2C, then 0x2C | 2 << 7 = 300. The result is
    // stored in registers.int1 and the return value is the index after the last byte read.
    int value = firstByte & 0x7f;
    int next = position + 1;
    byte current = data[position];
    // A non-negative byte has no continuation bit and ends the varint; each further byte adds
    // seven more bits.
    if (current >= 0) {
      registers.int1 = value | current << 7;
      return next;
    }
    value |= (current & 0x7f) << 7;
    next = position + 2;
    current = data[position + 1];
    if (current >= 0) {
      registers.int1 = value | current << 14;
      return next;
    }
    value |= (current & 0x7f) << 14;
    next = position + 3;
    current = data[position + 2];
    if (current >= 0) {
      registers.int1 = value | current << 21;
      return next;
    }
    value |= (current & 0x7f) << 21;
    int index = position + 4;
    current = data[position + 3];
    if (current >= 0) {
      registers.int1 = value | current << 28;
      return index;
    }
    // The fifth byte is shifted by 28, so only its low four bits survive in the 32-bit result.
    value |= (current & 0x7f) << 28;
    // Skip the remaining bytes of an over-long varint
    int end;
    // Stops at the first byte whose high bit is clear; those extra bytes add nothing to the value
    // and are only passed over.
    while (true) {
      end = index + 1;
      if (data[index] >= 0) {
        break;
      }
      index = end;
    }
    registers.int1 = value;
    return end;
  }

  /**
   * One-byte values are handled inline. A longer value passes its first byte, still carrying the
   * continuation bit, to decodeVarint32Tail, which masks it with 0x7f. Example: byte 0x05 stores 5
   * and returns position + 1.
   */
  public static int decodeVarint32(byte[] data, int position, Registers registers) {
    int next = position + 1;
    byte first = data[position];
    if (first >= 0) {
      registers.int1 = first;
      return next;
    }
    return decodeVarint32Tail(first, data, next, registers);
  }

  /**
   * Decodes unpacked repeated int32 values the same way decodeMessageList decodes messages,
   * reading while the next tag equals tag. The list must be an IntArrayList, or the cast fails.
   */
  public static int decodeVarint32List(int tag, byte[] data, int position, int limit, ProtobufList list, Registers registers) {
    IntArrayList intList = (IntArrayList) list;
    int next = decodeVarint32(data, position, registers);
    intList.addInt(registers.int1);
    while (next < limit) {
      int afterTag = decodeVarint32(data, next, registers);
      if (tag != registers.int1) {
        break;
      }
      next = decodeVarint32(data, afterTag, registers);
      intList.addInt(registers.int1);
    }
    return next;
  }

  /**
   * A varint of up to 64 bits is decoded into registers.long1. The returned index is just past the
   * last byte that had no continuation bit.
   */
  public static int decodeVarint64(byte[] data, int position, Registers registers) {
    int next = position + 1;
    long first = data[position];
    if (first >= 0L) {
      registers.long1 = first;
      return next;
    }
    int index = position + 2;
    byte current = data[next];
    // The first two bytes are combined before the loop, and each later byte is shifted seven bits
    // further. Example: bytes 80 80 01 decode to 1 << 14 = 16384, and position + 3 is returned.
    long value = first & 0x7fL | (long) (current & 0x7f) << 7;
    int shift = 7;
    while (current < 0) {
      current = data[index];
      shift += 7;
      value |= (long) (current & 0x7f) << shift;
      index++;
    }
    registers.long1 = value;
    return index;
  }

  /**
   * Compares the upper-case forms, then the lower case of those upper-case forms, so letters whose
   * case mappings differ between directions still match. Example: 'a' and 'A' match only when
   * ignoreCase is true.
   */
  public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
    if (first == second) {
      return true;
    }
    if (!ignoreCase) {
      return false;
    }
    char upperFirst = Character.toUpperCase(first);
    char upperSecond = Character.toUpperCase(second);
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
  }

  /**
   * Prepares the SQL, runs one step and closes the statement. On failure the throwable is passed
   * to closeFinally and then rethrown unchanged; on success closeFinally gets null.
   */
  public static final void execSql(SqlConnection connection, String sql) {
    SqlStatement statement = connection.prepare(sql);
    try {
      statement.step();
    } catch (Throwable e) {
      GlanceHelpers.closeFinally(statement, e);
      throw e;
    }
    GlanceHelpers.closeFinally(statement, null);
  }

  /**
   * Builds a completer and its SafeFuture, links them both ways, and hands the completer to the
   * resolver. The tag starts as the resolver's class and is replaced by any non-null tag
   * attachCompleter returns. If attachCompleter throws, the exception is set on the future's
   * delegate, so the caller gets a failed future rather than an exception.
   */
  public static SafeFuture getFuture(FutureResolver resolver) {
    FutureCompleter completer = new FutureCompleter();
    completer.cancellationFuture = new CancellationFuture();
    SafeFuture future = new SafeFuture(completer);
    completer.future = future;
    completer.tag = resolver.getClass();
    try {
      Object tag = resolver.attachCompleter(completer);
      if (tag != null) {
        completer.tag = tag;
      }
    } catch (Exception e) {
      future.delegate.setException(e);
    }
    return future;
  }

  /**
   * Names include the process and thread ids, so concurrent threads try different names. Up to 100
   * suffixes are tried with createNewFile, which fails when the name exists. Returns null when
   * there is no cache directory or every attempt fails; the created file is not deleted here.
   */
  public static File createTempFontFile(Context context) {
    File cacheDir = context.getCacheDir();
    if (cacheDir == null) {
      return null;
    }
    String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
    for (int i = 0; i < 100; i++) {
      File file = new File(cacheDir, prefix + i);
      try {
        if (file.createNewFile()) {
          return file;
        }
      } catch (IOException ignored) {
        // Try the next name
      }
    }
    return null;
  }

  /**
   * On API 28 and later the parameters come straight from the view. Earlier versions rebuild them
   * from a copy of the paint, the break strategy, the hyphenation frequency and a direction
   * heuristic chosen below, starting from first-strong LTR.
   */
  public static TextMetricsParams buildTextLayoutParams(CompatTextView textView) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 28) {
      return new TextMetricsParams(TextViewApi28.textMetricsParams(textView));
    }
    TextPaint paint = new TextPaint(textView.getPaint());
    TextDirectionHeuristic direction = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    int breakStrategy = textView.getBreakStrategy();
    int hyphenationFrequency = textView.getHyphenationFrequency();
    // Password fields are always laid out left to right.
    if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
      direction = TextDirectionHeuristics.LTR;
    } else if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
      byte directionality = Character.getDirectionality(
        TextViewApi28.digitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0].codePointAt(0));
      direction = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
        : TextDirectionHeuristics.RTL;
    } else {
      boolean rtlLayout = textView.getLayoutDirection() == 1;
      // The cases follow the View.TEXT_DIRECTION constants: 2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6
      // first-strong LTR (kept as the default), 7 first-strong RTL. Inherit, first-strong and any
      // other value use FIRSTSTRONG_RTL only when the view's layout direction is RTL.
      switch (textView.getTextDirection()) {
        case 2:
          direction = TextDirectionHeuristics.ANYRTL_LTR;
          break;
        case 3:
          direction = TextDirectionHeuristics.LTR;
          break;
        case 4:
          direction = TextDirectionHeuristics.RTL;
          break;
        case 5:
          direction = TextDirectionHeuristics.LOCALE;
          break;
        case 6:
          break;
        case 7:
          direction = TextDirectionHeuristics.FIRSTSTRONG_RTL;
          break;
        default:
          if (rtlLayout) {
            direction = TextDirectionHeuristics.FIRSTSTRONG_RTL;
          }
          break;
      }
    }
    return new TextMetricsParams(paint, direction, breakStrategy, hyphenationFrequency);
  }

  /**
   * Reuses the wrapper cached in refHolder while it still wraps the same SQLiteDatabase. A
   * different database replaces the cached wrapper, so the holder always tracks the latest one
   * passed in.
   */
  public static FrameworkSQLiteDatabase wrapDatabase(KindedCallback refHolder, SQLiteDatabase database) {
    FrameworkSQLiteDatabase cached = (FrameworkSQLiteDatabase) refHolder.value;
    if (cached != null && cached.isDelegate(database)) {
      return cached;
    }
    FrameworkSQLiteDatabase wrapper = new FrameworkSQLiteDatabase(database);
    refHolder.value = wrapper;
    return wrapper;
  }

  /**
   * Only FixedSize counts as fixed. The three keyword sizes and null return false, and any other
   * SizeSpec subtype throws, so a new size type needs a branch here.
   */
  public static final boolean isFixedSize(SizeSpec size) {
    if (size instanceof FixedSize) {
      return true;
    }
    boolean known = Intrinsics.areEqual(size, ExpandSize.INSTANCE)
      || Intrinsics.areEqual(size, FillSize.INSTANCE)
      || Intrinsics.areEqual(size, WrapSize.INSTANCE)
      || size == null;
    if (!known) {
      throw new NoWhenBranchMatchedException();
    }
    return false;
  }

  /**
   * Accepts both Java whitespace and Unicode space separators, so a no-break space U+00A0, which
   * Character.isWhitespace rejects, still counts.
   */
  public static final boolean isWhitespace(char c) {
    return Character.isWhitespace(c) || Character.isSpaceChar(c);
  }

  /**
   * The 2 bit of defaultsMask marks the overflow argument as defaulted and forces SUSPEND.
   * Capacity -2 is the buffered default, -1 conflated, 0 rendezvous and Integer.MAX_VALUE
   * unlimited; other values become buffers of that size.
   */
  public static QueueChannel createChannel(int capacity, BufferOverflow overflow, int defaultsMask) {
    if ((defaultsMask & 2) != 0) {
      overflow = BufferOverflow.SUSPEND;
    }
    switch (capacity) {
      case -2:
        if (overflow == BufferOverflow.SUSPEND) {
          return new QueueChannel(ChannelDefaults.DEFAULT_CAPACITY);
        }
        // A non-suspending policy with the default or rendezvous capacity gets a one-slot channel
        // using that policy.
        return new OverflowChannel(1, overflow);
      case -1:
        if (overflow != BufferOverflow.SUSPEND) {
          throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        }
        // Conflated means one slot that drops the oldest element, and it accepts no explicit
        // overflow policy other than SUSPEND.
        return new OverflowChannel(1, BufferOverflow.DROP_OLDEST);
      case 0:
        if (overflow == BufferOverflow.SUSPEND) {
          return new QueueChannel(0);
        }
        return new OverflowChannel(1, overflow);
      case Integer.MAX_VALUE:
        return new QueueChannel(Integer.MAX_VALUE);
      default:
        if (overflow == BufferOverflow.SUSPEND) {
          return new QueueChannel(capacity);
        }
        return new OverflowChannel(capacity, overflow);
    }
  }

  /** Replaces each "%s" with the next argument; leftover arguments are appended in brackets. */
  public static String lenientFormat(String template, Object... args) {
    int argIndex = 0;
    // Every argument is first turned into a string. A toString that throws is logged and replaced
    // by a marker naming the class and identity hash, so one bad argument does not abort the
    // message. The caller's args array is overwritten with these strings.
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      if (arg == null) {
        arg = "null";
      } else {
        try {
          arg = arg.toString();
        } catch (Exception e) {
          String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
          Logger.getLogger("com.google.common.base.Strings")
            .log(Level.WARNING, "Exception during lenientFormat for " + objectName, e);
          arg = StringHelpers.builderOf("<", objectName, " threw ").append(e.getClass().getName()).append(">")
            .toString();
        }
      }
      args[i] = arg;
    }
    // The builder is sized at 16 characters per argument plus the template length.
    StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
    int templateStart = 0;
    // Example: template "a=%s b=%s" with arguments 1, 2, 3 gives "a=1 b=2 [3]". With only the
    // argument 1 it gives "a=1 b=%s".
    for (; argIndex < args.length; argIndex++) {
      int placeholder = template.indexOf("%s", templateStart);
      if (placeholder == -1) {
        break;
      }
      builder.append(template, templateStart, placeholder);
      builder.append(args[argIndex]);
      templateStart = placeholder + 2;
    }
    builder.append(template, templateStart, template.length());
    if (argIndex < args.length) {
      builder.append(" [");
      builder.append(args[argIndex]);
      for (int i = argIndex + 1; i < args.length; i++) {
        builder.append(", ");
        builder.append(args[i]);
      }
      builder.append(']');
    }
    return builder.toString();
  }

  /**
   * Reads the flag written by writeNullableParcelable; any non-zero flag means an object follows.
   */
  public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
    if (parcel.readInt() != 0) {
      return creator.createFromParcel(parcel);
    }
    return null;
  }

  /**
   * Reads the same bytes as readIntLE but widens with 0xffffffffL, so a top byte of 0x80 or more
   * still gives a positive long. Example: FF FF FF FF gives 4294967295.
   */
  public static long readUnsignedIntLE(int position, byte[] data) {
    int low = data[position] & 0xff | (data[position + 1] & 0xff) << 8 | (data[position + 2] & 0xff) << 16;
    return ((data[position + 3] & 0xff) << 24 | low) & 0xffffffffL;
  }

  /**
   * Example: count 3 appends "?,?,?"; zero or a negative count appends nothing.
   */
  public static final void appendPlaceholders(int count, StringBuilder builder) {
    for (int i = 0; i < count; i++) {
      builder.append("?");
      if (i < count - 1) {
        builder.append(",");
      }
    }
  }

  /**
   * The schema must be a MessageSchema, or the cast fails. Nested groups and length-delimited
   * messages share registers.recursionDepth, so the limit of 100 counts both kinds of nesting
   * together.
   */
  public static int decodeGroup(Object message, Schema schema, byte[] data, int position, int limit, int endGroup,
      Registers registers) throws InvalidProtocolBufferException {
    MessageSchema messageSchema = (MessageSchema) schema;
    if (++registers.recursionDepth >= 100) {
      throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    }
    // A group has no length prefix. MessageSchema.parseMessage is given endGroup to find where the group
    // stops.
    int next = messageSchema.parseMessage(message, data, position, limit, endGroup, registers);
    registers.recursionDepth--;
    registers.object1 = message;
    return next;
  }

  /**
   * Renders the theme background at a fixed 600x600 and stores it on the background view. With no
   * bitmap the view is made INVISIBLE, which keeps its space in the layout. renderWidgetBitmap
   * later redraws a visible background at the real pixel size.
   */
  public static void applyBackground(Context context, RemoteViews views, WidgetTheme theme) {
    Bitmap bitmap = WidgetThemes.renderBackground(context, theme, 600, 600);
    if (bitmap == null) {
      views.setViewVisibility(ViewIds.prayer_widget_background, View.INVISIBLE);
      return;
    }
    views.setViewVisibility(ViewIds.prayer_widget_background, View.VISIBLE);
    views.setImageViewBitmap(ViewIds.prayer_widget_background, bitmap);
  }

  /**
   * Reads a length-prefixed embedded message and merges it into message. A one-byte length is read
   * inline; a negative byte means the length continues, and decodeVarint32Tail finishes it. The
   * schema merges bytes next to next + length, and that end index is returned. Example: prefix 03
   * followed by three bytes returns position + 4.
   */
  public static int decodeMessage(Object message, Schema schema, byte[] data, int position, int limit,
      Registers registers) throws InvalidProtocolBufferException {
    int next = position + 1;
    int length = data[position];
    if (length < 0) {
      next = decodeVarint32Tail(length, data, next, registers);
      length = registers.int1;
    }
    // Rejects a length that is negative after decoding or runs past limit, before the depth
    // counter or the schema is touched.
    if (length < 0 || length > limit - next) {
      throw InvalidProtocolBufferException.truncatedMessage();
    }
    if (++registers.recursionDepth >= 100) {
      throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
    }
    int end = next + length;
    schema.mergeFrom(message, data, next, end, registers);
    registers.recursionDepth--;
    registers.object1 = message;
    return end;
  }

  /**
   * textScale is a percentage bounded by clampInt to 60 and 140, so each base size in sp is
   * multiplied by a factor between 0.6 and 1.4. Example: textScale 120 turns a 16sp entry into
   * 19.2sp. An empty list changes nothing.
   */
  public static void applyTextScale(RemoteViews views, WidgetConfig config, List baseSizes) {
    float scale = PrayerWidgetUpdater.clampInt(config.textScale, 60, 140) / 100.0F;
    for (ValuePair entry : (List<ValuePair>) baseSizes) {
      views.setTextViewTextSize(
        ((Number) entry.first).intValue(),
        2, // SP
        ((Number) entry.second).floatValue() * scale);
    }
  }

  /**
   * Maps the whole content read-only; the mapping stays usable after try-with-resources closes the
   * stream and descriptor. A null descriptor or any IOException, including a missing file, gives
   * null.
   */
  public static MappedByteBuffer mapFile(Context context, Uri uri) {
    ContentResolver resolver = context.getContentResolver();
    try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
      if (descriptor == null) {
        return null;
      }
      try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
        FileChannel channel = stream.getChannel();
        long size = channel.size();
        return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
      }
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * A tap on the root opens the main activity with a fixed data URI and action. Request code 0 and
   * an identical intent mean every call refers to the same PendingIntent, which
   * FLAG_UPDATE_CURRENT refreshes. From API 34 the options bundle prepared by
   * BackgroundStartCompat is attached.
   */
  public static void setLaunchClickIntent(RemoteViews views, Context context) {
    Uri uri = Uri.parse("huda://prayer_times");
    Intent intent = new Intent(context, MainActivity.class);
    intent.setData(uri);
    intent.setAction("es.antonborri.home_widget.action.LAUNCH");
    int sdk = Build.VERSION.SDK_INT;
    PendingIntent pending;
    // FLAG_IMMUTABLE is mandatory for PendingIntents from API 31, and the intent carries nothing a
    // sender should fill in.
    if (sdk < 34) {
      pending = PendingIntent.getActivity(context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
      ActivityOptions options = ActivityOptions.makeBasic();
      if (sdk >= 35) {
        BackgroundStartCompat.allowOnApi35(options);
      } else if (sdk >= 34) {
        BackgroundStartCompat.allowOnApi34(options);
      }
      pending = PendingIntent.getActivity(context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT, options.toBundle());
    }
    views.setOnClickPendingIntent(ViewIds.prayer_widget_root, pending);
  }

  /**
   * Finds the first of today's five prayers, Sunrise excluded, that lies strictly after now in the
   * config's time zone. When all five have passed, it returns tomorrow's Fajr together with
   * tomorrow's full times, so the widget rows switch to the next day after Isha. Returns null when
   * either day's times cannot be computed.
   */
  public static NextPrayer getNextPrayerSchedule(WidgetConfig config, Date now) {
    Calendar calendar = Calendar.getInstance(config.timeZone());
    calendar.setTime(now);
    DayPrayerTimes today = computePrayerTimes(config, calendar);
    if (today == null) {
      return null;
    }
    ValuePair[] prayers = new ValuePair[5];
    prayers[0] = new ValuePair(Prayer.FAJR, today.fajr);
    prayers[1] = new ValuePair(Prayer.DHUHR, today.dhuhr);
    prayers[2] = new ValuePair(Prayer.ASR, today.asr);
    prayers[3] = new ValuePair(Prayer.MAGHRIB, today.maghrib);
    prayers[4] = new ValuePair(Prayer.ISHA, today.isha);
    Iterator iterator = GlanceHelpers.listOf(prayers).iterator();
    ValuePair next = null;
    while (iterator.hasNext()) {
      ValuePair candidate = (ValuePair) iterator.next();
      // after is strict: at the exact prayer instant that prayer counts as passed and the
      // following one is chosen.
      if (((Date) candidate.second).after(now)) {
        next = candidate;
        break;
      }
    }
    if (next != null) {
      return new NextPrayer((Prayer) next.first, (Date) next.second, today);
    }
    // A new calendar is used so that adding one day in the config's zone leaves the first calendar
    // untouched.
    Calendar tomorrowCalendar = Calendar.getInstance(config.timeZone());
    tomorrowCalendar.setTime(now);
    tomorrowCalendar.add(Calendar.DATE, 1);
    DayPrayerTimes tomorrow = computePrayerTimes(config, tomorrowCalendar);
    if (tomorrow == null) {
      return null;
    }
    return new NextPrayer(Prayer.FAJR, tomorrow.fajr, tomorrow);
  }

  /** Mirrors the bitmap for the flip orientations (2, 4, 5, 7); the rotations are returned unchanged. */
  public static Bitmap applyExifOrientation(Bitmap bitmap, int orientation) {
    if (bitmap == null) {
      return bitmap;
    }
    switch (orientation) {
      case 1:
      case 3:
      case 6:
      case 8:
        return bitmap;
      case 2:
      case 4:
      case 5:
      case 7: {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Orientations 2 and 7 flip horizontally and 4 and 5 vertically, each around the bitmap's
        // centre. The rotation part of 5 and 7 is not applied.
        if (orientation == 2 || orientation == 7) {
          matrix.setScale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
        } else {
          matrix.setScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
        }
        Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source bitmap is recycled only when createBitmap returned a new object, so a caller
        // must not use the bitmap it passed in after a flip.
        if (flipped != bitmap) {
          bitmap.recycle();
        }
        return flipped;
      }
      default:
        Log.e("ImageUtils", "Unknown EXIF orientation: " + orientation);
        return bitmap;
    }
  }

  /** Applies the typeface to every TextView in the view tree. */
  public static void applyTypefaceRecursively(View view, Typeface typeface) {
    // A null typeface, as when the bundled font did not load, leaves the whole tree untouched.
    if (typeface == null) {
      return;
    }
    if (view instanceof TextView) {
      ((TextView) view).setTypeface(typeface);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int i = 0; i < childCount; i++) {
        applyTypefaceRecursively(group.getChildAt(i), typeface);
      }
    }
  }

  /** 6 rows; next row uses highlight-pill drawable + 0.15 alpha accent tint. */
  public static void populatePrayerRows(RemoteViews views, WidgetConfig config, WidgetTheme widgetTheme,
      NextPrayer schedule, String locale, boolean showIcons) {
    // Unlike the five-prayer lists elsewhere, these rows include Sunrise. The next prayer is
    // matched by enum identity with schedule.prayer, so at most one row is highlighted. After Isha
    // that row is Fajr, and all rows show tomorrow's times.
    DayPrayerTimes times = schedule.times;
    ValuePair[] allPrayers = new ValuePair[6];
    allPrayers[0] = new ValuePair(Prayer.FAJR, times.fajr);
    allPrayers[1] = new ValuePair(Prayer.SUNRISE, times.sunrise);
    allPrayers[2] = new ValuePair(Prayer.DHUHR, times.dhuhr);
    allPrayers[3] = new ValuePair(Prayer.ASR, times.asr);
    allPrayers[4] = new ValuePair(Prayer.MAGHRIB, times.maghrib);
    allPrayers[5] = new ValuePair(Prayer.ISHA, times.isha);
    for (ValuePair entry : (List<ValuePair>) GlanceHelpers.listOf(allPrayers)) {
      Prayer prayerType = (Prayer) entry.first;
      Date prayerTime = (Date) entry.second;
      boolean isNext = prayerType == schedule.prayer;
      PrayerRowIds rowIds;
      switch (prayerType) {
        case FAJR:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_fajr, ViewIds.prayer_widget_row_fajr_name,
            ViewIds.prayer_widget_row_fajr_time, ViewIds.prayer_widget_row_fajr_icon);
          break;
        case SUNRISE:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_sunrise, ViewIds.prayer_widget_row_sunrise_name,
            ViewIds.prayer_widget_row_sunrise_time, ViewIds.prayer_widget_row_sunrise_icon);
          break;
        case DHUHR:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_dhuhr, ViewIds.prayer_widget_row_dhuhr_name,
            ViewIds.prayer_widget_row_dhuhr_time, ViewIds.prayer_widget_row_dhuhr_icon);
          break;
        case ASR:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_asr, ViewIds.prayer_widget_row_asr_name,
            ViewIds.prayer_widget_row_asr_time, ViewIds.prayer_widget_row_asr_icon);
          break;
        case MAGHRIB:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_maghrib, ViewIds.prayer_widget_row_maghrib_name,
            ViewIds.prayer_widget_row_maghrib_time, ViewIds.prayer_widget_row_maghrib_icon);
          break;
        case ISHA:
          rowIds = new PrayerRowIds(ViewIds.prayer_widget_row_isha, ViewIds.prayer_widget_row_isha_name,
            ViewIds.prayer_widget_row_isha_time, ViewIds.prayer_widget_row_isha_icon);
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // Only the next prayer's row uses the primary text color; the others use the secondary
      // color.
      int color = isNext ? widgetTheme.textPrimary : widgetTheme.textSecondary;

      // Name
      String name = WidgetStrings.prayerName(prayerType, locale);
      int nameId = rowIds.nameId;
      setTextWithFont(views, nameId, name);
      views.setTextColor(nameId, color);

      // Time
      boolean eastern = DigitStyle.useEasternDigits(config);
      Calendar calendar = Calendar.getInstance(config.timeZone());
      calendar.setTime(prayerTime);
      // The time is shown as 24-hour hour and minute in the config's zone, each field padded to
      // two characters, and DigitStyle may then swap in Eastern Arabic digits.
      String time = DigitStyle.applyDigits(
        StringFunctions.padStart(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2) + ":"
          + StringFunctions.padStart(String.valueOf(calendar.get(Calendar.MINUTE)), 2), eastern);
      int timeId = rowIds.timeId;
      setTextWithFont(views, timeId, time);
      views.setTextColor(timeId, color);

      // Highlight pill for next prayer
      int rowLayoutId = rowIds.rowId;
      if (isNext) {
        views.setInt(rowLayoutId, "setBackgroundResource", DrawableIds.prayer_widget_pill_highlight);
        int accent = widgetTheme.textAccent;
        // On API 31 and later the row's pill gets a background tint of the accent at alpha 38,
        // 0.15 of 255; earlier versions show the pill drawable untinted.
        setTextColorCompat(views, rowLayoutId,
          Color.argb((int) (PrayerWidgetUpdater.clampFloat(0.15F, 0.0F, 1.0F) * 255), Color.red(accent),
            Color.green(accent), Color.blue(accent)));
      } else {
        // Resource 0 clears the pill, so a row that was next in an earlier update loses its
        // highlight.
        views.setInt(rowLayoutId, "setBackgroundResource", 0);
      }

      // Icon (large only)
      if (showIcons) {
        // buildWidgetViews passes true only for the LARGE hero layout; in the other layouts the
        // icon views are not touched.
        Integer iconId = rowIds.iconId;
        views.setImageViewResource(iconId, prayerIconRes(prayerType));
        views.setInt(iconId, "setColorFilter", color);
      }
    }
  }

  /**
   * Maps each of the six prayers to its drawable; the default throws, so a new enum constant fails
   * loudly instead of showing no icon.
   */
  public static int prayerIconRes(Prayer prayer) {
    switch (prayer) {
      case FAJR:
        return DrawableIds.ic_prayer_fajr;
      case SUNRISE:
        return DrawableIds.ic_prayer_sunrise;
      case DHUHR:
        return DrawableIds.ic_prayer_dhuhr;
      case ASR:
        return DrawableIds.ic_prayer_asr;
      case MAGHRIB:
        return DrawableIds.ic_prayer_maghrib;
      case ISHA:
        return DrawableIds.ic_prayer_isha;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  /**
   * The values 1 and 0 are View.LAYOUT_DIRECTION_RTL and LTR. They are set on the root so that the
   * child layouts mirror for right-to-left locales.
   */
  public static void applyLayoutDirection(RemoteViews views, String locale) {
    int direction = WidgetStrings.isRtl(locale) ? 1 : 0;
    views.setInt(ViewIds.prayer_widget_root, "setLayoutDirection", direction);
  }

  /** Builds the calculation input from the widget config; null when the coordinates are missing. */
  public static PrayerTimes createPrayerCalculation(WidgetConfig config, Calendar calendar) {
    Double latitude = config.latitude;
    if (latitude == null) {
      return null;
    }
    double latitudeValue = latitude;
    Double longitude = config.longitude;
    if (longitude == null) {
      return null;
    }
    double longitudeValue = longitude;
    String region = null;
    String rawRegion = config.region;
    if (rawRegion != null) {
      // The region is trimmed, and a missing region becomes empty. The empty string selects Umm
      // al-Qura in automatic mode and is still passed to ZoneResolver and PrayerTimes as the zone
      // name.
      region = StringFunctions.trim(rawRegion).toString();
    }
    if (region == null) {
      region = "";
    }
    String methodName = config.method;
    CalculationMethod method = null;
    if (methodName != null) {
      // Unknown non-empty names fall back to Umm al-Qura. An empty string, "auto" or a null name
      // leaves method null, which triggers the automatic choice below.
      switch (methodName) {
        case "kuwait":
          method = CalculationMethod.KUWAIT;
          break;
        case "muslimWorldLeague":
          method = CalculationMethod.MUSLIM_WORLD_LEAGUE;
          break;
        case "karachi":
          method = CalculationMethod.KARACHI;
          break;
        case "turkey":
          method = CalculationMethod.TURKEY;
          break;
        case "indonesia":
          method = CalculationMethod.INDONESIA;
          break;
        case "ummAlQura":
          method = CalculationMethod.UMM_AL_QURA;
          break;
        case "":
        case "auto":
          break;
        case "dubai":
          method = CalculationMethod.DUBAI;
          break;
        case "qatar":
          method = CalculationMethod.QATAR;
          break;
        case "egyptian":
          method = CalculationMethod.EGYPTIAN;
          break;
        case "northAmerica":
          method = CalculationMethod.NORTH_AMERICA;
          break;
        default:
          method = CalculationMethod.UMM_AL_QURA;
          break;
      }
    }
    if (method == null) {
      // Automatic: pick the method from the region
      if (StringFunctions.isBlank(region)) {
        method = CalculationMethod.UMM_AL_QURA;
      } else {
        String key = region.toUpperCase(Locale.ROOT);
        String code = (String) ((Map) MethodByZone.TABLE).get(key);
        String resolved = code == null ? "mwl" : code;
        method = (CalculationMethod) ((Map) CalculationMethod.BY_CODE).get(resolved);
        if (method == null) {
          method = CalculationMethod.MUSLIM_WORLD_LEAGUE;
        }
      }
    }
    String methodCode = method.code;
    Map paramsTable = (Map) MethodParams.TABLE;
    // A method code absent from MethodParams.TABLE uses the "mwl" row, which getRequired expects
    // to be present.
    double[] values = (double[]) paramsTable.get(methodCode);
    if (values == null) {
      values = (double[]) MapHelpers.getRequired("mwl", paramsTable);
    }
    double[] copy = Arrays.copyOf(values, values.length);
    // Index 0 is the Fajr angle, 1 a flag compared with 1.0, 2 the Isha value and 3 whether that
    // value is an interval. Index 4 is the Maghrib value, and 5 to 10 are six method adjustments
    // whose fractions the int casts drop. The row therefore needs at least eleven entries.
    double fajrAngle = copy[0];
    boolean fajrFlag = copy[1] == 1.0;
    double ishaValue = copy[2];
    boolean ishaIsInterval = copy[3] == 1.0;
    double maghribValue = copy[4];
    TimeOffsets methodAdjustments = new TimeOffsets((int) copy[5], (int) copy[6], (int) copy[7], (int) copy[8],
      (int) copy[9], (int) copy[10]);
    // The user's per-prayer offsets are deliberately not passed here; computePrayerTimes adds them
    // to the finished times, so this slot stays zero.
    TimeOffsets noOffsets = new TimeOffsets(0, 0, 0, 0, 0, 0);
    // Any madhab other than exactly "hanafi", including null, uses Shafi.
    Madhab madhab = Intrinsics.areEqual(config.madhab, "hanafi") ? Madhab.HANAFI : Madhab.SHAFI;
    // Null or unrecognised rule names keep AUTOMATIC.
    HighLatitudeRule highLatitudeRule = HighLatitudeRule.AUTOMATIC;
    String ruleName = config.highLatitudeRule;
    if (ruleName != null) {
      switch (ruleName) {
        case "twilightAngle":
          highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
          break;
        case "seventhOfTheNight":
          highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
          break;
        case "none":
          highLatitudeRule = HighLatitudeRule.NONE;
          break;
        case "middleOfTheNight":
          highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
          break;
        default:
          break;
      }
    }
    CalculationParams params = new CalculationParams(methodCode, fajrAngle, fajrFlag, ishaValue, ishaIsInterval,
      maghribValue, methodAdjustments, noOffsets, madhab, highLatitudeRule, false);
    // Calendar months start at 0, so 1 is added for CivilDate.
    CivilDate civilDate = new CivilDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
      calendar.get(Calendar.DAY_OF_MONTH));
    Instant instant = calendar.toInstant();
    // The UTC offset comes from the zone ZoneResolver returns for the region. It is evaluated at
    // the calendar's instant, so a daylight-saving change on that date is reflected.
    ZoneOffset offset = ZoneResolver.zoneFor(region).getRules().getOffset(instant);
    return new PrayerTimes(new Coordinates(latitudeValue, longitudeValue), civilDate, params, offset, region);
  }

  /**
   * Folds the modifier chain through ModifierCollector, which fills one ref per modifier kind. The
   * collected values are then applied to views in a fixed order: size, click, corner radius,
   * padding, the unsupported check, content description and finally visibility.
   */
  public static final void applyModifiers(TranslationContext translationContext, RemoteViews views,
      ViewModifier modifiers, ViewInfo viewInfo) {
    Context context = translationContext.context;
    Ref.ObjectRef widthRef = new Ref.ObjectRef();
    Ref.ObjectRef heightRef = new Ref.ObjectRef();
    Ref.ObjectRef paddingRef = new Ref.ObjectRef();
    Ref.ObjectRef cornerRadiusRef = new Ref.ObjectRef();
    Ref.ObjectRef visibilityRef = new Ref.ObjectRef();
    // Visibility defaults to Visible, so a chain without a visibility modifier still ends with
    // setViewVisibility VISIBLE on the main view.
    visibilityRef.element = ViewVisibility.Visible;
    Ref.ObjectRef actionRef = new Ref.ObjectRef();
    Ref.ObjectRef styleRef = new Ref.ObjectRef();
    Ref.ObjectRef unsupportedRef = new Ref.ObjectRef();
    Ref.ObjectRef semanticsRef = new Ref.ObjectRef();
    ModifierCollector collector = new ModifierCollector(actionRef, widthRef, heightRef, context, views, viewInfo,
      paddingRef, visibilityRef, cornerRadiusRef, translationContext, unsupportedRef, styleRef, semanticsRef);
    modifiers.foldIn(Unit.INSTANCE, collector);
    WidthModifier width = (WidthModifier) widthRef.element;
    HeightModifier height = (HeightModifier) heightRef.element;
    int complexViewId = viewInfo.complexViewId;
    int mainViewId = viewInfo.mainViewId;
    // complexViewId -1 means the size is set on the main view directly. Otherwise a sizing stub is
    // inflated, which is only permitted below API 31.
    if (complexViewId == -1) {
      if (width != null) {
        applyWidthModifier(views, width, mainViewId);
      }
      if (height != null) {
        applyHeightModifier(views, height, mainViewId);
      }
    } else {
      if (Build.VERSION.SDK_INT >= 31) {
        throw new IllegalStateException("There is currently no valid use case where a complex view is used on Android S");
      }
      SizeSpec widthSpec = width != null ? width.width : null;
      SizeSpec heightSpec = height != null ? height.height : null;
      // Only a fixed width or height needs the stub. Its layout matches the parent on each axis
      // that fills or expands and wraps otherwise. The fixed dp value is converted to pixels, unit
      // 1 being dip, and set on the stub.
      if (isFixedSize(widthSpec) || isFixedSize(heightSpec)) {
        boolean matchWidth = widthSpec instanceof FillSize || widthSpec instanceof ExpandSize;
        boolean matchHeight = heightSpec instanceof FillSize || heightSpec instanceof ExpandSize;
        int sizeLayout = matchWidth && matchHeight ? GlanceLayouts.size_match_match
          : matchWidth ? GlanceLayouts.size_match_wrap
          : matchHeight ? GlanceLayouts.size_wrap_match : GlanceLayouts.size_wrap_wrap;
        int sizeViewId = GlanceHelpers.inflateViewStub(views, translationContext, GlanceIds.sizeViewStub, sizeLayout,
          null);
        if (widthSpec instanceof FixedSize) {
          views.setInt(sizeViewId, "setWidth", (int) TypedValue.applyDimension(1, ((FixedSize) widthSpec).dp,
            context.getResources().getDisplayMetrics()));
        } else if (!(Intrinsics.areEqual(widthSpec, ExpandSize.INSTANCE)
            || Intrinsics.areEqual(widthSpec, FillSize.INSTANCE)
            || Intrinsics.areEqual(widthSpec, WrapSize.INSTANCE) || widthSpec == null)) {
          throw new NoWhenBranchMatchedException();
        }
        if (heightSpec instanceof FixedSize) {
          views.setInt(sizeViewId, "setHeight", (int) TypedValue.applyDimension(1, ((FixedSize) heightSpec).dp,
            context.getResources().getDisplayMetrics()));
        } else if (!(Intrinsics.areEqual(heightSpec, ExpandSize.INSTANCE)
            || Intrinsics.areEqual(heightSpec, FillSize.INSTANCE)
            || Intrinsics.areEqual(heightSpec, WrapSize.INSTANCE) || heightSpec == null)) {
          throw new NoWhenBranchMatchedException();
        }
      }
    }
    ClickModifier clickModifier = (ClickModifier) actionRef.element;
    if (clickModifier != null) {
      ClickAction action = clickModifier.action;
      Integer targetId = translationContext.actionTargetId;
      // The click goes to actionTargetId when the context provides one, otherwise to the main
      // view. Inside a collection a fill-in intent is used instead of a PendingIntent. Any failure
      // while building the intent is logged, and the click is dropped.
      int viewId = targetId != null ? targetId : mainViewId;
      try {
        if (translationContext.isInCollection) {
          views.setOnClickFillInIntent(viewId,
            ActionIntents.fillInIntent(action, translationContext, viewId, IntentEditors.FILL_IN));
        } else {
          views.setOnClickPendingIntent(viewId,
            ActionIntents.pendingIntent(action, translationContext, viewId, IntentEditors.PENDING));
        }
      } catch (Throwable e) {
        Log.e("GlanceAppWidget", "Unrecognized Action: " + action, e);
      }
    }
    SizeSpec cornerRadius = (SizeSpec) cornerRadiusRef.element;
    if (cornerRadius != null) {
      // Rounded corners can only be set on API 31 and later; earlier versions log a warning and
      // ignore the radius.
      if (Build.VERSION.SDK_INT >= 31) {
        ModifiersApi31.INSTANCE.setCornerRadius(views, mainViewId, cornerRadius);
      } else {
        Log.w("GlanceAppWidget", "Cannot set the rounded corner of views before Api 31.");
      }
    }
    PaddingModifier padding = (PaddingModifier) paddingRef.element;
    if (padding != null) {
      Resources resources = context.getResources();
      float left = DimensionUtils.toDp(padding.left.resourceIds, resources) + padding.left.dp;
      float start = DimensionUtils.toDp(padding.start.resourceIds, resources) + padding.start.dp;
      float top = DimensionUtils.toDp(padding.top.resourceIds, resources) + padding.top.dp;
      float right = DimensionUtils.toDp(padding.right.resourceIds, resources) + padding.right.dp;
      float end = DimensionUtils.toDp(padding.end.resourceIds, resources) + padding.end.dp;
      float bottom = DimensionUtils.toDp(padding.bottom.resourceIds, resources) + padding.bottom.dp;
      boolean rtl = translationContext.isRtl;
      // Each side adds its resource-based dp to its literal dp. Start and end are then folded into
      // left and right by direction: in RTL end adds to the left and start to the right. Example:
      // start 8dp plus left 4dp in LTR gives 12dp on the left, converted to pixels at the current
      // density.
      float leftTotal = left + (rtl ? end : start);
      float rightTotal = right + (!rtl ? end : start);
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      views.setViewPadding(viewInfo.mainViewId, (int) TypedValue.applyDimension(1, leftTotal, displayMetrics),
        (int) TypedValue.applyDimension(1, top, displayMetrics),
        (int) TypedValue.applyDimension(1, rightTotal, displayMetrics),
        (int) TypedValue.applyDimension(1, bottom, displayMetrics));
    }
    // A modifier the translator cannot apply aborts with ClassCastException, after the settings
    // above were already written to views.
    if (unsupportedRef.element != null) {
      throw new ClassCastException();
    }
    SemanticsModifier semantics = (SemanticsModifier) semanticsRef.element;
    if (semantics != null) {
      // The content description values, if present, are joined by ListHelpers.joinToString into
      // one string set on the main view.
      Object value = semantics.configuration.values.get(SemanticsKeys.CONTENT_DESCRIPTION);
      List descriptions = (List) value;
      if (descriptions != null) {
        views.setContentDescription(mainViewId, ListHelpers.joinToString(descriptions, null, null, null, null, 63));
      }
    }
    int visibility;
    // Ordinals 0, 1 and 2 map to VISIBLE, INVISIBLE and GONE.
    switch (((ViewVisibility) visibilityRef.element).ordinal()) {
      case 0:
        visibility = View.VISIBLE;
        break;
      case 1:
        visibility = View.INVISIBLE;
        break;
      case 2:
        visibility = View.GONE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    views.setViewVisibility(mainViewId, visibility);
  }

  /**
   * Inflates the RemoteViews locally and draws them into one ARGB bitmap, returning a small layout
   * holding that image plus the launch click. Rendering uses font scale 1.0 and the stable device
   * density, so the picture ignores the user's font size and display-size setting. The original
   * views come back unchanged when the size is zero or any step throws.
   */
  public static RemoteViews renderWidgetBitmap(Context context, RemoteViews views, int maxW, int maxH, WidgetTheme bg) {
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.fontScale = 1.0F;
    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
    Context renderContext = context.createConfigurationContext(configuration);
    float screenDensity = renderContext.getResources().getDisplayMetrics().density;
    // Pixel size is dp times the render density, truncated. Example: 250x180dp at density 2.625
    // gives 656x472 pixels.
    int rawWidth = (int) (maxW * screenDensity);
    int rawHeight = (int) (maxH * screenDensity);
    if (rawWidth <= 0 || rawHeight <= 0) {
      return views;
    }
    try {
      FrameLayout container = new FrameLayout(renderContext);
      View content = views.apply(renderContext, container);
      container.addView(content);

      // Render the background image at the bitmap's size
      if (bg != null) {
        // Replaces the 600x600 background from applyBackground with one rendered at the exact
        // pixel size, but only when that view exists and is visible.
        ImageView bgView = (ImageView) content.findViewById(ViewIds.prayer_widget_background);
        if (bgView != null && bgView.getVisibility() == View.VISIBLE) {
          Bitmap background = WidgetThemes.renderBackground(renderContext, bg, rawWidth, rawHeight);
          if (background != null) {
            bgView.setImageBitmap(background);
          }
        }
      }

      // Sets the cached font on every TextView, including views whose text carries no typeface
      // span, such as text set on API levels below 28.
      applyTypefaceRecursively(container, cachedTypeface);

      int widthSpec = View.MeasureSpec.makeMeasureSpec(rawWidth, View.MeasureSpec.EXACTLY);
      if (bg != null) {
        // Up to two passes measure with unbounded height and shrink all text when the content is
        // taller than the bitmap. The factor is bounded by clampFloat to 0.7 and 0.99, so a pass
        // removes between 1% and 30%. Example: 600 pixels of content in 500 gives about 0.83. The
        // second pass shrinks again only if the first left it too tall.
        for (int attempt = 0; attempt < 2; attempt++) {
          container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          int contentHeight = container.getMeasuredHeight();
          if (contentHeight > rawHeight) {
            scaleTextSizes(container,
              PrayerWidgetUpdater.clampFloat((float) rawHeight / contentHeight, 0.7F, 0.99F));
          }
        }
      }

      // The final measure is exact on both axes so the layout fills the bitmap; anything still
      // extending past the bottom falls outside the bitmap and is not drawn.
      container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(rawHeight, View.MeasureSpec.EXACTLY));
      container.layout(0, 0, rawWidth, rawHeight);

      Bitmap bitmap = Bitmap.createBitmap(rawWidth, rawHeight, Bitmap.Config.ARGB_8888);
      container.draw(new Canvas(bitmap));

      // This new tree replaces the whole layout, so the launch click is attached again here.
      RemoteViews result = new RemoteViews(context.getPackageName(), LayoutIds.prayer_widget_bitmap_container);
      result.setImageViewBitmap(ViewIds.prayer_widget_bitmap, bitmap);
      setLaunchClickIntent(result, context);
      return result;
    } catch (Exception e) {
      Log.e("PrayerWidgetUpdater", "Bitmap render failed, falling back", e);
      return views;
    }
  }

  /**
   * Returns the same Date object when minutes is 0, so callers must not mutate the result. The
   * multiplication happens in long, so large offsets do not overflow int. Example: -5 minutes
   * moves the time back 300000 ms.
   */
  public static Date addMinutes(Date date, int minutes) {
    if (minutes == 0) {
      return date;
    }
    return new Date(minutes * 60000L + date.getTime());
  }

  /**
   * Below API 31 only wrap, fill and expand are accepted here, and any other height must go
   * through the complex-layout path in applyModifiers. On API 31 and 32 wrap and expand are not
   * set by this method. From API 33 every height is set.
   */
  public static final void applyHeightModifier(RemoteViews views, HeightModifier modifier, int viewId) {
    SizeSpec height = modifier.height;
    int sdk = Build.VERSION.SDK_INT;
    if (sdk < 31) {
      List supported = GlanceHelpers.listOf(new SizeSpec[]{WrapSize.INSTANCE, FillSize.INSTANCE, ExpandSize.INSTANCE});
      if (!supported.contains(height)) {
        throw new IllegalArgumentException("Using a height of " + height
          + " requires a complex layout before API 31");
      }
    } else if (sdk >= 33 || !GlanceHelpers.listOf(new SizeSpec[]{WrapSize.INSTANCE, ExpandSize.INSTANCE})
        .contains(height)) {
      ModifiersApi31.INSTANCE.setHeight(views, viewId, height);
    }
  }

  /**
   * Merges styles looked up by id in styleMap. With no style, a single id returns the map's own
   * entry, which may be null, and several ids build a new merged style. With a given style, the
   * referenced styles are inherited into it in place. Null or empty ids return the given style, or
   * null.
   */
  public static TextStyle resolveStyle(TextStyle style, String[] styleIds, Map styleMap) {
    if (style == null) {
      if (styleIds == null) {
        return null;
      }
      if (styleIds.length == 1) {
        return (TextStyle) styleMap.get(styleIds[0]);
      }
      if (styleIds.length > 1) {
        TextStyle merged = new TextStyle();
        for (String id : styleIds) {
          merged.inherit((TextStyle) styleMap.get(id));
        }
        return merged;
      }
    } else {
      if (styleIds != null && styleIds.length == 1) {
        style.inherit((TextStyle) styleMap.get(styleIds[0]));
        return style;
      }
      if (styleIds != null && styleIds.length > 1) {
        for (String id : styleIds) {
          style.inherit((TextStyle) styleMap.get(id));
        }
      }
    }
    return style;
  }

  /**
   * Applies the same API-level rules as applyHeightModifier, but to the width.
   */
  public static final void applyWidthModifier(RemoteViews views, WidthModifier modifier, int viewId) {
    SizeSpec width = modifier.width;
    int sdk = Build.VERSION.SDK_INT;
    if (sdk < 31) {
      List supported = GlanceHelpers.listOf(new SizeSpec[]{WrapSize.INSTANCE, FillSize.INSTANCE, ExpandSize.INSTANCE});
      if (!supported.contains(width)) {
        throw new IllegalArgumentException("Using a width of " + width + " requires a complex layout before API 31");
      }
    } else if (sdk >= 33 || !GlanceHelpers.listOf(new SizeSpec[]{WrapSize.INSTANCE, ExpandSize.INSTANCE})
        .contains(width)) {
      ModifiersApi31.INSTANCE.setWidth(views, viewId, width);
    }
  }

  /**
   * Portrait reads min width and max height, landscape max width and min height, which are the
   * values hosts report for those orientations. The other sources are tried only when one of them
   * is zero or less.
   */
  public static ValuePair getWidgetSizeDp(Context context, Bundle options) {
    boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
    int width = options.getInt(isPortrait ? "appWidgetMinWidth" : "appWidgetMaxWidth");
    int height = options.getInt(isPortrait ? "appWidgetMaxHeight" : "appWidgetMinHeight");
    if (width > 0 && height > 0) {
      return new ValuePair(width, height);
    }

    // API 31+: take the tallest (portrait) or widest (landscape) reported size
    if (Build.VERSION.SDK_INT >= 31) {
      ArrayList sizes = options.getParcelableArrayList("appWidgetSizes");
      if (sizes != null && !sizes.isEmpty()) {
        SizeF selected = null;
        Iterator iterator = sizes.iterator();
        // Keeps the size with the largest height (portrait) or width (landscape). Because the
        // comparison must be strictly less, a tie keeps the earlier entry.
        if (iterator.hasNext()) {
          selected = (SizeF) iterator.next();
          float best = isPortrait ? selected.getHeight() : selected.getWidth();
          while (iterator.hasNext()) {
            SizeF candidate = (SizeF) iterator.next();
            float candidateValue = isPortrait ? candidate.getHeight() : candidate.getWidth();
            if (Float.compare(best, candidateValue) < 0) {
              selected = candidate;
              best = candidateValue;
            }
          }
        }
        if (selected == null) {
          selected = (SizeF) ListHelpers.last(sizes);
        }
        return new ValuePair((int) selected.getWidth(), (int) selected.getHeight());
      }
    }

    // Fallback to legacy min/max options
    return new ValuePair(Math.max(options.getInt("appWidgetMinWidth"), options.getInt("appWidgetMaxWidth")),
      Math.max(options.getInt("appWidgetMinHeight"), options.getInt("appWidgetMaxHeight")));
  }

  public static final SourceBuffer buffer(DataSource source) {
    return new SourceBuffer(source);
  }

  /**
   * Turns fractional hours into minutes of the day, wrapped by floorMod into one 24-hour day. The
   * added 0.0083333333 hours is half a minute, so the floor below rounds to the nearest minute.
   * Example: 5.2419 hours becomes 5.25023, giving 5 * 60 + 15 = 315. NaN gives null.
   */
  public static final Integer hoursToMinutes(double hours) {
    if (Double.isNaN(hours)) {
      return null;
    }
    double normalized = PrayerWidgetUpdater.floorMod(hours + 0.0083333333, 24.0);
    int wholeHours = (int) Math.floor(normalized);
    return wholeHours * 60 + (int) Math.floor((normalized - wholeHours) * 60);
  }

  /**
   * Builds the CIRCULAR layout, and the rectangular layout for every other family passed in. Both
   * variants finish with the launch click and the layout direction.
   */
  public static RemoteViews buildPrayerLayout(Context context, WidgetConfig config, WidgetTheme widgetTheme,
      NextPrayer schedule, Date now, WidgetFamily family) {
    int highlight = widgetTheme.highlight;
    int textPrimary = widgetTheme.textPrimary;
    Prayer nextPrayer = schedule.prayer;
    Date nextTime = schedule.time;
    int layoutRes;
    switch (family) {
      case CIRCULAR:
        layoutRes = LayoutIds.prayer_widget_circular;
        break;
      default:
        layoutRes = LayoutIds.prayer_widget_rectangular;
        break;
    }
    RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
    String locale = config.locale();
    applyBackground(context, views, widgetTheme);
    switch (family) {
      case CIRCULAR: {
        // The static ring view is hidden, and a progress bitmap drawn below is shown instead.
        views.setViewVisibility(ViewIds.prayer_widget_ring, View.GONE);
        Calendar calendar = Calendar.getInstance(config.timeZone());
        calendar.setTime(now);
        // Today's times are recomputed to find the last prayer at or before now, searching
        // backwards from Isha. Before today's Fajr there is none; after Isha it is Isha.
        DayPrayerTimes today = computePrayerTimes(config, calendar);
        PreviousPrayer previous = null;
        if (today != null) {
          ValuePair[] prayers = new ValuePair[5];
          prayers[0] = new ValuePair(Prayer.FAJR, today.fajr);
          prayers[1] = new ValuePair(Prayer.DHUHR, today.dhuhr);
          prayers[2] = new ValuePair(Prayer.ASR, today.asr);
          prayers[3] = new ValuePair(Prayer.MAGHRIB, today.maghrib);
          prayers[4] = new ValuePair(Prayer.ISHA, today.isha);
          List list = GlanceHelpers.listOf(prayers);
          ListIterator iterator = list.listIterator(list.size());
          ValuePair last = null;
          while (iterator.hasPrevious()) {
            ValuePair candidate = (ValuePair) iterator.previous();
            if (!((Date) candidate.second).after(now)) {
              last = candidate;
              break;
            }
          }
          if (last != null) {
            previous = new PreviousPrayer((Prayer) last.first, (Date) last.second);
          }
        }
        // Progress runs from the previous prayer, or six hours before the next one
        Date start;
        // Six hours (21600000 ms) before the next prayer is used when there is no previous prayer,
        // or when it is not earlier than the next one.
        if (previous == null || !previous.time.before(nextTime)) {
          start = new Date(nextTime.getTime() - 21600000L);
        } else {
          start = previous.time;
        }
        // span is at least 1 ms, so the division cannot be by zero, and a negative elapsed counts
        // as 0. Example: previous prayer 12:00, next 15:30 and now 13:45 give 105 / 210 = 0.5, a
        // half ring.
        long span = nextTime.getTime() - start.getTime();
        float total = span < 1L ? 1L : span;
        long elapsed = now.getTime() - start.getTime();
        float progress = PrayerWidgetUpdater.clampFloat((elapsed < 0L ? 0L : elapsed) / total, 0.0F, 1.0F);
        int trackColor = Color.argb((int) (PrayerWidgetUpdater.clampFloat(0.25F, 0.0F, 1.0F) * 255),
          Color.red(highlight), Color.green(highlight), Color.blue(highlight));
        // The ring is a 384-pixel square with a 27-pixel stroke inset by half the stroke, 13.5
        // pixels, so the stroke stays inside the bitmap. The track is the highlight color at alpha
        // 63, 0.25 of 255. The progress arc starts at -90 degrees, the top, and sweeps clockwise.
        Bitmap ring = Bitmap.createBitmap(384, 384, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ring);
        float inset = 384 - 13.5F;
        RectF bounds = new RectF(13.5F, 13.5F, inset, inset);
        Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(27.0F);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(trackColor);
        canvas.drawArc(bounds, 0.0F, 360.0F, false, trackPaint);
        Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(27.0F);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(highlight);
        canvas.drawArc(bounds, -90.0F, progress * 360.0F, false, progressPaint);
        views.setImageViewBitmap(ViewIds.prayer_widget_ring_progress, ring);
        setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
        views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
        views.setViewVisibility(ViewIds.prayer_widget_countdown_static, View.GONE);
        views.setViewVisibility(ViewIds.prayer_widget_countdown, View.VISIBLE);
        setTextWithFont(views, ViewIds.prayer_widget_countdown,
          PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config)));
        views.setTextColor(ViewIds.prayer_widget_countdown, textPrimary);
        break;
      }
      default: {
        // RTL locales put name, in-word and countdown into the countdown view and hide the
        // separate name and in-word views; LTR fills all three views separately.
        boolean isRtl = WidgetStrings.isRtl(locale);
        String countdown = PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config));
        if (isRtl) {
          String prayerName = WidgetStrings.prayerName(nextPrayer, locale);
          String inWord = WidgetStrings.text("in_word", locale);
          setTextWithFont(views, ViewIds.prayer_widget_countdown, prayerName + " " + inWord + " " + countdown);
          views.setTextColor(ViewIds.prayer_widget_countdown, highlight);
          views.setViewVisibility(ViewIds.prayer_widget_next_name, View.GONE);
          views.setViewVisibility(ViewIds.prayer_widget_in_word, View.GONE);
        } else {
          setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
          views.setTextColor(ViewIds.prayer_widget_next_name, highlight);
          setTextWithFont(views, ViewIds.prayer_widget_in_word, WidgetStrings.text("in_word", locale));
          views.setTextColor(ViewIds.prayer_widget_in_word, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_countdown, countdown);
          views.setTextColor(ViewIds.prayer_widget_countdown, highlight);
        }
        // The strip has five slots without Sunrise. getPrayerOrder reverses the prayers for RTL,
        // so the first slot shows Isha while the row ids stay in Fajr-to-Isha order. The loop runs
        // over the slot count, so both lists must keep the same length.
        List rows = getStripPrayerRows();
        List order = getPrayerOrder(isRtl);
        int count = rows.size();
        for (int i = 0; i < count; i++) {
          NameTimeIds row = (NameTimeIds) ((ValuePair) rows.get(i)).second;
          Prayer prayerType = (Prayer) order.get(i);
          // Times come from schedule.times, which are tomorrow's after Isha, matching the
          // highlighted Fajr.
          Date prayerTime = schedule.times.timeOf(prayerType);
          int color = prayerType == nextPrayer ? highlight : textPrimary;
          int nameId = row.nameId;
          int timeId = row.timeId;
          setTextWithFont(views, nameId, WidgetStrings.prayerName(prayerType, locale));
          views.setTextColor(row.nameId, color);
          boolean eastern = DigitStyle.useEasternDigits(config);
          Calendar calendar = Calendar.getInstance(config.timeZone());
          calendar.setTime(prayerTime);
          setTextWithFont(views, timeId,
            DigitStyle.applyDigits(StringFunctions.padStart(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2)
              + ":" + StringFunctions.padStart(String.valueOf(calendar.get(Calendar.MINUTE)), 2), eastern));
          views.setTextColor(timeId, color);
        }
        break;
      }
    }
    setLaunchClickIntent(views, context);
    applyLayoutDirection(views, locale);
    return views;
  }

  /**
   * Multiplies every TextView's pixel size in the tree by factor. A factor of 1 or more does
   * nothing, so this can only shrink text. Repeated calls compound: 0.9 twice gives 0.81 of the
   * original size.
   */
  public static void scaleTextSizes(View view, float factor) {
    if (!(factor >= 1.0F)) {
      if (view instanceof TextView) {
        TextView textView = (TextView) view;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * factor);
      }
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
          scaleTextSizes(group.getChildAt(i), factor);
        }
      }
    }
  }

  /**
   * Placeholder for the CIRCULAR and RECTANGULAR families when there are no coordinates or no
   * times. It shows dashes in the circular variant and the localized empty message in the
   * rectangular one.
   */
  public static RemoteViews buildNoDataLayout(Context context, WidgetConfig config, WidgetFamily family) {
    int layoutRes;
    switch (family) {
      case CIRCULAR:
        layoutRes = LayoutIds.prayer_widget_circular;
        break;
      default:
        layoutRes = LayoutIds.prayer_widget_rectangular;
        break;
    }
    RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
    WidgetTheme widgetTheme = WidgetThemes.resolve(context, config);
    int textPrimary = widgetTheme.textPrimary;
    applyBackground(context, views, widgetTheme);
    String locale = config.locale();
    String emptyMessage = WidgetStrings.text("empty_message", locale);
    switch (family) {
      case CIRCULAR:
        views.setViewVisibility(ViewIds.prayer_widget_ring, View.GONE);
        setTextWithFont(views, ViewIds.prayer_widget_next_name, "--");
        views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
        setTextWithFont(views, ViewIds.prayer_widget_countdown, "--:--");
        views.setTextColor(ViewIds.prayer_widget_countdown, textPrimary);
        // Setting a null image removes a progress ring drawn by an earlier update.
        views.setImageViewBitmap(ViewIds.prayer_widget_ring_progress, null);
        break;
      default:
        setTextWithFont(views, ViewIds.prayer_widget_next_name, emptyMessage);
        views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
        views.setViewVisibility(ViewIds.prayer_widget_in_word, View.GONE);
        views.setViewVisibility(ViewIds.prayer_widget_countdown, View.GONE);
        break;
    }
    setLaunchClickIntent(views, context);
    applyLayoutDirection(views, locale);
    return views;
  }

  /**
   * Sets the distance from the top of the view to its first baseline. Before API 28 this uses top
   * padding. The font's top (with font padding) or ascent is negative, so paddingPx + ascent is
   * the extra space needed. Example: ascent -20 and a target of 28 give 8 pixels of padding; a
   * target of 20 or less leaves the padding unchanged.
   */
  public static void setFontTopPadding(TextView view, int paddingPx) {
    if (paddingPx < 0) {
      throw new IllegalArgumentException();
    }
    if (Build.VERSION.SDK_INT >= 28) {
      TextViewApi28.setFirstBaselineToTopHeight(view, paddingPx);
      return;
    }
    Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
    int ascent = view.getIncludeFontPadding() ? metrics.top : metrics.ascent;
    if (paddingPx > Math.abs(ascent)) {
      view.setPadding(view.getPaddingLeft(), paddingPx + ascent, view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  /**
   * Empty-state layout used for the families other than CIRCULAR and RECTANGULAR when there are no
   * coordinates or times.
   */
  public static RemoteViews buildEmptyLayout(Context context, WidgetConfig config) {
    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.prayer_widget_empty);
    String locale = config.locale();
    WidgetTheme widgetTheme = WidgetThemes.resolve(context, config);
    applyBackground(context, views, widgetTheme);
    // The title comes from the app's string resources and so follows the context's locale, while
    // the body comes from WidgetStrings with config.locale().
    String title = context.getString(StringIds.prayer_widget_empty_title);
    setTextWithFont(views, ViewIds.prayer_widget_empty_title, title);
    int textPrimary = widgetTheme.textPrimary;
    views.setTextColor(ViewIds.prayer_widget_empty_title, textPrimary);
    setTextWithFont(views, ViewIds.prayer_widget_empty_body, WidgetStrings.text("empty_message", locale));
    views.setTextColor(ViewIds.prayer_widget_empty_body, textPrimary);
    setLaunchClickIntent(views, context);
    applyLayoutDirection(views, locale);
    return views;
  }

  /**
   * Bottom counterpart of setFontTopPadding. The descent is positive, so paddingPx - descent is
   * the padding needed below it. Example: descent 6 and a target of 10 give 4 pixels; a target of
   * 6 or less leaves the padding unchanged. No API 28 path is used here.
   */
  public static void setFontBottomPadding(TextView view, int paddingPx) {
    if (paddingPx < 0) {
      throw new IllegalArgumentException();
    }
    Paint.FontMetricsInt metrics = view.getPaint().getFontMetricsInt();
    int descent = view.getIncludeFontPadding() ? metrics.bottom : metrics.descent;
    if (paddingPx > Math.abs(descent)) {
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingPx - descent);
    }
  }

  /**
   * Chooses which layout to build. Missing coordinates or no schedule give the empty layout, or
   * the no-data layout for CIRCULAR and RECTANGULAR. With a schedule those two families go to
   * buildPrayerLayout. The others use the compact layouts for layoutStyle ordinal 1 and the hero
   * layouts for ordinal 0; any other ordinal throws.
   */
  public static RemoteViews buildWidgetViews(Context context, WidgetConfig config, WidgetFamily size) {
    // The font is loaded at most once while the load succeeds. A restricted context stores null,
    // and because the field then stays null the load is attempted again on the next call.
    if (cachedTypeface == null) {
      int amiriBold = FontIds.amiri_bold;
      cachedTypeface = context.isRestricted() ? null
        : ResourcesCompat.getFont(context, amiriBold, new TypedValue(), 0, null);
    }
    if (config.latitude == null || config.longitude == null) {
      if (size != WidgetFamily.CIRCULAR && size != WidgetFamily.RECTANGULAR) {
        return buildEmptyLayout(context, config);
      }
      return buildNoDataLayout(context, config, size);
    }
    Date now = new Date();
    NextPrayer schedule = getNextPrayerSchedule(config, now);
    if (schedule == null) {
      if (size != WidgetFamily.CIRCULAR && size != WidgetFamily.RECTANGULAR) {
        return buildEmptyLayout(context, config);
      }
      return buildNoDataLayout(context, config, size);
    }
    DayPrayerTimes prayerTimes = schedule.times;
    Date nextTime = schedule.time;
    Prayer nextPrayer = schedule.prayer;
    WidgetTheme widgetTheme = WidgetThemes.resolve(context, config);
    int textPrimary = widgetTheme.textPrimary;
    int textAccent = widgetTheme.textAccent;
    if (size == WidgetFamily.CIRCULAR || size == WidgetFamily.RECTANGULAR) {
      return buildPrayerLayout(context, config, widgetTheme, schedule, now, size);
    }
    int layoutStyle = config.layoutStyle.ordinal();
    List textSizes = EmptyListValue.INSTANCE;
    if (layoutStyle != 0) {
      if (layoutStyle != 1) {
        throw new NoWhenBranchMatchedException();
      }
      // Compact layouts
      boolean isRtlLocale = WidgetStrings.isRtl(config.locale());
      int layoutRes;
      // MEDIUM, and any family other than SMALL and LARGE, uses a separate right-to-left medium
      // layout for RTL locales.
      switch (size) {
        case SMALL:
          layoutRes = LayoutIds.prayer_widget_compact_small;
          break;
        case LARGE:
          layoutRes = LayoutIds.prayer_widget_compact_large;
          break;
        default:
          layoutRes = isRtlLocale ? LayoutIds.prayer_widget_compact_medium_rtl
            : LayoutIds.prayer_widget_compact_medium;
          break;
      }
      RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
      String locale = config.locale();
      applyBackground(context, views, widgetTheme);
      if (size != WidgetFamily.SMALL) {
        // The divider uses the accent at alpha 51, 0.2 of 255; SMALL leaves its divider as the
        // layout defines it.
        int dividerColor = Color.argb((int) (PrayerWidgetUpdater.clampFloat(0.2F, 0.0F, 1.0F) * 255),
          Color.red(textAccent), Color.green(textAccent), Color.blue(textAccent));
        views.setInt(ViewIds.prayer_widget_divider, "setBackgroundColor", dividerColor);
      }
      if (size == WidgetFamily.LARGE) {
        views.setInt(ViewIds.prayer_widget_hero_pill, "setBackgroundResource", DrawableIds.prayer_widget_hero_pill);
        // On API 31 and later the hero pill is tinted with the accent at alpha 30, 0.12 of 255;
        // earlier versions show the drawable untinted.
        setTextColorCompat(views, ViewIds.prayer_widget_hero_pill,
          Color.argb((int) (PrayerWidgetUpdater.clampFloat(0.12F, 0.0F, 1.0F) * 255), Color.red(textAccent),
            Color.green(textAccent), Color.blue(textAccent)));
      }
      switch (size) {
        case SMALL: {
          // SMALL passes day-of-week mode 1 for RTL, while LARGE and MEDIUM pass 2;
          // DayOfWeekText.format interprets the mode.
          int rtlFlag = WidgetStrings.isRtl(locale) ? 1 : 0;
          setTextWithFont(views, ViewIds.prayer_widget_iso_date,
            PrayerWidgetUpdater.isoDateText(now, DigitStyle.useEasternDigits(config), config.timeZone()));
          views.setTextColor(ViewIds.prayer_widget_iso_date, textPrimary);
          String dayOfWeek = DayOfWeekText.format(
            PrayerWidgetUpdater.weekdayName(now, locale, config.timeZone()), rtlFlag);
          setTextWithFont(views, ViewIds.prayer_widget_day_of_week, dayOfWeek);
          views.setTextColor(ViewIds.prayer_widget_day_of_week, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
          views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_next_time,
            PrayerWidgetUpdater.localizedTimeText(nextTime, DigitStyle.useEasternDigits(config), locale,
              config.timeZone()));
          views.setTextColor(ViewIds.prayer_widget_next_time, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_countdown,
            PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config)));
          views.setTextColor(ViewIds.prayer_widget_countdown, textPrimary);
          break;
        }
        case LARGE: {
          boolean isRtl = WidgetStrings.isRtl(locale);
          int dayMode = isRtl ? 2 : 0;
          setTextWithFont(views, ViewIds.prayer_widget_iso_date,
            PrayerWidgetUpdater.isoDateText(now, DigitStyle.useEasternDigits(config), config.timeZone()));
          views.setTextColor(ViewIds.prayer_widget_iso_date, textPrimary);
          // The day-of-week size is set directly here, 30sp for RTL and 56sp otherwise times the
          // text scale, because it is not in the LARGE size table below.
          float dayBase = isRtl ? 30.0F : 56.0F;
          String dayOfWeek = DayOfWeekText.format(
            PrayerWidgetUpdater.weekdayName(now, locale, config.timeZone()), dayMode);
          setTextWithFont(views, ViewIds.prayer_widget_day_of_week, dayOfWeek);
          views.setTextColor(ViewIds.prayer_widget_day_of_week, textPrimary);
          views.setTextViewTextSize(ViewIds.prayer_widget_day_of_week, 2,
            PrayerWidgetUpdater.clampInt(config.textScale, 60, 140) / 100.0F * dayBase);
          setTextWithFont(views, ViewIds.prayer_widget_countdown,
            PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config)));
          views.setTextColor(ViewIds.prayer_widget_countdown, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_pill_name, WidgetStrings.prayerName(nextPrayer, locale));
          views.setTextColor(ViewIds.prayer_widget_pill_name, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_pill_time,
            PrayerWidgetUpdater.localizedTimeText(nextTime, DigitStyle.useEasternDigits(config), locale,
              config.timeZone()));
          views.setTextColor(ViewIds.prayer_widget_pill_time, textPrimary);
          ValuePair[] gridMappings = new ValuePair[6];
          gridMappings[0] = new ValuePair(Prayer.FAJR,
            new NameTimeIds(ViewIds.prayer_widget_grid_fajr_name, ViewIds.prayer_widget_grid_fajr_time));
          gridMappings[1] = new ValuePair(Prayer.SUNRISE,
            new NameTimeIds(ViewIds.prayer_widget_grid_sunrise_name, ViewIds.prayer_widget_grid_sunrise_time));
          gridMappings[2] = new ValuePair(Prayer.DHUHR,
            new NameTimeIds(ViewIds.prayer_widget_grid_dhuhr_name, ViewIds.prayer_widget_grid_dhuhr_time));
          gridMappings[3] = new ValuePair(Prayer.ASR,
            new NameTimeIds(ViewIds.prayer_widget_grid_asr_name, ViewIds.prayer_widget_grid_asr_time));
          gridMappings[4] = new ValuePair(Prayer.MAGHRIB,
            new NameTimeIds(ViewIds.prayer_widget_grid_maghrib_name, ViewIds.prayer_widget_grid_maghrib_time));
          gridMappings[5] = new ValuePair(Prayer.ISHA,
            new NameTimeIds(ViewIds.prayer_widget_grid_isha_name, ViewIds.prayer_widget_grid_isha_time));
          List grid = GlanceHelpers.listOf(gridMappings);
          List displayOrder;
          // The grid has six slots including Sunrise. For RTL each group of three is reversed,
          // giving Dhuhr, Sunrise, Fajr, then Isha, Maghrib, Asr. The slot ids stay in
          // Fajr-to-Isha order, so slot i shows displayOrder[i].
          if (isRtl) {
            displayOrder = GlanceHelpers.listOf(new Prayer[]{Prayer.DHUHR, Prayer.SUNRISE, Prayer.FAJR, Prayer.ISHA,
              Prayer.MAGHRIB, Prayer.ASR});
          } else {
            displayOrder = GlanceHelpers.listOf(new Prayer[]{Prayer.FAJR, Prayer.SUNRISE, Prayer.DHUHR, Prayer.ASR,
              Prayer.MAGHRIB, Prayer.ISHA});
          }
          int count = grid.size();
          for (int i = 0; i < count; i++) {
            NameTimeIds row = (NameTimeIds) ((ValuePair) grid.get(i)).second;
            Prayer prayerType = (Prayer) displayOrder.get(i);
            Date prayerTime = prayerTimes.timeOf(prayerType);
            int color = prayerType == nextPrayer ? textAccent : textPrimary;
            int nameId = row.nameId;
            int timeId = row.timeId;
            setTextWithFont(views, nameId, WidgetStrings.prayerName(prayerType, locale));
            views.setTextColor(row.nameId, color);
            setTextWithFont(views, timeId,
              PrayerWidgetUpdater.timeText(prayerTime, DigitStyle.useEasternDigits(config), config.timeZone()));
            views.setTextColor(timeId, color);
          }
          // The night times are always based on the current date, even after Isha when the grid
          // already shows tomorrow's times.
          Calendar calendar = Calendar.getInstance(config.timeZone());
          calendar.setTime(now);
          PrayerTimes calculation = createPrayerCalculation(config, calendar);
          NightTimes sunnahTimes;
          if (calculation != null) {
            try {
              // Night runs from today's Maghrib to tomorrow's Fajr
              OffsetDateTime maghrib = calculation.maghrib;
              CivilDate date = calculation.date;
              LocalDate tomorrow = LocalDate.of(date.year, date.month, date.day).plusDays(1L);
              CivilDate nextDate = new CivilDate(tomorrow.getYear(), tomorrow.getMonthValue(),
                tomorrow.getDayOfMonth());
              // Tomorrow's Fajr comes from a new PrayerTimes with the same coordinates,
              // parameters, offset and zone name. The user's minute offsets are added neither to
              // it nor to this Maghrib.
              OffsetDateTime nextFajr = new PrayerTimes(calculation.coordinates, nextDate, calculation.params,
                calculation.offset, calculation.zoneName).fajr;
              OffsetDateTime middle;
              OffsetDateTime lastThird;
              if (maghrib != null && nextFajr != null) {
                // The middle and last third are Maghrib plus 1/2 and 2/3 of the night, rounded to
                // the nearest minute by adding 30 seconds and truncating. Example: Maghrib 18:00
                // and Fajr 05:00 make 11 hours, so the middle is 23:30 and the last third 01:20.
                long seconds = Duration.between(maghrib, nextFajr).getSeconds();
                middle = maghrib.plusSeconds(seconds / 2L).plusSeconds(30L).truncatedTo(ChronoUnit.MINUTES);
                lastThird = maghrib.plusSeconds(seconds * 2L / 3L).plusSeconds(30L)
                  .truncatedTo(ChronoUnit.MINUTES);
              } else {
                middle = null;
                lastThird = null;
              }
              if (middle != null) {
                Date middleDate = toDate(middle);
                if (lastThird != null) {
                  sunnahTimes = new NightTimes(middleDate, toDate(lastThird));
                } else {
                  sunnahTimes = null;
                }
              } else {
                sunnahTimes = null;
              }
            } catch (Exception e) {
              // Any failure while computing the night times results in em dashes in both value
              // views instead of a failed widget.
              sunnahTimes = null;
            }
          } else {
            sunnahTimes = null;
          }
          setTextWithFont(views, ViewIds.prayer_widget_sunnah_last_third_label,
            WidgetStrings.text("last_third_night", locale));
          views.setTextColor(ViewIds.prayer_widget_sunnah_last_third_label, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_sunnah_last_third_value,
            sunnahTimes != null ? PrayerWidgetUpdater.timeText(sunnahTimes.lastThird,
              DigitStyle.useEasternDigits(config), config.timeZone()) : "\u2014");
          views.setTextColor(ViewIds.prayer_widget_sunnah_last_third_value, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_sunnah_middle_label,
            WidgetStrings.text("middle_of_night", locale));
          views.setTextColor(ViewIds.prayer_widget_sunnah_middle_label, textPrimary);
          setTextWithFont(views, ViewIds.prayer_widget_sunnah_middle_value,
            sunnahTimes != null ? PrayerWidgetUpdater.timeText(sunnahTimes.middleOfNight,
              DigitStyle.useEasternDigits(config), config.timeZone()) : "\u2014");
          views.setTextColor(ViewIds.prayer_widget_sunnah_middle_value, textPrimary);
          break;
        }
        default: {
          boolean isRtl = WidgetStrings.isRtl(locale);
          int dayMode = isRtl ? 2 : 0;
          setTextWithFont(views, ViewIds.prayer_widget_iso_date,
            PrayerWidgetUpdater.isoDateText(now, DigitStyle.useEasternDigits(config), config.timeZone()));
          views.setTextColor(ViewIds.prayer_widget_iso_date, textPrimary);
          String dayOfWeek = DayOfWeekText.format(
            PrayerWidgetUpdater.weekdayName(now, locale, config.timeZone()), dayMode);
          setTextWithFont(views, ViewIds.prayer_widget_day_of_week, dayOfWeek);
          views.setTextColor(ViewIds.prayer_widget_day_of_week, textPrimary);
          List rows = getStripPrayerRows();
          List order = getPrayerOrder(isRtl);
          int count = rows.size();
          for (int i = 0; i < count; i++) {
            NameTimeIds row = (NameTimeIds) ((ValuePair) rows.get(i)).second;
            Prayer prayerType = (Prayer) order.get(i);
            Date prayerTime = prayerTimes.timeOf(prayerType);
            int color = prayerType == nextPrayer ? textAccent : textPrimary;
            int nameId = row.nameId;
            int timeId = row.timeId;
            setTextWithFont(views, nameId, WidgetStrings.prayerName(prayerType, locale));
            views.setTextColor(row.nameId, color);
            setTextWithFont(views, timeId,
              PrayerWidgetUpdater.timeText(prayerTime, DigitStyle.useEasternDigits(config), config.timeZone()));
            views.setTextColor(timeId, color);
          }
          // RTL combines label and prayer name in the label view and empties the separate name
          // view; LTR fills them separately.
          if (isRtl) {
            String untilLabel = WidgetStrings.text("remaining_until", locale);
            String prayerName = WidgetStrings.prayerName(nextPrayer, locale);
            setTextWithFont(views, ViewIds.prayer_widget_remaining_label, untilLabel + " " + prayerName);
            views.setTextColor(ViewIds.prayer_widget_remaining_label, textAccent);
            setTextWithFont(views, ViewIds.prayer_widget_remaining_name, "");
            setTextWithFont(views, ViewIds.prayer_widget_countdown,
              PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config)));
            views.setTextColor(ViewIds.prayer_widget_countdown, textAccent);
          } else {
            setTextWithFont(views, ViewIds.prayer_widget_remaining_label,
              WidgetStrings.text("remaining_until", locale));
            views.setTextColor(ViewIds.prayer_widget_remaining_label, textAccent);
            setTextWithFont(views, ViewIds.prayer_widget_remaining_name,
              WidgetStrings.prayerName(nextPrayer, locale));
            views.setTextColor(ViewIds.prayer_widget_remaining_name, textAccent);
            setTextWithFont(views, ViewIds.prayer_widget_countdown,
              PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config)));
            views.setTextColor(ViewIds.prayer_widget_countdown, textAccent);
          }
          break;
        }
      }
      boolean isRtl = WidgetStrings.isRtl(locale);
      // RTL locales get larger base text: 1.15 for LARGE, 1.1 for SMALL and 1.3 otherwise.
      // Example: the MEDIUM strip's 16sp becomes 20.8sp before the user's text scale is applied.
      float langScale;
      if (!isRtl) {
        langScale = 1.0F;
      } else if (size == WidgetFamily.LARGE) {
        langScale = 1.15F;
      } else if (size == WidgetFamily.SMALL) {
        langScale = 1.1F;
      } else {
        langScale = 1.3F;
      }
      switch (size) {
        case SMALL:
          textSizes = GlanceHelpers.listOf(new ValuePair[]{
            new ValuePair(ViewIds.prayer_widget_iso_date, 11.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_day_of_week, (isRtl ? 26.0F : 32.0F) * langScale),
            new ValuePair(ViewIds.prayer_widget_next_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_next_time, 26.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_countdown, 18.0F * langScale),
          });
          break;
        case MEDIUM:
          textSizes = GlanceHelpers.listOf(new ValuePair[]{
            new ValuePair(ViewIds.prayer_widget_iso_date, 11.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_day_of_week, (isRtl ? 32.0F : 42.0F) * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_fajr_name, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_fajr_time, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_dhuhr_name, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_dhuhr_time, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_asr_name, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_asr_time, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_maghrib_name, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_maghrib_time, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_isha_name, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_strip_isha_time, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_remaining_label, 14.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_remaining_name, 14.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_countdown, 14.0F * langScale),
          });
          break;
        case LARGE:
          textSizes = GlanceHelpers.listOf(new ValuePair[]{
            new ValuePair(ViewIds.prayer_widget_iso_date, 12.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_countdown, 22.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_pill_name, 18.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_pill_time, 18.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_fajr_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_fajr_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_sunrise_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_sunrise_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_dhuhr_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_dhuhr_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_asr_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_asr_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_maghrib_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_maghrib_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_isha_name, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_grid_isha_time, 20.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_sunnah_last_third_label, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_sunnah_last_third_value, 18.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_sunnah_middle_label, 16.0F * langScale),
            new ValuePair(ViewIds.prayer_widget_sunnah_middle_value, 18.0F * langScale),
          });
          break;
        default:
          break;
      }
      applyTextScale(views, config, textSizes);
      setLaunchClickIntent(views, context);
      applyLayoutDirection(views, locale);
      return views;
    }
    // Hero layouts
    boolean isRtlLocale = WidgetStrings.isRtl(config.locale());
    int layoutRes;
    switch (size) {
      case SMALL:
        layoutRes = LayoutIds.prayer_widget_hero_small;
        break;
      case LARGE:
        layoutRes = isRtlLocale ? LayoutIds.prayer_widget_hero_large_rtl : LayoutIds.prayer_widget_hero_large;
        break;
      default:
        layoutRes = isRtlLocale ? LayoutIds.prayer_widget_hero_medium_rtl : LayoutIds.prayer_widget_hero_medium;
        break;
    }
    RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
    String locale = config.locale();
    int textSecondary = widgetTheme.textSecondary;
    applyBackground(context, views, widgetTheme);
    // On API 31 and later the LARGE inner card is tinted with the accent at alpha 30, 0.12 of 255.
    if (size == WidgetFamily.LARGE) {
      views.setInt(ViewIds.prayer_widget_inner_card, "setBackgroundResource", DrawableIds.prayer_widget_inner_card);
      setTextColorCompat(views, ViewIds.prayer_widget_inner_card,
        Color.argb((int) (PrayerWidgetUpdater.clampFloat(0.12F, 0.0F, 1.0F) * 255), Color.red(textAccent),
          Color.green(textAccent), Color.blue(textAccent)));
    }
    setTextWithFont(views, ViewIds.prayer_widget_label, WidgetStrings.text("next_prayer", locale));
    views.setTextColor(ViewIds.prayer_widget_label, textSecondary);
    String countdown = PrayerWidgetUpdater.countdownText(now, nextTime, DigitStyle.useEasternDigits(config));
    int countdownView = ViewIds.prayer_widget_countdown_static;
    if (countdownView != 0) {
      setTextWithFont(views, countdownView, countdown);
      // The static countdown uses the accent color only in SMALL; the other hero sizes use the
      // secondary color.
      int countdownColor = size == WidgetFamily.SMALL ? textAccent : textSecondary;
      views.setTextColor(ViewIds.prayer_widget_countdown_static, countdownColor);
    }
    if (size == WidgetFamily.SMALL) {
      int dividerId = ViewIds.prayer_widget_divider;
      if (dividerId != 0) {
        views.setInt(dividerId, "setBackgroundColor", textPrimary);
      }
    }
    switch (size) {
      case SMALL: {
        setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
        views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
        boolean eastern = DigitStyle.useEasternDigits(config);
        Calendar calendar = Calendar.getInstance(config.timeZone());
        calendar.setTime(nextTime);
        setTextWithFont(views, ViewIds.prayer_widget_next_time,
          DigitStyle.applyDigits(StringFunctions.padStart(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2)
            + ":" + StringFunctions.padStart(String.valueOf(calendar.get(Calendar.MINUTE)), 2), eastern));
        views.setTextColor(ViewIds.prayer_widget_next_time, textPrimary);
        // For RTL, SMALL right-aligns the time and the countdown with absolute RIGHT gravity,
        // while MEDIUM below uses END.
        if (WidgetStrings.isRtl(locale)) {
          views.setInt(ViewIds.prayer_widget_next_time, "setGravity", Gravity.RIGHT);
          views.setInt(ViewIds.prayer_widget_countdown_static, "setGravity", Gravity.RIGHT);
        }
        ValuePair[] allRows = new ValuePair[6];
        allRows[0] = new ValuePair(Prayer.FAJR, prayerTimes.fajr);
        allRows[1] = new ValuePair(Prayer.SUNRISE, prayerTimes.sunrise);
        allRows[2] = new ValuePair(Prayer.DHUHR, prayerTimes.dhuhr);
        allRows[3] = new ValuePair(Prayer.ASR, prayerTimes.asr);
        allRows[4] = new ValuePair(Prayer.MAGHRIB, prayerTimes.maghrib);
        allRows[5] = new ValuePair(Prayer.ISHA, prayerTimes.isha);
        List rows = GlanceHelpers.listOf(allRows);
        Iterator rowIterator = rows.iterator();
        // nextIdx is the next prayer's position among the six rows, or -1 when it is absent.
        int nextIdx = 0;
        while (true) {
          if (!rowIterator.hasNext()) {
            nextIdx = -1;
            break;
          }
          if (((ValuePair) rowIterator.next()).first == nextPrayer) {
            break;
          }
          nextIdx++;
        }
        // The three prayers after the next one, wrapping around the day
        List upcoming;
        if (nextIdx >= 0) {
          // Each offset from the range 1 to 3 is added to nextIdx modulo six. Example: with
          // Maghrib next at index 4, the slots show Isha, Fajr and Sunrise, all from the same
          // day's times. When the next prayer is not found, the first three rows are used.
          IntSteps offsets = new IntStepRange(1, 3, 1);
          ArrayList list = new ArrayList<>(IterableHelpers.sizeOrDefault(offsets, 10));
          upcoming = list;
          IntStepIterator offsetIterator = (IntStepIterator) offsets.iterator();
          while (offsetIterator.hasMore) {
            list.add((ValuePair) rows.get((offsetIterator.nextInt() + nextIdx) % rows.size()));
          }
        } else {
          upcoming = ListHelpers.take(3, rows);
        }
        List nameTimePairs = GlanceHelpers.listOf(new ValuePair[]{
          new ValuePair(ViewIds.prayer_widget_upcoming_1_name, ViewIds.prayer_widget_upcoming_1_time),
          new ValuePair(ViewIds.prayer_widget_upcoming_2_name, ViewIds.prayer_widget_upcoming_2_time),
          new ValuePair(ViewIds.prayer_widget_upcoming_3_name, ViewIds.prayer_widget_upcoming_3_time),
        });
        List rootIds = GlanceHelpers.listOf(new Integer[]{ViewIds.prayer_widget_upcoming_1,
          ViewIds.prayer_widget_upcoming_2, ViewIds.prayer_widget_upcoming_3});
        int limit = nameTimePairs.size();
        for (int k = 0; k < limit; k++) {
          // Slots beyond the number of upcoming entries are hidden with GONE; filled slots are
          // made visible again in case an earlier update hid them.
          if (k < upcoming.size()) {
            ValuePair entry = (ValuePair) upcoming.get(k);
            Prayer prayerType = (Prayer) entry.first;
            Date prayerTime = (Date) entry.second;
            ValuePair ids = (ValuePair) nameTimePairs.get(k);
            views.setViewVisibility(((Number) rootIds.get(k)).intValue(), View.VISIBLE);
            setTextWithFont(views, ((Number) ids.first).intValue(), WidgetStrings.prayerName(prayerType, locale));
            views.setTextColor(((Number) ids.first).intValue(), textSecondary);
            int timeId = ((Number) ids.second).intValue();
            boolean rowEastern = DigitStyle.useEasternDigits(config);
            Calendar rowCalendar = Calendar.getInstance(config.timeZone());
            rowCalendar.setTime(prayerTime);
            setTextWithFont(views, timeId,
              DigitStyle.applyDigits(
                StringFunctions.padStart(String.valueOf(rowCalendar.get(Calendar.HOUR_OF_DAY)), 2) + ":"
                  + StringFunctions.padStart(String.valueOf(rowCalendar.get(Calendar.MINUTE)), 2), rowEastern));
            views.setTextColor(((Number) ids.second).intValue(), textSecondary);
          } else {
            views.setViewVisibility(((Number) rootIds.get(k)).intValue(), View.GONE);
          }
        }
        break;
      }
      case LARGE: {
        setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
        views.setTextColor(ViewIds.prayer_widget_next_name, textSecondary);
        boolean eastern = DigitStyle.useEasternDigits(config);
        Calendar calendar = Calendar.getInstance(config.timeZone());
        calendar.setTime(nextTime);
        setTextWithFont(views, ViewIds.prayer_widget_next_time,
          DigitStyle.applyDigits(StringFunctions.padStart(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2)
            + ":" + StringFunctions.padStart(String.valueOf(calendar.get(Calendar.MINUTE)), 2), eastern));
        views.setTextColor(ViewIds.prayer_widget_next_time, textPrimary);
        setTextWithFont(views, ViewIds.prayer_widget_label, WidgetStrings.text("next_prayer", locale));
        views.setTextColor(ViewIds.prayer_widget_label, textSecondary);
        setTextWithFont(views, ViewIds.prayer_widget_in_word, WidgetStrings.text("in_word", locale));
        views.setTextColor(ViewIds.prayer_widget_in_word, textSecondary);
        views.setImageViewResource(ViewIds.prayer_widget_hero_icon, prayerIconRes(nextPrayer));
        views.setInt(ViewIds.prayer_widget_hero_icon, "setColorFilter", textSecondary);
        populatePrayerRows(views, config, widgetTheme, schedule, locale, true);
        break;
      }
      default: {
        setTextWithFont(views, ViewIds.prayer_widget_next_name, WidgetStrings.prayerName(nextPrayer, locale));
        views.setTextColor(ViewIds.prayer_widget_next_name, textPrimary);
        boolean eastern = DigitStyle.useEasternDigits(config);
        Calendar calendar = Calendar.getInstance(config.timeZone());
        calendar.setTime(nextTime);
        setTextWithFont(views, ViewIds.prayer_widget_next_time,
          DigitStyle.applyDigits(StringFunctions.padStart(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), 2)
            + ":" + StringFunctions.padStart(String.valueOf(calendar.get(Calendar.MINUTE)), 2), eastern));
        views.setTextColor(ViewIds.prayer_widget_next_time, textPrimary);
        setTextWithFont(views, ViewIds.prayer_widget_in_word, WidgetStrings.text("in_word", locale));
        views.setTextColor(ViewIds.prayer_widget_in_word, textSecondary);
        if (WidgetStrings.isRtl(locale)) {
          views.setInt(ViewIds.prayer_widget_next_time, "setGravity", Gravity.END);
          views.setInt(ViewIds.prayer_widget_countdown_row, "setGravity", Gravity.END | Gravity.CENTER_VERTICAL);
        }
        populatePrayerRows(views, config, widgetTheme, schedule, locale, false);
        break;
      }
    }
    // For RTL MEDIUM and LARGE, the countdown text and its label trade views, overwriting text set
    // above. LARGE swaps the label view with the static countdown, and MEDIUM swaps the in-word
    // view with it.
    if (WidgetStrings.isRtl(locale) && size != WidgetFamily.SMALL) {
      if (size == WidgetFamily.LARGE) {
        setTextWithFont(views, ViewIds.prayer_widget_label, countdown);
        setTextWithFont(views, ViewIds.prayer_widget_countdown_static, WidgetStrings.text("next_prayer", locale));
      } else {
        setTextWithFont(views, ViewIds.prayer_widget_in_word, countdown);
        setTextWithFont(views, ViewIds.prayer_widget_countdown_static, WidgetStrings.text("in_word", locale));
      }
    }
    // The hero tables are base sp values with no RTL factor, unlike the compact tables.
    switch (size) {
      case SMALL:
        textSizes = GlanceHelpers.listOf(new ValuePair[]{
          new ValuePair(ViewIds.prayer_widget_label, 11.0F),
          new ValuePair(ViewIds.prayer_widget_next_name, 18.0F),
          new ValuePair(ViewIds.prayer_widget_next_time, 22.0F),
          new ValuePair(ViewIds.prayer_widget_countdown_static, 16.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_1_name, 11.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_1_time, 11.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_2_name, 11.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_2_time, 11.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_3_name, 11.0F),
          new ValuePair(ViewIds.prayer_widget_upcoming_3_time, 11.0F),
        });
        break;
      case MEDIUM:
        textSizes = GlanceHelpers.listOf(new ValuePair[]{
          new ValuePair(ViewIds.prayer_widget_label, 15.0F),
          new ValuePair(ViewIds.prayer_widget_next_name, 42.0F),
          new ValuePair(ViewIds.prayer_widget_next_time, 32.0F),
          new ValuePair(ViewIds.prayer_widget_in_word, 18.0F),
          new ValuePair(ViewIds.prayer_widget_countdown_static, 18.0F),
          new ValuePair(ViewIds.prayer_widget_row_fajr_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_fajr_time, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_sunrise_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_sunrise_time, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_dhuhr_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_dhuhr_time, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_asr_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_asr_time, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_maghrib_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_maghrib_time, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_isha_name, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_isha_time, 13.0F),
        });
        break;
      case LARGE:
        textSizes = GlanceHelpers.listOf(new ValuePair[]{
          new ValuePair(ViewIds.prayer_widget_next_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_next_time, 42.0F),
          new ValuePair(ViewIds.prayer_widget_label, 13.0F),
          new ValuePair(ViewIds.prayer_widget_in_word, 13.0F),
          new ValuePair(ViewIds.prayer_widget_countdown_static, 13.0F),
          new ValuePair(ViewIds.prayer_widget_row_fajr_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_fajr_time, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_sunrise_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_sunrise_time, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_dhuhr_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_dhuhr_time, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_asr_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_asr_time, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_maghrib_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_maghrib_time, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_isha_name, 16.0F),
          new ValuePair(ViewIds.prayer_widget_row_isha_time, 16.0F),
        });
        break;
      default:
        break;
    }
    applyTextScale(views, config, textSizes);
    setLaunchClickIntent(views, context);
    applyLayoutDirection(views, locale);
    return views;
  }

  /**
   * With a loaded font on API 28 or later, the whole string is wrapped in a typeface span so the
   * remote view draws it in that font. Otherwise the plain string is set and the layout's own font
   * applies.
   */
  public static void setTextWithFont(RemoteViews views, int viewId, String value) {
    CharSequence text = value;
    Typeface typeface = cachedTypeface;
    if (typeface != null && Build.VERSION.SDK_INT >= 28) {
      SpannableString spannable = new SpannableString(value);
      spannable.setSpan(TypefaceSpans.create(typeface), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      text = spannable;
    }
    views.setTextViewText(viewId, text);
  }

  /**
   * Peeks the first chunk header and then four bytes for the form type. A container id other than
   * the two accepted ones returns false without logging, while a wrong form type is logged before
   * returning false.
   */
  public static boolean isWavFile(SeekableInput input) {
    ByteReader scratch = new ByteReader(8);
    int chunkId = WavChunkHeader.peekHeader(input, scratch).id;
    // "RIFF" or "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
      return false;
    }
    input.peek(scratch.data, 0, 4);
    scratch.setPosition(0);
    int formType = scratch.readInt();
    // "WAVE"
    if (formType != 1463899717) {
      LogCompat.warn("WavHeaderReader", "Unsupported form type: " + formType);
      return false;
    }
    return true;
  }

  /**
   * Walks chunk headers until one has the wanted id, logging and skipping every other chunk whole,
   * header included. The returned header is the matching one as peeked.
   */
  public static WavChunkHeader skipToChunk(int chunkId, SeekableInput input, ByteReader scratch)
      throws MalformedMediaException {
    WavChunkHeader header = WavChunkHeader.peekHeader(input, scratch);
    int id;
    while (true) {
      id = header.id;
      if (id == chunkId) {
        return header;
      }
      StringHelpers.logValue(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
      long size = header.size;
      // Header plus payload, padded to an even length
      long bytesToSkip = 8L + size;
      // Example: a 13-byte chunk is skipped as 8 + 13 + 1 = 22 bytes, and a 12-byte chunk as 20.
      if (size % 2L != 0L) {
        bytesToSkip = 9L + size;
      }
      // A skip that does not fit in an int ends the loop, and MalformedMediaException is thrown
      // below with the chunk id.
      if (bytesToSkip > 2147483647L) {
        break;
      }
      input.skip((int) bytesToSkip);
      header = WavChunkHeader.peekHeader(input, scratch);
    }
    throw MalformedMediaException.forContainer("Chunk is too large (~2GB+) to skip; id: " + id);
  }

  /**
   * Accepts radixes 2 to 36 inclusive, the range Character.forDigit and Integer.parseInt support;
   * 1 and 37 throw.
   */
  public static void checkRadix(int radix) {
    if (2 > radix || radix >= 37) {
      throw new IllegalArgumentException(TextBuilders.withValue(radix, "radix ", " was not in valid range ")
        .append(new IntStepRange(2, 36, 1)).toString());
    }
  }

  public static final PrefKey keyOf(String name) {
    return new PrefKey(name);
  }

  /**
   * null is ignored and IOException swallowed; a runtime exception thrown by close still
   * propagates.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ignored) {
        // Nothing to do
      }
    }
  }

  /**
   * RTL returns a new reversed copy starting with Isha; LTR returns the list from listOf itself.
   */
  public static List getPrayerOrder(boolean isRtl) {
    List order = GlanceHelpers.listOf(new Prayer[]{Prayer.FAJR, Prayer.DHUHR, Prayer.ASR, Prayer.MAGHRIB,
      Prayer.ISHA});
    if (isRtl) {
      if (order.size() <= 1) {
        return ListHelpers.toList(order);
      }
      List reversed = ListHelpers.toMutableList(order);
      Collections.reverse(reversed);
      return reversed;
    }
    return order;
  }

  /**
   * Row ids in Fajr-to-Isha order. Callers pair slot i with element i of getPrayerOrder and use
   * only the NameTimeIds half of each pair.
   */
  public static List getStripPrayerRows() {
    ValuePair[] rows = new ValuePair[5];
    rows[0] = new ValuePair(Prayer.FAJR,
      new NameTimeIds(ViewIds.prayer_widget_strip_fajr_name, ViewIds.prayer_widget_strip_fajr_time));
    rows[1] = new ValuePair(Prayer.DHUHR,
      new NameTimeIds(ViewIds.prayer_widget_strip_dhuhr_name, ViewIds.prayer_widget_strip_dhuhr_time));
    rows[2] = new ValuePair(Prayer.ASR,
      new NameTimeIds(ViewIds.prayer_widget_strip_asr_name, ViewIds.prayer_widget_strip_asr_time));
    rows[3] = new ValuePair(Prayer.MAGHRIB,
      new NameTimeIds(ViewIds.prayer_widget_strip_maghrib_name, ViewIds.prayer_widget_strip_maghrib_time));
    rows[4] = new ValuePair(Prayer.ISHA,
      new NameTimeIds(ViewIds.prayer_widget_strip_isha_name, ViewIds.prayer_widget_strip_isha_time));
    return GlanceHelpers.listOf(rows);
  }

  /**
   * Always throws android.database.SQLException, a runtime exception. Example: code 5 with message
   * "busy" gives "Error code: 5, message: busy", and a null message leaves that part out.
   */
  public static final void throwSqlError(String message, int code) {
    StringBuilder builder = new StringBuilder();
    builder.append("Error code: " + code);
    if (message != null) {
      builder.append(", message: ".concat(message));
    }
    throw new SQLException(builder.toString());
  }

  /**
   * Sets a background tint list of the single color on API 31 and later. Below 31 it does nothing,
   * so the background drawable stays untinted.
   */
  public static void setTextColorCompat(RemoteViews views, int viewId, int color) {
    if (Build.VERSION.SDK_INT >= 31) {
      ColorStateList tint = ColorStateList.valueOf(color);
      RemoteViewsApi31.setBackgroundTint(views, viewId, tint);
    }
  }

  /** Today's prayer times with the user's per-prayer minute offsets applied. */
  public static DayPrayerTimes computePrayerTimes(WidgetConfig config, Calendar calendar) {
    PrayerTimes calculation = createPrayerCalculation(config, calendar);
    if (calculation == null) {
      return null;
    }
    // If any of the six times is missing, the whole day is null, and callers show the empty or
    // no-data layout.
    OffsetDateTime fajr = calculation.fajr;
    if (fajr == null) {
      return null;
    }
    Date fajrDate = toDate(fajr);
    OffsetDateTime sunrise = calculation.sunrise;
    if (sunrise == null) {
      return null;
    }
    Date sunriseDate = toDate(sunrise);
    OffsetDateTime dhuhr = calculation.dhuhr;
    if (dhuhr == null) {
      return null;
    }
    Date dhuhrDate = toDate(dhuhr);
    OffsetDateTime asr = calculation.asr;
    if (asr == null) {
      return null;
    }
    Date asrDate = toDate(asr);
    OffsetDateTime maghrib = calculation.maghrib;
    if (maghrib == null) {
      return null;
    }
    Date maghribDate = toDate(maghrib);
    OffsetDateTime isha = calculation.isha;
    if (isha == null) {
      return null;
    }
    Date ishaDate = toDate(isha);
    // Offsets are whole minutes keyed by lowercase prayer name, and a missing key means 0.
    // Example: a "fajr" entry of -2 moves Fajr two minutes earlier and leaves the other times
    // alone.
    LinkedHashMap offsets = config.offsets;
    Integer fajrOffset = (Integer) offsets.get("fajr");
    Integer sunriseOffset = (Integer) offsets.get("sunrise");
    Integer dhuhrOffset = (Integer) offsets.get("dhuhr");
    Integer asrOffset = (Integer) offsets.get("asr");
    Integer maghribOffset = (Integer) offsets.get("maghrib");
    Integer ishaOffset = (Integer) offsets.get("isha");
    return new DayPrayerTimes(
      addMinutes(fajrDate, fajrOffset != null ? fajrOffset.intValue() : 0),
      addMinutes(sunriseDate, sunriseOffset != null ? sunriseOffset.intValue() : 0),
      addMinutes(dhuhrDate, dhuhrOffset != null ? dhuhrOffset.intValue() : 0),
      addMinutes(asrDate, asrOffset != null ? asrOffset.intValue() : 0),
      addMinutes(maghribDate, maghribOffset != null ? maghribOffset.intValue() : 0),
      addMinutes(ishaDate, ishaOffset != null ? ishaOffset.intValue() : 0));
  }

  /**
   * Writes the low 32 bits of value little-endian at offset, dropping higher bits. Example:
   * 0x01020304 gives bytes 04 03 02 01.
   */
  public static void writeIntLE(byte[] data, long value, int offset) {
    for (int i = 0; i < 4; i++) {
      data[offset + i] = (byte) (0xffL & value);
      value >>= 8;
    }
  }

  /** Computes the Poly1305 tag of {@code data} under a 32-byte one-time key (26-bit limb arithmetic). */
  public static byte[] poly1305Mac(byte[] key, byte[] data) {
    if (key.length != 32) {
      throw new IllegalArgumentException("The key length in bytes must be 32.");
    }
    // r is split into five 26-bit limbs read from byte offsets 0, 3, 6, 9 and 12, shifted right by
    // 0, 2, 4, 6 and 8 bits. The masks also clear the bits the Poly1305 clamping requires to be
    // zero.
    long r0 = readUnsignedIntLE(0, key) & 0x3ffffffL;
    long r1 = readUnsignedIntLE(3, key) >> 2 & 0x3ffff03L;
    long r2 = readUnsignedIntLE(6, key) >> 4 & 0x3ffc0ffL;
    long r3 = readUnsignedIntLE(9, key) >> 6 & 0x3f03fffL;
    long r4 = readUnsignedIntLE(12, key) >> 8 & 0xfffffL;
    // Because 2^130 is congruent to 5 modulo 2^130 - 5, partial products that pass the top limb
    // wrap down multiplied by 5; s1 to s4 hold those premultiplied limbs.
    long s1 = r1 * 5L;
    long s2 = r2 * 5L;
    long s3 = r3 * 5L;
    long s4 = r4 * 5L;
    byte[] block = new byte[17];
    long h1 = 0L;
    long h2 = 0L;
    long h3 = 0L;
    long h4 = 0L;
    long h0 = 0L;
    int i = 0;
    while (i < data.length) {
      int length = Math.min(16, data.length - i);
      System.arraycopy(data, i, block, 0, length);
      // Each block gets a 1 byte after its data, and a short final block is zero-filled up to 17
      // bytes. Example: a 3-byte message becomes those three bytes, then 01, then thirteen zeros.
      block[length] = 1;
      if (length != 16) {
        length++;
        Arrays.fill(block, length, 17, (byte) 0);
      }
      long t0 = h0 + (readUnsignedIntLE(0, block) & 0x3ffffffL);
      long t1 = h1 + (readUnsignedIntLE(3, block) >> 2 & 0x3ffffffL);
      long t2 = h2 + (readUnsignedIntLE(6, block) >> 4 & 0x3ffffffL);
      long t3 = h3 + (readUnsignedIntLE(9, block) >> 6 & 0x3ffffffL);
      // block[16] is 1 for a full block and 0 for a short one, so bit 24 of the top limb, the
      // 2^128 bit, is set only for full blocks.
      long t4 = h4 + (readUnsignedIntLE(12, block) >> 8 & 0x3ffffffL | block[16] << 24);
      // d0 to d4 are the limbs of h times r, and each carries its overflow into the next. The
      // carry out of d4 folds back into h0 multiplied by 5.
      long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
      long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
      long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
      long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
      long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
      h4 = d4 & 0x3ffffffL;
      long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
      i += 16;
      h2 = d2 & 0x3ffffffL;
      h3 = d3 & 0x3ffffffL;
      h0 = carry & 0x3ffffffL;
      h1 = (d1 & 0x3ffffffL) + (carry >> 26);
    }
    // Full carry propagation leaves every limb below 2^26 before the final comparison with 2^130 -
    // 5.
    long c2 = h2 + (h1 >> 26);
    long f2 = c2 & 0x3ffffffL;
    long c3 = h3 + (c2 >> 26);
    long f3 = c3 & 0x3ffffffL;
    long c4 = h4 + (c3 >> 26);
    long f4 = c4 & 0x3ffffffL;
    long c0 = (c4 >> 26) * 5L + h0;
    long f0 = c0 & 0x3ffffffL;
    long f1 = (h1 & 0x3ffffffL) + (c0 >> 26);
    // Subtract 2^130 - 5 if the accumulator is not smaller than it
    long g0 = f0 + 5L;
    long g1 = f1 + (g0 >> 26);
    long g2 = f2 + (g1 >> 26);
    long g3 = f3 + (g2 >> 26);
    long g4 = f4 + (g3 >> 26) - 67108864L;
    // g4 is negative exactly when h is below 2^130 - 5. keepMask is then all ones and keeps h;
    // otherwise it is zero and selects g = h - p, without branching.
    long keepMask = g4 >> 63;
    long reduceMask = ~keepMask;
    long m1 = f1 & keepMask | g1 & 0x3ffffffL & reduceMask;
    long m2 = f2 & keepMask | g2 & 0x3ffffffL & reduceMask;
    long m3 = f3 & keepMask | g3 & 0x3ffffffL & reduceMask;
    // The 130-bit value is repacked into four 32-bit words, and the second key half is added with
    // carries. The carry out of word3 is dropped, giving the sum modulo 2^128.
    long word0 = readUnsignedIntLE(16, key)
      + ((f0 & keepMask | g0 & 0x3ffffffL & reduceMask | m1 << 26) & 0xffffffffL);
    long word1 = readUnsignedIntLE(20, key) + ((m1 >> 6 | m2 << 20) & 0xffffffffL) + (word0 >> 32);
    long word2 = readUnsignedIntLE(24, key) + ((m2 >> 12 | m3 << 14) & 0xffffffffL) + (word1 >> 32);
    long word3 = readUnsignedIntLE(28, key)
      + ((m3 >> 18 | (f4 & keepMask | g4 & reduceMask) << 8) & 0xffffffffL) + (word2 >> 32) & 0xffffffffL;
    byte[] tag = new byte[16];
    writeIntLE(tag, word0 & 0xffffffffL, 0);
    writeIntLE(tag, word1 & 0xffffffffL, 4);
    writeIntLE(tag, word2 & 0xffffffffL, 8);
    writeIntLE(tag, word3, 12);
    return tag;
  }

  /**
   * Only the instant is kept; the offset is not stored in the Date.
   */
  public static Date toDate(OffsetDateTime time) {
    return Date.from(time.toInstant());
  }

  /**
   * Abstract hooks for subclasses; none of the static methods in this class calls them.
   */
  public abstract String decodeUtf8(byte[] bytes, int index, int size)
    throws androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

  public abstract int encodeUtf8(String text, byte[] out, int offset, int length);

  public abstract void onFailure(Throwable error);

  public abstract void handle(t_2 item);

  public abstract PrayerWidgetHelper child(String name, NodeSpec spec);

  public abstract Object value();
}
