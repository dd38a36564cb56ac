package ttml;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for media3's TtmlStyle: style attributes, inherited from other styles where unset. */
public final class TextStyle {
    public final Map<String, Object> attributes = new LinkedHashMap<>();

    /** Copies each attribute of ancestor that this style does not set; a null ancestor changes nothing. */
    public TextStyle inherit(TextStyle ancestor) {
        if (ancestor != null) {
            for (Map.Entry<String, Object> entry : ancestor.attributes.entrySet()) {
                attributes.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
