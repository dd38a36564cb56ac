package methods;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method's published parameters, by method code. Row: [0] fajr angle, [1] 1.0 when [4] is
 * added to sunset, [2] isha angle (or minutes after maghrib), [3] 1.0 when isha is minutes after
 * maghrib, [4] maghrib minutes after sunset, [5..10] minutes added to fajr, sunrise, dhuhr, asr,
 * maghrib and isha.
 */
public final class MethodParams {
    public static final Map<String, double[]> TABLE = new HashMap<>();

    static {
        // Each row holds 11 values. In this row, 1 minute is added to dhuhr.
        TABLE.put("mwl", new double[]{18.0, 1.0, 17.0, 0.0, 0.0, 0, 0, 1, 0, 0, 0});
        // Umm al-Qura University, Makkah: isha 90 minutes after maghrib
        TABLE.put("makkah", new double[]{18.5, 1.0, 90.0, 1.0, 0.0, 0, 0, 0, 0, 0, 0});
        // Egyptian General Authority of Survey
        TABLE.put("egypt", new double[]{19.5, 1.0, 17.5, 0.0, 0.0, 0, 0, 1, 0, 0, 0});
        // University of Islamic Sciences, Karachi
        TABLE.put("karachi", new double[]{18.0, 1.0, 18.0, 0.0, 0.0, 0, 0, 1, 0, 0, 0});
        // Islamic Society of North America
        TABLE.put("isna", new double[]{15.0, 1.0, 15.0, 0.0, 0.0, 0, 0, 1, 0, 0, 0});
        TABLE.put("kuwait", new double[]{18.0, 1.0, 17.5, 0.0, 0.0, 0, 0, 0, 0, 0, 0});
        // [3] is 1.0, so [2] means isha comes 90 minutes after maghrib rather than at an angle.
        TABLE.put("qatar", new double[]{18.0, 1.0, 90.0, 1.0, 0.0, 0, 0, 0, 0, 0, 0});
        // Sunrise is moved 3 minutes earlier; dhuhr, asr and maghrib are each moved 3 minutes
        // later.
        TABLE.put("dubai", new double[]{18.2, 1.0, 18.2, 0.0, 0.0, 0, -3, 3, 3, 3, 0});
        // Diyanet, Turkey
        TABLE.put("turkey", new double[]{18.0, 1.0, 17.0, 0.0, 0.0, 0, -7, 5, 4, 7, 0});
        // Kemenag, Indonesia
        TABLE.put("indonesia", new double[]{20.0, 1.0, 18.0, 0.0, 0.0, 0, 0, 0, 0, 0, 0});
    }

    private MethodParams() {
    }
}
