package prayertimes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import methods.MethodParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    /**
     * Table columns 1 and 3 are flags stored as 1.0, and columns 5 to 10 are the method's six
     * offsets, cast to int; user offsets are all zero.
     */
    private static PrayerTimes times(double lat, double lng, int y, int m, int d, String code, Madhab madhab,
            HighLatitudeRule rule, int zoneHours, String region) {
        double[] row = MethodParams.TABLE.get(code);
        TimeOffsets adjust = new TimeOffsets((int) row[5], (int) row[6], (int) row[7], (int) row[8], (int) row[9],
                (int) row[10]);
        CalculationParams params = new CalculationParams(code, row[0], row[1] == 1.0, row[2], row[3] == 1.0, row[4],
                adjust, new TimeOffsets(0, 0, 0, 0, 0, 0), madhab, rule, false);
        return new PrayerTimes(new Coordinates(lat, lng), new CivilDate(y, m, d), params,
                ZoneOffset.ofHours(zoneHours), region);
    }

    /**
     * Minutes since midnight of the time's own date must be within 2 of hhmm, so "04:57" is 297.
     * Because the date comes from the time itself, 00:06 on the next day counts as 6.
     */
    private static void near(String hhmm, OffsetDateTime time) {
        long minutes = Duration.between(time.toLocalDate().atStartOfDay(), time.toLocalDateTime()).toMinutes();
        String[] parts = hhmm.split(":");
        long expected = Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1]);
        assertTrue(hhmm + " vs " + time, Math.abs(minutes - expected) <= 2);
    }

    @Test
    public void makkahWithUmmAlQura() {
        // Umm al-Qura timetable for Makkah, 18 Nov 2024 (prayertimes5.today). It gives no sunrise,
        // and its fajr (05:10) is 4 minutes before the 18.5-degree time, so fajr is left out.
        PrayerTimes t = times(21.4225, 39.8262, 2024, 11, 18, "makkah", Madhab.SHAFI, HighLatitudeRule.AUTOMATIC, 3, "SA");
        near("12:06", t.dhuhr);
        near("15:16", t.asr);
        near("17:38", t.maghrib);
        near("19:08", t.isha);
        // Times carry the zone offset passed in, +03:00 here.
        assertEquals(ZoneOffset.ofHours(3), t.isha.getOffset());
    }

    @Test
    public void cairoWithEgyptianAndHanafiAsrLater() {
        // Egyptian General Authority of Survey, Cairo, Monday 24 Nov 2025 (published by masrawy.com).
        PrayerTimes t = times(30.0444, 31.2357, 2025, 11, 24, "egypt", Madhab.SHAFI, HighLatitudeRule.AUTOMATIC, 2, "EG");
        near("04:57", t.fajr);
        near("06:28", t.sunrise);
        near("11:42", t.dhuhr);
        near("14:36", t.asr);
        near("16:55", t.maghrib);
        near("18:17", t.isha);
        PrayerTimes hanafi = times(30.0444, 31.2357, 2025, 11, 24, "egypt", Madhab.HANAFI, HighLatitudeRule.AUTOMATIC, 2, "EG");
        // Hanafi asr must come more than 30 minutes after Shafi asr.
        assertTrue(hanafi.asr.isAfter(t.asr.plusMinutes(30)));
    }

    @Test
    public void ishaPastMidnightFallsOnTheNextDay() {
        // Bern, 21 Jun 2026 (CEST), Muslim World League: isha is at 00:06 on the 22nd.
        PrayerTimes t = times(46.9481, 7.4474, 2026, 6, 21, "mwl", Madhab.SHAFI, HighLatitudeRule.AUTOMATIC, 2, "CH");
        near("00:06", t.isha);
        assertEquals(22, t.isha.getDayOfMonth());
        assertTrue(t.isha.isAfter(t.maghrib));
    }

    @Test
    public void highLatitudeSummerNight() {
        // Oslo, 21 Jun 2024 (CEST): sunrise 03:54 and sunset 22:44 (timeanddate.com); the sun stays
        // above -7 degrees, so MWL's 18 and 17 degrees are never reached.
        PrayerTimes t = times(59.9139, 10.7522, 2024, 6, 21, "mwl", Madhab.SHAFI, HighLatitudeRule.AUTOMATIC, 2, "NO");
        near("03:54", t.sunrise);
        near("22:44", t.maghrib);
        // Above 48 degrees the automatic rule bounds fajr and isha by a seventh of the night.
        long seventh = (1440 - Duration.between(t.sunrise, t.maghrib).toMinutes()) / 7;
        // With 03:54 and 22:44 the night is 1440 - 1130 = 310 minutes, so a seventh is 44 by
        // integer division.
        assertTrue(Math.abs(Duration.between(t.fajr, t.sunrise).toMinutes() - seventh) <= 1);
        assertTrue(Math.abs(Duration.between(t.maghrib, t.isha).toMinutes() - seventh) <= 1);
        // With no rule, the unreached angles leave fajr and isha null, while sunrise is unchanged.
        PrayerTimes none = times(59.9139, 10.7522, 2024, 6, 21, "mwl", Madhab.SHAFI, HighLatitudeRule.NONE, 2, "NO");
        assertNull(none.fajr);
        assertNull(none.isha);
        assertEquals(t.sunrise, none.sunrise);
    }
}
