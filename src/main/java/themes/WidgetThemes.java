package themes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import app.huda.ui.ThemeColors;
import app.huda.ui.ThemeRegistry;

import prayerwidget.WidgetConfig;
import prayerwidget.WidgetTheme;

/** The prayer widget's colours, taken from the app's theme palettes, and its painted background. */
public final class WidgetThemes {
    private WidgetThemes() {
    }

    /** The palette of the saved theme name and dark flag (teal for an unknown name). */
    public static WidgetTheme resolve(Context context, WidgetConfig config) {
        ThemeColors colors = ThemeRegistry.getThemeColors(config.theme, config.darkMode);
        // Argument order maps primary to textAccent and accent to highlight.
        return new WidgetTheme(colors.textColor, colors.secondaryTextColor, colors.primary, colors.accent,
            colors.gradientStart, colors.gradientEnd, colors.borderColor);
    }

    /** A rounded card with the theme's diagonal gradient and a thin border; null for an empty size. */
    public static Bitmap renderBackground(Context context, WidgetTheme theme, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Example: a 400 x 200 widget gets radius 200 * 0.08 = 16 and stroke 200 * 0.006 = 1.2.
        float radius = Math.min(width, height) * 0.08F;
        // At least one pixel, so small widgets still show a border.
        float stroke = Math.max(1.0F, Math.min(width, height) * 0.006F);
        // Inset by half the stroke so the whole border line falls inside the bitmap.
        RectF bounds = new RectF(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from the top-left corner to the bottom-right; CLAMP only affects
        // points beyond it.
        fill.setShader(new LinearGradient(0, 0, width, height, theme.backgroundStart, theme.backgroundEnd,
            Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bounds, radius, radius, fill);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(stroke);
        border.setColor(theme.border);
        // Drawn after the fill so the border lies on top of it.
        canvas.drawRoundRect(bounds, radius, radius, border);
        return bitmap;
    }
}
