/*
 * Bundles five unrelated two-argument callbacks behind one class, selected by switchId and each
 * using the single captured object. Two branches are Glance image composables: the captured
 * bitmap, or the app icon tinted with a ThemeColors accent. A third is a SharedPreferences
 * listener that copies the workmanager dispatcher handle into a HandleHolder. The fourth looks up
 * the next delimiter for a delimited-ranges sequence. The last is a fold step that checks a flow
 * emission's coroutine context against the collector's. Each branch casts captured without
 * checking, so its type must match the id.
 */
package app.huda.ui;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildHandle;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.huda.async.DrawableIds;

import androidx.compose.ui.graphics.ColorKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.BitmapImageProvider;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.TintColorFilterParams;
import androidx.glance.layout.HeightModifier;
import androidx.glance.layout.SizeModifiersKt;
import androidx.glance.unit.Dimension;

import glance.GlanceValueCalls;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

import workmanager.HandleHolder;
import workmanager.HandleListener;
import workmanager.PreferenceHelper;

public final class ContentLambda implements Function2 {
    /**
     * 0 is the bitmap image, 1 the tinted icon, 2 the preference listener, 3 the delimiter search,
     * and any other value the flow context check.
     */
    public final int switchId;
    /**
     * Holds a Bitmap, ThemeColors, PreferenceHelper, List of delimiter strings or SafeCollector,
     * depending on switchId.
     */
    public final Object captured;

