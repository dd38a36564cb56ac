// Stand-in for kotlinx.serialization.json.JsonNullSerializer's descriptor; hands on to it.
package json;

public final class JsonNullSerializer {
    public static final Object descriptor =
            kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();

    private JsonNullSerializer() {
    }
}
