// Stand-in for kotlin.text.StringsKt (D0 = String.regionMatches, its arguments reordered); hands on to it.
package G4;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean D0(int thisOffset, int otherOffset, int length, String string, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(string, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
