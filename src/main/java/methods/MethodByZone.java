/*
 * Maps ISO country codes to method codes used as keys in methods.MethodParams.TABLE. The table is
 * filled once, when the class loads.
 */
package methods;

import java.util.HashMap;
import java.util.Map;

/** The method in use in a country (ISO code); countries not listed take "mwl". */
public final class MethodByZone {
    /**
     * Lookups match keys exactly, so a lower-case code such as "sa" finds nothing.
     */
    public static final Map<String, String> TABLE = new HashMap<>();

    static {
        // Each loop maps a group of countries to one method. If a code were listed twice, the
        // later put would overwrite the earlier one.
        for (String country : new String[]{"SA", "YE"}) {
            TABLE.put(country, "makkah");
        }
        for (String country : new String[]{"EG", "SD", "LY", "SY", "IQ", "LB", "PS"}) {
            TABLE.put(country, "egypt");
        }
        for (String country : new String[]{"PK", "IN", "BD", "AF"}) {
            TABLE.put(country, "karachi");
        }
        for (String country : new String[]{"US", "CA"}) {
            TABLE.put(country, "isna");
        }
        // Countries with a method of their own are added one at a time.
        TABLE.put("KW", "kuwait");
        TABLE.put("QA", "qatar");
        TABLE.put("AE", "dubai");
        TABLE.put("TR", "turkey");
        TABLE.put("ID", "indonesia");
    }

    private MethodByZone() {
    }
}
