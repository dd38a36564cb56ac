// Stand-in for kotlin.jvm.functions.Function3 whose body the code names c: a real Function3 whose invoke runs c.
package x4;

import kotlin.jvm.functions.Function3;

public interface f_2 extends Function3<Object, Object, Object, Object> {
    Object c(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return c(first, second, third);
    }
}
