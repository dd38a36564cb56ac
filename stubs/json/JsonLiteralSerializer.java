// Stand-in for kotlinx.serialization.json.JsonLiteralSerializer's descriptor; the real object is
// private to its package, so its INSTANCE is read reflectively.
package json;

import kotlinx.serialization.KSerializer;

public final class JsonLiteralSerializer {
    public static final Object descriptor = load();

    private JsonLiteralSerializer() {
    }

    private static Object load() {
        try {
            java.lang.reflect.Field f = Class.forName("kotlinx.serialization.json.JsonLiteralSerializer")
                    .getDeclaredField("INSTANCE");
            f.setAccessible(true);
            return ((KSerializer<?>) f.get(null)).getDescriptor();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
