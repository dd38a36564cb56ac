package text;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import androidx.core.text.PrecomputedTextCompat;

/** Stand-in for androidx.core's PrecomputedTextCompat.Params constructors; holds the real params. */
public final class TextMetricsParams {
    public final PrecomputedTextCompat.Params params;

    public TextMetricsParams(PrecomputedText.Params wrapped) {
        params = new PrecomputedTextCompat.Params(wrapped);
    }

    public TextMetricsParams(TextPaint paint, TextDirectionHeuristic direction, int breakStrategy,
            int hyphenationFrequency) {
        params = new PrecomputedTextCompat.Params.Builder(paint).setTextDirection(direction)
            .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }
}
