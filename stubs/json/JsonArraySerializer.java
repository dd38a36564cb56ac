// Stand-in for kotlinx.serialization.json.JsonArraySerializer's descriptor; hands on to it.
package json;

public final class JsonArraySerializer {
    public static final Object descriptor =
            kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();

    private JsonArraySerializer() {
    }
}
