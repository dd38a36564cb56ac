package app.huda.ui;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ChildHandle;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlinx.coroutines.internal.ScopeCoroutine;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.huda.async.DrawableIds;

import h0.t_2;

import j0.F0_2;

import j4.w_2;

import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

import java.util.Iterator;
import java.util.List;

import o0.o_2;

public final class ContentLambda implements Function2 {
    public final int switchId;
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
                if ((((Integer) obj2).intValue() & 3) == 2 && state.getSkipping()) {
                    state.skipToGroupEnd();
                } else {
                    h0.d_2 painter = new h0.d_2(photo);
                    // The modifier is built once per call from the captured bitmap; this branch is
                    // skipped only when the bit test calls A().
                    h0.o_2 modifier = F0_2.e(h0.m_2.a).d(new o_2(t0.f_2.a));
                    I.e_2.b(painter, "Quote", modifier, null, state, 48, 16);
                }
                return w_2.a;
            }
            case 1: {
                ThemeColors data = (ThemeColors) this.captured;
                Composer state2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && state2.getSkipping()) {
                    state2.skipToGroupEnd();
                } else {
                    h0.a_2 painter2 = new h0.a_2(DrawableIds.huda_icon);
                    h0.o_2 modifier2 = F0_2.g(F0_2.r(28), 28);
                    // The captured accent int is converted before tinting; changing data.accent
                    // changes only later invocations.
                    h0.e_2 tint = new h0.e_2(new t_2(new t0.h_2(Z1.a_2.b(data.accent))));
                    I.e_2.b(painter2, "Huda", modifier2, tint, state2, 32816, 0);
                }
                return w_2.a;
            }
            case 2: {
                C0.l_2 regConn = (C0.l_2) this.captured;
                SharedPreferences sharedPreferences = (SharedPreferences) obj;
                String key = (String) obj2;
                y4.h_2.e(sharedPreferences, "preferences");
                // Only the callback dispatcher handle key is reacted to; other preference changes
                // are ignored.
                if (y4.h_2.a(key, "dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY")) {
                    F3.e_2 owner = (F3.e_2) regConn.n;
                    // -1 is stored when the key has been removed, so holders must treat -1 as no
                    // handle.
                    long handle = sharedPreferences.getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
                    F3.f_2 handleHolder = (F3.f_2) owner.l;
                    handleHolder.n = handle;
                }
                return w_2.a;
            }
            case 3: {
                List delimiters = (List) this.captured;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                y4.h_2.e(sequence, "$this$DelimitedRangesSequence");
                Pair match;
                // A single delimiter takes the direct search path; several delimiters are tried in
                // list order at each position.
                if (delimiters.size() == 1) {
                    String delimiter = (String) CollectionsKt.single(delimiters);
                    int index = G4.f_2.N0(sequence, delimiter, startIndex, 4);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), delimiter);
                    } else {
                        match = null;
                    }
                } else {
                    // A negative start is clamped to 0; a start past the end gives no match.
                    int startIndex2 = startIndex < 0 ? 0 : startIndex;
                    IntProgression range = new IntProgression(startIndex2, sequence.length(), 1);
                    int lastIndex = range.getLast();
                    if (sequence instanceof String) {
                        if (startIndex2 <= lastIndex) {
                            while (true) {
                                Iterator it = delimiters.iterator();
                                String str = null;
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    // At each index the first listed delimiter that matches wins,
                                    // so list order decides between overlapping delimiters.
                                    if (G4.m_2.D0(0, startIndex2, candidate.length(), candidate, (String) sequence, false)) {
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
                                if (G4.f_2.R0(candidate, 0, sequence, startIndex2, candidate.length(), false)) {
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
                    // Returns the start index paired with the matched delimiter's length, e.g. ",
                    // " at 5 gives (5, 2).
                    return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return null;
            }
            default: {
                SafeCollector collector = (SafeCollector) this.captured;
                int acc = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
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
                            ChildHandle parentHandle = ((ScopeCoroutine) current).getParentHandle$kotlinx_coroutines_core();
                            if (parentHandle != null) {
                                current = parentHandle.getParent();
                            } else {
                                current = null;
                            }
                        }
                    }
                    if (current != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + current + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching null job adds nothing to the count; a matching non-null one adds
                    // 1.
                    if (expectedJob != null) {
                        return acc + 1;
                    }
                    return acc;
                } else if (element != expected) {
                    // Integer.MIN_VALUE marks a mismatch and cannot be confused with any count
                    // reached by adding 1 from zero.
                    return Integer.MIN_VALUE;
                } else {
                    return acc + 1;
                }
            }
        }
    }
}