    public ContentLambda(int i, Object data) {
        this.switchId = i;
        this.captured = data;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Bitmap photo = (Bitmap) this.captured;
                Composer state = (Composer) obj;
                // When bits 0–1 of the Integer equal 2 and the Composer is skipping, the image is
                // not emitted again; in every other case it is rebuilt.
                if ((((Integer) obj2).intValue() & 3) == 2 && state.getSkipping()) {
                    state.skipToGroupEnd();
                } else {
                    BitmapImageProvider painter = new BitmapImageProvider(photo);
                    // The modifier is built once per call from the captured bitmap; this branch is
                    // skipped only when the bit test calls skipToGroupEnd().
                    GlanceModifier modifier = SizeModifiersKt.fillMaxWidth(GlanceModifier.Companion).then(new HeightModifier(Dimension.Wrap.INSTANCE));
                    // The content description is "Quote" and no colour filter is passed; 48 and 16
                    // are constant arguments.
                    GlanceValueCalls.image(painter, "Quote", modifier, null, state, 48, 16);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ThemeColors data = (ThemeColors) this.captured;
                Composer state2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state2.getSkipping()) {
                    state2.skipToGroupEnd();
                } else {
                    // The drawable is a fixed resource; only its tint depends on data.
                    AndroidResourceImageProvider painter2 = new AndroidResourceImageProvider(DrawableIds.huda_icon);
                    // Produces a 28 by 28 box, with the width set first and the height chained on.
                    GlanceModifier modifier2 = GlanceValueCalls.height(GlanceValueCalls.width(28), 28);
                    // data.accent is an int. It is turned into a Compose Color, then into a colour
                    // provider inside a tint filter, so the icon takes the theme's accent colour.
                    ColorFilter tint = new ColorFilter(new TintColorFilterParams(GlanceValueCalls.colorProvider(ColorKt.Color(data.accent))));
                    GlanceValueCalls.image(painter2, "Huda", modifier2, tint, state2, 32816, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PreferenceHelper helper = (PreferenceHelper) this.captured;
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                String key = (String) obj2;
                Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
                // Only the dispatcher-handle key is acted on. Any other key, or a null key, leaves
                // the holder untouched.
                if (Intrinsics.areEqual(key, "dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY")) {
                    HandleListener owner = helper.listenerOwner;
                    // An absent key yields -1, which is stored like any other value, so a removed
                    // handle reads as -1 afterwards.
                    long handle = sharedPreferences.getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
                    HandleHolder handleHolder = owner.handleHolder;
                    handleHolder.handle = handle;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List delimiters = (List) this.captured;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                Pair match;
                // A single delimiter takes the indexOf path; with several, every position from the
                // start onward is tried in turn.
                if (delimiters.size() == 1) {
                    String delimiter = (String) CollectionsKt.single(delimiters);
                    // The search is case-sensitive (false), and a negative index means no match.
                    int index = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), delimiter);
                    } else {
                        match = null;
                    }
                } else {
                    // A negative start is clamped to 0, for the multi-delimiter scan only.
                    int startIndex2 = startIndex < 0 ? 0 : startIndex;
                    IntProgression range = new IntProgression(startIndex2, sequence.length(), 1);
                    // With step 1 and a start no greater than the length, the last element equals
                    // sequence.length(). The scan therefore also tries the position just past the
                    // final character, where only an empty delimiter can match. A start beyond the
                    // length leaves nothing to scan and gives null.
                    int lastIndex = range.getLast();
                    // Strings are compared with String.regionMatches and other CharSequences with
                    // regionMatchesImpl; otherwise the two loops are identical.
                    if (sequence instanceof String) {
                        if (startIndex2 <= lastIndex) {
                            while (true) {
                                // At each position the delimiters are tried in list order, so the
                                // first listed match wins even when a longer one also fits. For
                                // example, ["a", "ab"] on "xab" from 0 gives (1, "a").
                                Iterator it = delimiters.iterator();
                                String str = null;
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    if (StringsKt.regionMatches(candidate, 0, (String) sequence, startIndex2, candidate.length(), false)) {
                                        str = candidate;
                                        break;
                                    }
                                }
                                if (str != null) {
                                    match = new Pair(Integer.valueOf(startIndex2), str);
                                    break;
                                } else if (startIndex2 == lastIndex) {
                                    match = null;
                                    break;
                                } else {
                                    startIndex2 += 1;
                                }
                            }
                        } else {
                            match = null;
                        }
                    } else if (startIndex2 <= lastIndex) {
                        while (true) {
                            Iterator it2 = delimiters.iterator();
                            String str = null;
                            while (it2.hasNext()) {
                                String candidate = (String) it2.next();
                                if (StringsKt.regionMatchesImpl(candidate, 0, sequence, startIndex2, candidate.length(), false)) {
                                    str = candidate;
                                    break;
                                }
                            }
                            if (str != null) {
                                match = new Pair(Integer.valueOf(startIndex2), str);
                                break;
                            } else if (startIndex2 == lastIndex) {
                                match = null;
                                break;
                            } else {
                                startIndex2 += 1;
                            }
                        }
                    } else {
                        match = null;
                    }
                }
                if (match != null) {
                    // The caller gets the index and the delimiter's length, not the delimiter
                    // itself; a match of ", " at 3 becomes (3, 2).
                    return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            }
            default: {
                SafeCollector collector = (SafeCollector) this.captured;
                // acc is the running count folded over the emitting context's elements.
                int acc = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                // expected is whatever the collector's own context holds under the same key, or
                // null if that key is absent.
                CoroutineContext.Element expected = collector.collectContext.get(key);
                // Job entries are compared by walking ScopeCoroutine parents; any other element must
                // be the very same instance as expected.
                if (key == Job.Key) {
                    Job expectedJob = (Job) expected;
                    Job current = (Job) element;
                    // Walk up the parents until the expected job or a non-scope job is reached.
                    while (true) {
                        if (current == null) {
                            current = null;
                            break;
                        } else if (current == expectedJob) {
                            break;
                        } else if (!(current instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            // Only a ScopeCoroutine exposes a parent handle here, and a missing
                            // handle ends the walk at null.
                            ChildHandle parentHandle = ((ScopeCoroutine) current).getParentHandle$kotlinx_coroutines_core();
                            if (parentHandle != null) {
                                current = parentHandle.getParent();
                            } else {
                                current = null;
                            }
                        }
                    }
                    // Example: element is a scope coroutine whose parent handle leads to
                    // expectedJob. One step up makes current equal expectedJob, so nothing is
                    // thrown. A job outside that chain throws.
                    if (current != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job is counted only when the collector's context holds one. If it holds
                    // none, the walk must end at null to pass, and acc is left unchanged.
                    if (expectedJob != null) {
                        return acc + 1;
                    }
                    return acc;
                } else if (element != expected) {
                    // MIN_VALUE drags the count far negative, so later +1 steps keep it below zero
                    // for any element count.
                    return Integer.MIN_VALUE;
                } else {
                    return acc + 1;
                }
            }
        }
    }
}
