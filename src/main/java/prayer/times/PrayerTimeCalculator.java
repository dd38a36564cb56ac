/*
 * Computes daily prayer and sun times, in hours of local clock time, for one place and date. The
 * constructor converts the civil date into a Julian day shifted by longitude and merges two sets
 * of per-event minute offsets. For each event, hourAngle finds the solar time at which the sun
 * reaches a given angle below the horizon. calculate combines these times, applies the time-zone
 * shift, the offsets and optional adjustments, and then clamps fajr and isha to a share of the
 * night chosen by ruleFraction.
 */
package prayer.times;

import kotlin.NoWhenBranchMatchedException;

import prayertimes.Coordinates;
import prayertimes.CivilDate;
import prayertimes.HighLatitudeRule;
import prayertimes.TimeOffsets;
import prayertimes.CalculationParams;

import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import common.GlanceWidgetUtils;

import updater.PrayerWidgetUpdater;

public final class PrayerTimeCalculator {
    public final CalculationParams params;
    public final double latitude;
    public final double longitude;
    public final double timeZone;
    public final double julianDay;
    public final TimeOffsets offsets;
    public final String countryCode;
    /**
     * calculate compares these names against params.location, exactly and case-sensitively.
     */
    public static final Set highAngleCountries;
    public static final Set elevationCountries;

