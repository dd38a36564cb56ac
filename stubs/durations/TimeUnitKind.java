package durations;

import java.util.concurrent.TimeUnit;

/** Stand-in for kotlin.time.DurationUnit, with the java.util.concurrent unit it stands for. */
public enum TimeUnitKind {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    public final TimeUnit timeUnit;

    TimeUnitKind(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
