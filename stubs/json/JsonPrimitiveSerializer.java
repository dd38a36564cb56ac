// Stand-in for kotlinx.serialization.json.JsonPrimitiveSerializer's descriptor; hands on to it.
package json;

public final class JsonPrimitiveSerializer {
    public static final Object descriptor =
            kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private JsonPrimitiveSerializer() {
    }
}
