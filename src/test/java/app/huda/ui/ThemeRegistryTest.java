/*
 * Checks that ThemeRegistry.getThemeColors returns separate light and dark palettes for a named
 * theme. For an unknown or null name it falls back to the teal palette of the requested variant.
 */
package app.huda.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ThemeRegistryTest {
    @Test
    public void namedThemeGivesItsPaletteInEachVariant() {
        ThemeColors light = ThemeRegistry.getThemeColors("blue", false);
        ThemeColors dark = ThemeRegistry.getThemeColors("blue", true);
        assertEquals(-14796150, light.primary);
        assertEquals(-12877066, dark.primary);
        assertNotEquals(light, dark);
    }

    @Test
    public void unknownOrNullNameFallsBackToTealOfTheSameVariant() {
        assertEquals(ThemeRegistry.getThemeColors("teal", false), ThemeRegistry.getThemeColors("sepia", false));
        assertEquals(ThemeRegistry.getThemeColors("teal", true), ThemeRegistry.getThemeColors(null, true));
    }
}
