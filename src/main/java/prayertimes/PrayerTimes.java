package prayertimes;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import app.prayer.PrayerWidgetHelper;

import prayer.times.PrayerTimeCalculator;
import prayer.times.SolarTimes;

/** The six times of one day at one place, in the given UTC offset; null where one can't be computed. */
public final class PrayerTimes {
    public final Coordinates coordinates;
    public final CivilDate date;
    public final CalculationParams params;
    public final ZoneOffset offset;
    /** The region (country code) the times were computed for. */
    public final String zoneName;
    public final OffsetDateTime fajr;
    public final OffsetDateTime sunrise;
    public final OffsetDateTime dhuhr;
    public final OffsetDateTime asr;
    public final OffsetDateTime maghrib;
    public final OffsetDateTime isha;

    public PrayerTimes(Coordinates coordinates, CivilDate date, CalculationParams params, ZoneOffset offset,
            String zoneName) {
        this.coordinates = coordinates;
        this.date = date;
        this.params = params;
        this.offset = offset;
        this.zoneName = zoneName;
        // Only this local copy is resolved; params keeps AUTOMATIC as saved.
        HighLatitudeRule rule = params.highLatitudeRule;
        if (rule == HighLatitudeRule.AUTOMATIC) {
            // A seventh of the night above 48 degrees, where the twilight angles may not be
            // reached in summer; below, half the night only bounds a missing time.
            rule = Math.abs(coordinates.latitude) > 48.0 ? HighLatitudeRule.SEVENTH_OF_THE_NIGHT
                    : HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
        }
        // Fractional offsets keep their minutes: +05:30 is 19800 s, and 19800 / 3600.0 = 5.5 zone
        // hours.
        SolarTimes times = new PrayerTimeCalculator(coordinates, date, params, zoneName,
                offset.getTotalSeconds() / 3600.0).calculate(rule);
        // Any time may be null when the calculator returns NaN for it.
        this.fajr = at(times.fajr);
        this.sunrise = at(times.sunrise);
        this.dhuhr = at(times.dhuhr);
        this.asr = at(times.asr);
        this.maghrib = at(times.maghrib);
        this.isha = at(times.isha);
    }

    /**
     * The time for zone hours, on the day they fall on: this date, the next from 24 h, the one
     * before below 0 (hoursToMinutes gives only the time of day, rounded by the same half minute);
     * null for NaN.
     */
    private OffsetDateTime at(double hours) {
        Integer minutes = PrayerWidgetHelper.hoursToMinutes(hours);
        return minutes == null ? null
                : OffsetDateTime.of(date.year, date.month, date.day, 0, 0, 0, 0, offset)
                        .plusDays((long) Math.floor((hours + 0.0083333333) / 24.0)).plusMinutes(minutes);
    }
}
