package app.huda.ui;

import O4.z_2;

import j4.w_2;

/**
 * Each instance runs one of several unrelated two-argument bodies, chosen by switchId; ids above
 * 10 all fall to the default branch.
 */
public final class ReducerFunction implements x4.e_2 {
    public final int switchId;

    public ReducerFunction(int id) {
        this.switchId = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                r.j_2 composer = (r.j_2) obj;
                // Bits 0–1 of the second argument are tested: value 2 with q() true makes the body
                // call A() and emit nothing.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.q()) {
                    composer.A();
                }
                return w_2.a;
            }
            case 1: {
                r.j_2 composer = (r.j_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.q()) {
                    composer.A();
                }
                return w_2.a;
            }
            case 2: {
                r.j_2 composer = (r.j_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.q()) {
                    composer.A();
                }
                return w_2.a;
            }
            case 3: {
                Boolean value = (Boolean) obj;
                // The unboxing result is discarded; the accumulator Boolean is returned unchanged,
                // so the fold always yields its initial value.
                value.booleanValue();
                n4.f_2 element = (n4.f_2) obj2;
                return value;
            }
            case 4: {
                return ((n4.h_2) obj).m((n4.f_2) obj2);
            }
            case 5: {
                return ((n4.h_2) obj).m((n4.f_2) obj2);
            }
            case 6: {
                int acc = (Integer) obj;
                n4.f_2 element = (n4.f_2) obj2;
                // Counts elements regardless of their type; with an initial 0 and three elements
                // the result is 3.
                return Integer.valueOf(acc + 1);
            }
            case 7: {
                n4.f_2 element = (n4.f_2) obj2;
                if (element instanceof O4.w_2) {
                    // A non-Integer accumulator, such as an element returned earlier, is treated
                    // as index 1, so it cannot match zero again.
                    Integer boxed = obj instanceof Integer ? (Integer) obj : null;
                    int index = boxed != null ? boxed.intValue() : 1;
                    boolean reachedZero = false;
                    if (index == 0) {
                        reachedZero = true;
                    }
                    if (reachedZero) {
                        return element;
                    }
                    // An Integer accumulator of 0 returns the first O4.w_2 element; any other
                    // count is advanced by one.
                    return Integer.valueOf(index + 1);
                }
                return obj;
            }
            case 8: {
                O4.w_2 found = (O4.w_2) obj;
                n4.f_2 element = (n4.f_2) obj2;
                // The first O4.w_2 found is kept; later elements never replace it.
                if (found != null) {
                    return found;
                }
                if (element instanceof O4.w_2) {
                    return (O4.w_2) element;
                }
                return null;
            }
            case 9: {
                z_2 accumulator = (z_2) obj;
                n4.f_2 element = (n4.f_2) obj2;
                if (element instanceof O4.w_2) {
                    O4.w_2 left = (O4.w_2) element;
                    // The value for slot d is written before d is incremented, so b and c stay
                    // index-aligned; overflow of b or c throws.
                    accumulator.b[accumulator.d] = left.c(accumulator.a);
                    O4.w_2[] elements = accumulator.c;
                    int slot = accumulator.d;
                    accumulator.d = slot + 1;
                    elements[slot] = left;
                }
                return accumulator;
            }
            case 10: {
                String acc = (String) obj;
                n4.f_2 element = (n4.f_2) obj2;
                y4.h_2.e(acc, "acc");
                y4.h_2.e(element, "element");
                // An empty accumulator avoids a leading separator: "" then "x" gives "x", then "x,
                // y".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            default: {
                n4.h_2 acc = (n4.h_2) obj;
                n4.f_2 element = (n4.f_2) obj2;
                y4.h_2.e(acc, "acc");
                y4.h_2.e(element, "element");
                // The element's key is removed first so the combined result never holds two
                // entries with the same key.
                n4.h_2 minusKey = acc.L(element.getKey());
                n4.i_2 empty = n4.i_2.l;
                if (minusKey == empty) {
                    return element;
                }
                n4.d_2 interceptorKey = n4.d_2.l;
                // The d_2.l entry is pulled out and re-added outermost, so it stays reachable at
                // the outer position after each fold step.
                n4.e_2 interceptor = (n4.e_2) minusKey.z(interceptorKey);
                if (interceptor == null) {
                    return new n4.b_2(element, minusKey);
                }
                n4.h_2 left = minusKey.L(interceptorKey);
                if (left == empty) {
                    return new n4.b_2(interceptor, element);
                }
                return new n4.b_2(interceptor, new n4.b_2(element, left));
            }
        }
    }
}
