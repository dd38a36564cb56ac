// Stand-in for kotlin.text.StringsKt (N0 = indexOf with ignoreCase at its default, R0 = regionMatchesImpl); hands on to it.
package G4;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static int N0(CharSequence sequence, String string, int startIndex, int defaults) {
        return StringsKt.indexOf(sequence, string, startIndex, false);
    }

    public static boolean R0(String string, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(string, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
