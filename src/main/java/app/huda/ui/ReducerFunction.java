/*
 * Packs a set of two-argument composable and fold callbacks behind one switchId. Ids 0–2 are empty
 * composable bodies that only honour the skip check. The remaining ids are folds over coroutine
 * context elements: passing a Boolean through, adding elements to a context, counting elements,
 * locating or counting ThreadContextElements, recording each one's updated value into a
 * ThreadState, and joining elements into a comma-separated string. Any id above 10 rebuilds a
 * context one element at a time.
 */
package app.huda.ui;

import androidx.compose.runtime.Composer;

import coroutines.ThreadState;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ThreadContextElement;

public final class ReducerFunction implements Function2 {
    /**
     * 0–2 are composable bodies, 3–10 fold steps, and anything higher the context-merge step.
     */
    public final int switchId;

    public ReducerFunction(int id) {
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bits 0–1 of the second argument are tested: value 2 with getSkipping() true makes
                // the body call skipToGroupEnd() and emit nothing.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The element is ignored and the Boolean accumulator is returned unchanged;
                // unboxing it throws on null.
                Boolean value = (Boolean) obj;
                value.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return value;
            }
            case 4: {
                // Cases 4 and 5 are identical: each adds the element to the accumulated context
                // with plus.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            }
            case 5: {
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            }
            case 6: {
                int acc = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Counts every element whatever its type; starting from 0 over three elements
                // gives 3.
                return Integer.valueOf(acc + 1);
            }
            case 7: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    // A non-Integer accumulator, such as an element returned earlier, counts as 1,
                    // so a further ThreadContextElement turns it into 2.
                    Integer boxed = obj instanceof Integer ? (Integer) obj : null;
                    int index = boxed != null ? boxed.intValue() : 1;
                    boolean reachedZero = false;
                    if (index == 0) {
                        reachedZero = true;
                    }
                    if (reachedZero) {
                        return element;
                    }
                    // An Integer accumulator of 0 returns the first ThreadContextElement; any other
                    // count is advanced by one.
                    return Integer.valueOf(index + 1);
                }
                // Elements of any other type leave the accumulator as it is.
                return obj;
            }
            case 8: {
                ThreadContextElement found = (ThreadContextElement) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // The first ThreadContextElement found is kept; later elements never replace it.
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadContextElement) {
                    return (ThreadContextElement) element;
                }
                return null;
            }
            case 9: {
                ThreadState accumulator = (ThreadState) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Only ThreadContextElements take a slot, and each one's updateThreadContext is
                // called with accumulator.context as it is met.
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement left = (ThreadContextElement) element;
                    // The value for slot count is written before count is incremented, so values and
                    // elements stay index-aligned; overflow of either throws.
                    accumulator.values[accumulator.count] = left.updateThreadContext(accumulator.context);
                    ThreadContextElement[] elements = accumulator.elements;
                    int slot = accumulator.count;
                    accumulator.count = slot + 1;
                    elements[slot] = left;
                }
                return accumulator;
            }
            case 10: {
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator takes the element alone, so folding a, b and c from ""
                // gives "a, b, c".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            default: {
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The element's key is removed from the accumulator first, so the element replaces
                // any earlier entry with that key.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, the element alone is the result.
                if (minusKey == empty) {
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // The ContinuationInterceptor is pulled out and re-added outermost, so it stays
                // reachable at the outer position after each fold step.
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                if (interceptor == null) {
                    // With no interceptor present, the element is appended after the remainder.
                    return new CombinedContext(minusKey, element);
                }
                CoroutineContext left = minusKey.minusKey(interceptorKey);
                if (left == empty) {
                    // If the interceptor was all that remained, the result is the element followed
                    // by the interceptor.
                    return new CombinedContext(element, interceptor);
                }
                // For example, acc of (A, interceptor I) plus element B gives ((A, B), I).
                return new CombinedContext(new CombinedContext(left, element), interceptor);
            }
        }
    }
}
