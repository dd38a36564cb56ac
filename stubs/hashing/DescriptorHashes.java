// Stand-in for kotlinx.serialization's internal hashCodeImpl; hands on to it.
package hashing;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class DescriptorHashes {
    private DescriptorHashes() {
    }

    public static Object hashOf(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
