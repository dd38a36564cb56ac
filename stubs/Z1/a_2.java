// Stand-in for androidx.compose.ui.graphics.ColorKt (b = Color(int), the packed colour value); hands on to it.
package Z1;

import androidx.compose.ui.graphics.ColorKt;

public final class a_2 {
    private a_2() {
    }

    public static long b(int argb) {
        return ColorKt.Color(argb);
    }
}
