package fontstub;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

/** Stand-in for androidx.core's private ResourcesCompat.loadFont; hands on to ResourcesCompat.getFont. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int resId, TypedValue value, int style,
            ResourcesCompat.FontCallback callback, boolean fromLayoutInflater) {
        return ResourcesCompat.getFont(context, resId, value, style, callback);
    }
}
