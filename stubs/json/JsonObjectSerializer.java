// Stand-in for kotlinx.serialization.json.JsonObjectSerializer's descriptor; hands on to it.
package json;

public final class JsonObjectSerializer {
    public static final Object descriptor =
            kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();

    private JsonObjectSerializer() {
    }
}
