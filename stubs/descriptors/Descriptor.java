// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under the name the code uses.
package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Descriptor extends SerialDescriptor {
}
