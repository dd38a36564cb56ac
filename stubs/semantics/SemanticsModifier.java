package semantics;

import java.util.LinkedHashMap;
import java.util.Map;
import modifiers.ViewModifier;

/** Stand-in for androidx.glance.semantics.SemanticsModifier and its SemanticsConfiguration. */
public class SemanticsModifier implements ViewModifier {
    public final Configuration configuration = new Configuration();

    /** Stand-in for SemanticsConfiguration: property key to value. */
    public static final class Configuration {
        public final Map<Object, Object> values = new LinkedHashMap<>();
    }
}
