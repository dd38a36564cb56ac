// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (b = composableLambda, tracked); hands on to it.
package y;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class e_2 {
    private e_2() {
    }

    public static a_2 b(Composer composer, int key, Object block) {
        return new a_2(ComposableLambdaKt.composableLambda(composer, key, true, block));
    }
}
