package textcompat;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/** Stand-in for androidx.core's package-private TextViewCompat.Api28Impl. */
public final class TextViewApi28 {
    private TextViewApi28() {
    }

    public static PrecomputedText.Params textMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] digitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int px) {
        textView.setFirstBaselineToTopHeight(px);
    }
}
