package app.huda.ui

import android.content.Context

/** The widget theme settings the method-channel handler reads: the same preferences as QuotePrefs. */
object WidgetTheme {
    /**
     * Null until the Flutter side saves a theme.
     */
    fun currentTheme(context: Context): String? = QuotePrefs.getThemeName(context)

    /**
     * False until the Flutter side saves the flag.
     */
    fun isDark(context: Context): Boolean = QuotePrefs.isDarkMode(context)
}
