/*
 * Exercises lambda classes against real coroutine objects: ReducerFunction variants folded over
 * CoroutineContexts, ContentLambda variants for delimiter search, preference change handling and
 * flow context checks, and RowContent variants used as cancellation handlers. An integer
 * constructor argument selects which routine a lambda runs. Each test checks that the lambda gives
 * the result the matching library routine would give, such as a rebuilt context, an element count,
 * a thread-local swap, or a lock or permit release. Robolectric supplies the Android context that
 * the preferences test needs.
 */
package app.huda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import coroutines.CancellationCallback;
import coroutines.ThreadState;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import workmanager.HandleHolder;
import workmanager.HandleListener;
import workmanager.PreferenceHelper;

/** The library routines merged into the card's lambda classes on real kotlin/kotlinx input. */
@RunWith(RobolectricTestRunner.class)
public class LibraryLambdasTest {
    /**
     * Shared context elements: several tests combine the name and the IO dispatcher with a fresh
     * job.
     */
    private final CoroutineContext name = new CoroutineName("card");
    private final CoroutineContext io = Dispatchers.getIO();

    @Test
    public void contextFoldsCombineCountPrintAndUpdateThreadState() {
        // The combined context holds three elements in all (name, IO dispatcher and this job),
        // which is why the counting fold below yields 3.
        CoroutineContext job = JobKt.Job(null);
        CoroutineContext right = io.plus(job);
        // CoroutineContext.plus's fold: the interceptor ends up outermost, as the real plus gives.
        assertEquals(name.plus(right), right.fold(name, new ReducerFunction(11)));
        // The counting fold starts from 0 and adds one per element, giving 3 for name, dispatcher
        // and job.
        assertEquals(3, (int) name.plus(right).fold(0, new ReducerFunction(6)));
        // The string fold joins the element descriptions the same way CoroutineContext.toString
        // does, so wrapping its result in brackets reproduces that text exactly.
        assertEquals(name.plus(right).toString(), "[" + name.plus(right).fold("", new ReducerFunction(10)) + "]");
        ThreadLocal<String> local = new ThreadLocal<>();
        local.set("before");
        // While this element is active it puts "during" into the thread local, and it keeps the
        // old value so it can be restored.
        CoroutineContext element = ThreadContextElementKt.asContextElement(local, "during");
        CoroutineContext context = name.plus(element);
        // Both search folds pick out the thread-context element and pass over the name element,
        // whether the start value is 0 or null.
        assertSame(element, context.fold(0, new ReducerFunction(7)));
        assertSame(element, context.fold(null, new ReducerFunction(8)));
        // The update fold uses a state with one slot; that slot receives the thread local's
        // previous value while the local is switched to "during".
        ThreadState state = context.fold(new ThreadState(context, 1), new ReducerFunction(9));
        assertEquals("during", local.get());
        assertEquals("before", state.values[0]);
        // A state sized for fewer elements than the context holds overflows.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> context.fold(new ThreadState(context, 0), new ReducerFunction(9)));
    }

    @Test
    public void delimiterSearchFindsEarliestMatch() {
        List<String> both = Arrays.asList(", ", ";");
        // The result is a pair of the earliest match's index and the matched delimiter's length:
        // ";" at index 1 comes before ", " at 3, giving (1, 1).
        assertEquals(new Pair<>(1, 1), new ContentLambda(3, both).invoke("a;b, c", 0));
        // Starting at 2 passes the ";", so ", " at index 3 with length 2 is found; a StringBuilder
        // is searched as well as a String.
        assertEquals(new Pair<>(3, 2), new ContentLambda(3, both).invoke(new StringBuilder("a;b, c"), 2));
        // A negative start is treated as 0, and the search still finds ", " at 3.
        assertEquals(new Pair<>(3, 2), new ContentLambda(3, Arrays.asList(", ")).invoke("a;b, c", -4));
        // A start past the end of the six-character text finds nothing and returns null.
        assertNull(new ContentLambda(3, both).invoke("a;b, c", 7));
    }

    @Test
    public void dispatcherHandleListenerTracksOnlyItsKey() {
        Context context = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("wm", Context.MODE_PRIVATE);
        // Only changes to this key update the holder; changes to any other key are ignored.
        String key = "dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY";
        HandleHolder holder = new HandleHolder();
        HandleListener listener = new HandleListener();
        listener.handleHolder = holder;
        PreferenceHelper helper = new PreferenceHelper();
        helper.listenerOwner = listener;
        // This lambda serves as the preference change listener; each invoke passes the preferences
        // and the changed key.
        ContentLambda onChange = new ContentLambda(2, helper);
        prefs.edit().putLong(key, 42L).putLong("other", 9L).commit();
        // A change to an unrelated key leaves the holder at its initial 0.
        onChange.invoke(prefs, "other");
        assertEquals(0L, holder.handle);
        onChange.invoke(prefs, key);
        assertEquals(42L, holder.handle);
        prefs.edit().remove(key).commit();
        // Once the key is removed, the read falls back to -1, and the holder takes that value.
        onChange.invoke(prefs, key);
        assertEquals(-1L, holder.handle);
    }

    @Test
    public void flowContextCheckCountsMatchesAndRefusesForeignJob() {
        CoroutineContext job = JobKt.Job(null);
        SafeCollector<Object> collector = new SafeCollector<>((value, continuation) -> Unit.INSTANCE, name.plus(job));
        // The check folds over a context and counts the elements equal to the collector's own;
        // both name and job match, giving 2.
        assertEquals(2, (int) name.plus(job).fold(0, new ContentLambda(4, collector)));
        // An element whose key the collector has but whose value differs yields Integer.MIN_VALUE
        // instead of a count.
        assertEquals(Integer.MIN_VALUE, (int) new CoroutineName("other").fold(0, new ContentLambda(4, collector)));
        // A Job other than the collector's is refused with an exception rather than counted.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> JobKt.Job(null).fold(0, new ContentLambda(4, collector)));
        assertEquals(true, e.getMessage().startsWith("Flow invariant is violated"));
    }

    @Test
    public void cancellationCallbackLockAndPermitRelease() {
        CancellationException cause = new CancellationException("stop");
        Throwable[] seen = new Throwable[1];
        // Kind 1 forwards the cancellation cause to the callback unchanged.
        new RowContent(1, (CancellationCallback) error -> seen[0] = error).invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE);
        assertSame(cause, seen[0]);
        MutexImpl lock = new MutexImpl(true);
        // Built from a locked mutex, this handler unlocks it when invoked; a second invoke finds
        // the mutex already unlocked and throws.
        RowContent unlock = new RowContent(lock, null);
        unlock.invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE);
        assertFalse(lock.isLocked());
        assertThrows(IllegalStateException.class, () -> unlock.invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE));
        // The semaphore starts with one permit and none acquired; tryAcquire takes that permit, so
        // the release below brings availability back to 1.
        SemaphoreImpl permits = new SemaphoreImpl(1, 0);
        permits.tryAcquire();
        RowContent release = new RowContent(3, permits);
        release.invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE);
        assertEquals(1, permits.getAvailablePermits());
        // Releasing more permits than the semaphore holds is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> release.invoke(cause, Unit.INSTANCE, EmptyCoroutineContext.INSTANCE));
    }
}
