/*
 * Lists the calculation methods, each tied to the code that keys its parameters. BY_CODE turns a
 * saved code back into its method.
 */
package prayertimes;

import java.util.HashMap;
import java.util.Map;

/** The calculation methods; code keys their row in methods.MethodParams.TABLE. */
public enum CalculationMethod {
    MUSLIM_WORLD_LEAGUE("mwl"),
    UMM_AL_QURA("makkah"),
    EGYPTIAN("egypt"),
    KARACHI("karachi"),
    NORTH_AMERICA("isna"),
    KUWAIT("kuwait"),
    QATAR("qatar"),
    DUBAI("dubai"),
    TURKEY("turkey"),
    INDONESIA("indonesia");

    /**
     * An unknown code gets null from BY_CODE.get.
     */
    public static final Map<String, CalculationMethod> BY_CODE = new HashMap<>();

    static {
        // The static block runs after every constant exists, so values() holds all ten.
        for (CalculationMethod method : values()) {
            BY_CODE.put(method.code, method);
        }
    }

    public final String code;

    CalculationMethod(String code) {
        this.code = code;
    }
}
