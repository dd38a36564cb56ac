package app.huda.ui

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads what the app's Flutter side saves with shared_preferences: the file
 * "FlutterSharedPreferences", each key with the plugin's "flutter." prefix.
 */
object QuotePrefs {
    /** Shown while no quote has been saved; the widget uses the first. */
    val defaultQuotes = listOf(
        "Indeed, with hardship comes ease. (Quran 94:6)",
        "So remember Me; I will remember you. (Quran 2:152)",
        "And He is with you wherever you are. (Quran 57:4)"
    )

    /**
     * The file name and the "flutter." key prefix must match the Flutter plugin's, or every read
     * gets its default.
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    /** The theme's name as the Flutter side saves it ("teal", "blue"...); null if never set. */
    fun getThemeName(context: Context): String? = getPreferences(context).getString("flutter.theme", null)

    /**
     * False until the Flutter side saves the flag.
     */
    fun isDarkMode(context: Context): Boolean = getPreferences(context).getBoolean("flutter.isDarkMode", false)
}