    static {
        highAngleCountries = SetsKt.setOf(new String[]{"iraq", "morocco", "tunisia", "jordan", "orleans", "sudan",
                "belgium", "kazakhstan"});
        // Two-letter codes compared against countryCode after it is upper-cased.
        elevationCountries = SetsKt.setOf(new String[]{"PS", "IL", "CZ", "CH"});
    }
    public PrayerTimeCalculator(Coordinates coordinates, CivilDate date, CalculationParams params, String countryCode, double timeZone) {
        this.params = params;
        this.countryCode = countryCode;
        this.timeZone = timeZone;
        this.latitude = coordinates.latitude;
        this.longitude = coordinates.longitude;
        int year = date.year;
        int month = date.month;
        int day = date.day;
        // January and February count as months 13 and 14 of the previous year, which the Julian
        // day formula needs.
        if (month <= 2) {
            --year;
            month += 12;
        }

        // Julian day of the date, shifted by the longitude
        double century = Math.floor(year / 100.0);
        year += 4716;
        double yearDays = Math.floor(year * 365.25);
        month++;
        double days = Math.floor(month * 30.6001) + yearDays + day;
        // For 2000-01-01 at longitude 0: century 19 and days 2453082 give 4 - 17 + 2453082 -
        // 1524.5 = 2451544.5; a positive longitude lowers this by longitude/360 days.
        this.julianDay = Math.floor(century / 4.0) + (2 - century) + days - 1524.5 - this.longitude / 360.0;
        TimeOffsets base = params.offsets;
        TimeOffsets extra = params.extraOffsets;
        // Each event's offset is the sum of the base and extra values; calculate divides it by 60,
        // so it is in minutes.
        this.offsets = new TimeOffsets(base.fajr + extra.fajr, base.sunrise + extra.sunrise, base.dhuhr + extra.dhuhr,
                base.asr + extra.asr, base.maghrib + extra.maghrib, base.isha + extra.isha);
    }
    // Local solar time at which the sun stands at the given angle below the horizon; angles above 90 give the morning time.
    public double hourAngle(double angle, double timeFraction) {
        double jd = this.julianDay;
        // timeFraction is a fraction of a day added to the Julian day, so the sun's position is
        // sampled near the event's expected time.
        double declination = GlanceWidgetUtils.sunPosition(jd + timeFraction).declination;
        double noon = PrayerWidgetUpdater.wrap(12.0 - GlanceWidgetUtils.sunPosition(jd + timeFraction).equationOfTime, 24.0);
        // Solves cos H = (-sin a - sin φ sin δ) / (cos φ cos δ); after acos, the angle is
        // converted to degrees and divided by 15 to give hours.
        double numerator = -PrayerWidgetUpdater.sinDegrees(angle);
        double sinDeclination = PrayerWidgetUpdater.sinDegrees(declination);
        double latitude = this.latitude;
        numerator = numerator - PrayerWidgetUpdater.sinDegrees(latitude) * sinDeclination;
        double cosDeclination = Math.cos(declination * 0.017453292519943295);
        // If the ratio lies outside -1..1, the sun never reaches the angle and acos yields NaN;
        // calculate checks for NaN in fajr and isha.
        double hours = Math.acos(numerator / (Math.cos(latitude * 0.017453292519943295) * cosDeclination)) * 57.29577951308232 / 15.0;
        // An angle passed as 180 minus a depression has the same sine, so it gives the same span,
        // but before noon instead of after.
        return noon + (angle > 90.0 ? -hours : hours);
    }
    public SolarTimes calculate(HighLatitudeRule rule) {
        CalculationParams params = this.params;
        boolean fixedIsha = params.useFixedIsha;
        double fajrAngle = params.fajrAngle;
        double ishaAngle = params.ishaAngle;
        String location = params.location;
        // A depression of 0.833 degrees places the sun's centre at visible sunrise or sunset.
        double horizonAngle = 0.833;
        if (!CollectionsKt.contains(highAngleCountries, location)) {
            String upperCode = this.countryCode.toUpperCase(Locale.ROOT);
            if (elevationCountries.contains(upperCode)) {
                horizonAngle = 0.833 + Math.sqrt(0.0) * 0.0347;
            }
        } else {
            horizonAngle = 0.833 + Math.sqrt(0.0) * 0.0347;
        }

        // Day fractions 0.2083 (5 h), 0.25 (6 h), 0.5 (noon), 0.5417 (13 h) and 0.75 (18 h) sample
        // the sun near each event.
        double fajrTime = this.hourAngle(180.0 - fajrAngle, 0.20833333333333334);
        double sunriseTime = this.hourAngle(180.0 - horizonAngle, 0.25);
        double jd = this.julianDay;
        double noon = PrayerWidgetUpdater.wrap(12.0 - GlanceWidgetUtils.sunPosition(jd + 0.5).equationOfTime, 24.0);
        // A method with ordinal 0 gives shadow factor 1, and ordinal 1 gives 2.
        double shadowFactor = params.asrMethod.ordinal() + 1;
        double declination = GlanceWidgetUtils.sunPosition(jd + 0.5416666666666666).declination;
        // The altitude for asr is atan(1 / (factor + tan|φ - δ|)), negated because hourAngle takes
        // a depression; with φ = δ and factor 1 the call gets -45.
        double asrTime = this.hourAngle(-(Math.atan2(1.0, Math.tan(Math.abs(this.latitude - declination) * 0.017453292519943295) + shadowFactor) * 57.29577951308232),
                0.5416666666666666);
        double sunsetTime = this.hourAngle(horizonAngle, 0.75);
        double ishaTime = this.hourAngle(ishaAngle, 0.75);
        // Shifts local solar time to clock time; at longitude 15 with zone 1 the shift is 0.
        double adjustment = this.timeZone - this.longitude / 15.0;
        double sunset = sunsetTime + adjustment;
        double ishaByAngle = ishaTime + adjustment;
        double fajr = this.offsets.fajr / 60.0 + (fajrTime + adjustment);
        double sunrise = this.offsets.sunrise / 60.0 + (sunriseTime + adjustment);
        double dhuhr = this.offsets.dhuhr / 60.0 + (noon + adjustment);
        double asr = this.offsets.asr / 60.0 + (asrTime + adjustment);
        double maghrib = this.offsets.maghrib / 60.0 + sunset;
        if (params.useMaghribOffset) {
            // These optional extra minutes are added on top of the maghrib offset.
            maghrib = params.maghribMinutes / 60.0 + maghrib;
        }

        // With fixedIsha, ishaAngle is read as minutes after maghrib instead of a depression; for
        // example, 90 gives maghrib plus 1.5 hours.
        double isha = this.offsets.isha / 60.0 + (fixedIsha ? ishaAngle / 60.0 + maghrib : ishaByAngle);
        // Adds 30 minutes only for location makkah, country SA in any case, and makkahAdjust set.
        if ("makkah".equals(location) && this.countryCode.equalsIgnoreCase("SA") && params.makkahAdjust) {
            isha += 0.5;
        }

        if (rule != HighLatitudeRule.NONE) {
            // Night length in hours from sunset to sunrise, passed through wrap with period 24.
            double night = PrayerWidgetUpdater.wrap(sunrise - sunset, 24.0);
            // For example, a 7-hour night under fraction 0.14286 lets fajr fall at most about one
            // hour before sunrise.
            double fajrLimit = ruleFraction(rule, fajrAngle) * night;
            // Fajr is replaced when hourAngle gave NaN or when it lies further before sunrise than
            // the limit allows; the fajr offset is then applied again to the clamped time.
            if (Double.isNaN(fajr) || PrayerWidgetUpdater.wrap(sunrise - fajr, 24.0) > fajrLimit) {
                double limitedFajr = sunrise - fajrLimit;
                fajr = this.offsets.fajr / 60.0 + limitedFajr;
            }

            // With fixedIsha, ishaAngle holds minutes, so the angle-based rule uses 18 degrees in
            // its place.
            double ishaLimit = ruleFraction(rule, fixedIsha ? 18.0 : ishaAngle) * night;
            if (Double.isNaN(isha) || PrayerWidgetUpdater.wrap(isha - maghrib, 24.0) > ishaLimit) {
                // The clamp counts from maghrib, which already includes its own offsets, and then
                // adds the isha offset.
                isha = this.offsets.isha / 60.0 + (maghrib + ishaLimit);
            }
        }

        return new SolarTimes(fajr, sunrise, dhuhr, asr, sunset, maghrib, isha);
    }

    // Portion of the night that bounds fajr and isha under the given high-latitude rule.
    public static double ruleFraction(HighLatitudeRule rule, double angle) {
        // Ordinals 0 and 3 give one seventh (0.14286), 1 gives 0 and 2 gives half the night; 4
        // scales the angle by 1/60, so 18 degrees gives 0.3; any other ordinal throws.
        int ordinal = rule.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return 0.0;
            }
            if (ordinal == 2) {
                return 0.5;
            }
            if (ordinal != 3) {
                if (ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
                return angle / 60.0;
            }
        }

        return 0.14286;
    }
}
