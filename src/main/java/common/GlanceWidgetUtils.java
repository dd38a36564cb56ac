package common;

/**
 * The app's widget utilities (named in the code under common and glance; this one class serves
 * both).
 */
public final class GlanceWidgetUtils {
    private GlanceWidgetUtils() {
    }
}
