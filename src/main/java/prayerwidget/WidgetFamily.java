package prayerwidget;

/** The widget's size class, chosen from its reported size in updateWidget. */
public enum WidgetFamily {
    /**
     * Each constant is one size class chosen by updateWidget.
     */
    CIRCULAR,
    RECTANGULAR,
    SMALL,
    MEDIUM,
    LARGE
}
