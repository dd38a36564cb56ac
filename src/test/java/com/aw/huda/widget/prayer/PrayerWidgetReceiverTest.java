/*
 * Robolectric tests of the prayer widget. Settings are saved the way the Flutter side saves them,
 * and widgets are created and updated through PrayerWidgetReceiver. The bitmap each widget shows
 * is checked for its pixel size and for enough distinct colours, then written out as a PNG. The
 * layout that PrayerWidgetHelper builds for a family is also inflated, so its visible text can be
 * searched for the next prayer's name, the countdown from PrayerWidgetUpdater, and enough HH:mm
 * times. Other tests cover the next-prayer alarm, redrawing after a size change, the layouts shown
 * without coordinates, and minute offsets.
 */
package com.aw.huda.widget.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.huda.async.LayoutIds;
import app.huda.async.ViewIds;
import app.prayer.PrayerWidgetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import updater.PrayerWidgetUpdater;

import prayerwidget.DayPrayerTimes;
import prayerwidget.NextPrayer;
import prayerwidget.WidgetConfigStore;
import prayerwidget.WidgetFamily;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrayerWidgetReceiverTest {
    /**
     * Doubles are saved as this prefix followed by the decimal text, as the coordinates in save
     * show.
     */
    static final String DOUBLE = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    // width x height in dp, one per family in WidgetFamily order
    static final int[][] SIZES = {{100, 100}, {300, 110}, {170, 170}, {320, 180}, {360, 360}};
    // HH:mm times each family shows in the hero and compact styles (compact small has a 12-hour time)
    static final int[][] MIN_TIMES = {{0, 5, 4, 6, 6}, {0, 5, 0, 5, 8}};
    /**
     * Indexed by the next prayer's ordinal, so the list follows that enum's order.
     */
    static final List<String> EN = Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha");
    /**
     * The same six names in Arabic, in the same order as EN.
     */
    static final List<String> AR = Arrays.asList("الفجر", "الشروق", "الظهر", "العصر", "المغرب", "العشاء");

    final Context context = ApplicationProvider.getApplicationContext();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    /** Saves settings the way Flutter's shared_preferences does (doubles as prefixed strings). */
    void save(boolean coordinates, String locale, String style) {
        // clear() comes first, so each call leaves only these keys. Eastern digits are on only for
        // "ar", and the text scale is 100.
        android.content.SharedPreferences.Editor editor =
            context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().clear()
                .putString("flutter.locale", locale).putString("flutter.widget_layout_style", style)
                .putString("flutter.calculation_method", "ummAlQura").putString("flutter.region", "SA")
                .putString("flutter.theme", "green").putBoolean("flutter.eastern_digits", locale.equals("ar"))
                .putLong("flutter.widget_text_scale", 100L);
        // Without these keys the widget has no coordinates, which is the case the no-data test
        // checks.
        if (coordinates) {
            editor.putString("flutter.latitude", DOUBLE + "21.4225").putString("flutter.longitude", DOUBLE + "39.8262");
        }
        // commit writes synchronously, so the receiver and WidgetConfigStore.load see the new
        // settings at once.
        editor.commit();
    }

    /** Size options of width x height dp, as a launcher reports them. */
    static Bundle sized(int[] size) {
        Bundle options = new Bundle();
        // Minimum equals maximum for both width and height, so the widget sees one exact size.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, size[0]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, size[0]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, size[1]);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, size[1]);
        return options;
    }

    /** Places a widget at the size, sends the launcher's update broadcast and returns its id. */
    int place(int[] size) {
        // createWidget binds a fresh id to the receiver, with the empty layout as its starting
        // view.
        int id = shadowOf(manager).createWidget(PrayerWidgetReceiver.class, LayoutIds.prayer_widget_empty);
        manager.updateAppWidgetOptions(id, sized(size));
        // onReceive is called directly with just this id. shown reads the result with no looper
        // idling, so the update must be applied before this call returns.
        new PrayerWidgetReceiver().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        return id;
    }

    /** Places a widget at the size and returns the drawn bitmap (also as a PNG). */
    Bitmap update(int[] size, String name) throws Exception {
        return shown(place(size), size, name);
    }

    /** The bitmap widget id shows, checked to be drawn at the size, also written as a PNG. */
    Bitmap shown(int id, int[] size, String name) throws Exception {
        // The widget's picture is the drawable of the ImageView with id prayer_widget_bitmap.
        ImageView image = shadowOf(manager).getViewFor(id).findViewById(ViewIds.prayer_widget_bitmap);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        float density = context.getResources().getDisplayMetrics().density;
        // The expected width is dp times density, truncated. For example, 300 dp at density 1.5
        // must be 450 px.
        assertEquals(name, (int) (size[0] * density), bitmap.getWidth());
        assertEquals(name, (int) (size[1] * density), bitmap.getHeight());
        // the build runs tests from a folder inside target/; the PNGs go to target/prayer-widget
        File target = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (target != null && !target.getName().equals("target")) {
            target = target.getParentFile();
        }
        File dir = new File(target != null ? target : new File("target"), "prayer-widget");
        dir.mkdirs();
        // Named after the case, so a later run overwrites the same file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Set<Integer> colours = new HashSet<>();
        // Samples every second pixel in each direction. A blank or flat-filled bitmap gives few
        // colours and fails the more-than-20 check.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        assertTrue(name + " is drawn", colours.size() > 20);
        return bitmap;
    }

    /** The layout the widget draws for the family, applied, with its root view. */
    View layout(WidgetFamily family, int[] layoutIds) {
        // Rebuilds the views from the saved config, separately from what the receiver drew, so
        // their text can be read.
        RemoteViews views = PrayerWidgetHelper.buildWidgetViews(context, WidgetConfigStore.load(context), family);
        // The built layout must be one of the ids the caller expects for this family and style.
        assertTrue(family + " layout", Arrays.stream(layoutIds).anyMatch(l -> l == views.getLayoutId()));
        // apply inflates the RemoteViews into real views, using a FrameLayout as their parent.
        View root = views.apply(context, new FrameLayout(context));
        // A spec of 0 is UNSPECIFIED, so each view measures at the size it wants.
        root.measure(0, 0);
        return root;
    }

    /**
     * Joins the text of each visible TextView, each followed by "|", depth-first. A hidden view
     * hides its whole subtree. For example: "Fajr|05:12|".
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }

    @Test
    public void drawsNextPrayerCountdownAndTimesInEveryFamilyStyleAndLanguage() throws Exception {
        for (String locale : new String[]{"en", "ar"}) {
            boolean ar = locale.equals("ar");
            // Arabic-Indic digits for "ar", since save turns on eastern digits only for that
            // locale.
            String digit = ar ? "[٠-٩]" : "[0-9]";
            for (String style : new String[]{"hero", "compact"}) {
                save(true, locale, style);
                // The next prayer and its time, from the same saved config at the current time.
                NextPrayer next = PrayerWidgetHelper.getNextPrayerSchedule(WidgetConfigStore.load(context), new Date());
                String nextName = (ar ? AR : EN).get(next.prayer.ordinal());
                for (WidgetFamily family : WidgetFamily.values()) {
                    boolean round = family == WidgetFamily.CIRCULAR || family == WidgetFamily.RECTANGULAR;
                    // The circular and rectangular families have one style, so they are tested
                    // only once per locale.
                    if (round && style.equals("compact")) {
                        continue; // these two families have one style
                    }
                    // The case name, for example "en-hero-small" or "ar-circular", which is also
                    // used as the PNG file name.
                    String name = locale + "-" + (round ? "" : style + "-") + family.name().toLowerCase();
                    update(SIZES[family.ordinal()], name);
                    int[] expected = expectedLayouts(family, style.equals("hero"), ar);
                    View root = layout(family, expected);
                    assertEquals(name, ar ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR,
                        root.getLayoutDirection());
                    String shown = texts(root);
                    String countdown = PrayerWidgetUpdater.countdownText(new Date(), next.time, ar);
                    assertTrue(name + ": " + shown, shown.contains(nextName) && shown.contains(countdown));
                    // the day's times as HH:mm: the strip, the rows or grid, or the three upcoming ones
                    int times = shown.split(digit + "{2}:" + digit + "{2}", -1).length - 1;
                    assertTrue(name + ": " + shown, times >= MIN_TIMES[style.equals("hero") ? 0 : 1][family.ordinal()]);
                }
            }
        }
    }

    /**
     * Medium and hero large have right-to-left layouts. Compact large does not, so both directions
     * expect the same id there.
     */
    static int[] expectedLayouts(WidgetFamily family, boolean hero, boolean rtl) {
        switch (family) {
            case CIRCULAR:
                return new int[]{LayoutIds.prayer_widget_circular};
            case RECTANGULAR:
                return new int[]{LayoutIds.prayer_widget_rectangular};
            case SMALL:
                return new int[]{hero ? LayoutIds.prayer_widget_hero_small : LayoutIds.prayer_widget_compact_small};
            case MEDIUM:
                return new int[]{hero ? (rtl ? LayoutIds.prayer_widget_hero_medium_rtl : LayoutIds.prayer_widget_hero_medium)
                    : (rtl ? LayoutIds.prayer_widget_compact_medium_rtl : LayoutIds.prayer_widget_compact_medium)};
            default:
                return new int[]{hero ? (rtl ? LayoutIds.prayer_widget_hero_large_rtl : LayoutIds.prayer_widget_hero_large)
                    : LayoutIds.prayer_widget_compact_large};
        }
    }

    @Test
    public void placingArmsTheNextPrayerAlarmAndNewSizeOptionsRedrawInTheirFamily() throws Exception {
        save(true, "en", "hero");
        // Placed at 300 x 200 dp, which also arms the alarm checked below.
        int id = place(new int[]{300, 200});
        Date next = PrayerWidgetHelper.getNextPrayerSchedule(WidgetConfigStore.load(context), new Date()).time;
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // The earliest scheduled alarm must fire exactly at the next prayer's time.
        assertEquals(next.getTime(), alarms.peekNextScheduledAlarm().triggerAtTime);
        Bundle larger = sized(new int[]{360, 380});
        manager.updateAppWidgetOptions(id, larger);
        // Sends the options-changed intent with the new 360 x 380 dp options, as a launcher does
        // after a resize.
        new PrayerWidgetReceiver().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, larger));
        // shown checks that the redrawn bitmap is 360 x 380 dp in pixels.
        shown(id, new int[]{360, 380}, "resized-large");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PrayerWidgetUpdater");
        // The updater's last log line names the family it chose for the new size.
        assertTrue(logs.get(logs.size() - 1).msg.contains("family=LARGE"));
    }

    @Test
    public void withoutCoordinatesShowsTheEmptyOrNoDataLayout() throws Exception {
        save(false, "en", "hero");
        for (WidgetFamily family : WidgetFamily.values()) {
            boolean round = family == WidgetFamily.CIRCULAR || family == WidgetFamily.RECTANGULAR;
            update(SIZES[family.ordinal()], "nodata-" + family.name().toLowerCase());
            // Circular and rectangular keep their own layouts without coordinates. Every other
            // family must switch to the empty layout.
            String shown = texts(layout(family, new int[]{round ? (family == WidgetFamily.CIRCULAR
                ? LayoutIds.prayer_widget_circular : LayoutIds.prayer_widget_rectangular) : LayoutIds.prayer_widget_empty}));
            // Circular shows the "--:--" placeholder. The other families show the prompt to set a
            // location.
            assertTrue(family + ": " + shown, shown.contains(family == WidgetFamily.CIRCULAR ? "--:--"
                : "Open Huda to set your location"));
        }
    }

    @Test
    public void savedMinuteOffsetsMoveTheirTimes() {
        save(true, "en", "hero");
        // Both computations use the same Calendar day, so only the offsets differ.
        java.util.Calendar day = java.util.Calendar.getInstance();
        DayPrayerTimes plain = PrayerWidgetHelper.computePrayerTimes(WidgetConfigStore.load(context), day);
        // Offsets are minutes saved as longs: Fajr moves 5 minutes later and Isha 3 minutes
        // earlier.
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putLong("flutter.fajr_offset", 5L).putLong("flutter.isha_offset", -3L).commit();
        DayPrayerTimes moved = PrayerWidgetHelper.computePrayerTimes(WidgetConfigStore.load(context), day);
        // 5 minutes is 300000 ms and -3 minutes is -180000 ms. Dhuhr has no offset, so its time is
        // unchanged.
        assertEquals(5 * 60000L, moved.fajr.getTime() - plain.fajr.getTime());
        assertEquals(-3 * 60000L, moved.isha.getTime() - plain.isha.getTime());
        assertEquals(plain.dhuhr, moved.dhuhr);
    }
}
