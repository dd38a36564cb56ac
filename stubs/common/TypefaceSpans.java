package common;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/** Stand-in for an API 28 wrapper: a TypefaceSpan for a Typeface. */
public final class TypefaceSpans {
    private TypefaceSpans() {
    }

    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
