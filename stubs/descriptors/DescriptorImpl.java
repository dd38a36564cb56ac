// Stand-in for kotlinx.serialization SerialDescriptorImpl (internal): builds the real one and
// answers through it; typeParameters is its private typeParametersDescriptors.
package descriptors;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorImpl implements SerialDescriptor {
    public final SerialDescriptor[] typeParameters;
    private final SerialDescriptorImpl real;

    public DescriptorImpl(String serialName, DescriptorKind kind, int elementsCount,
            List<? extends SerialDescriptor> typeParameters, DescriptorBuilder builder) {
        this.real = new SerialDescriptorImpl(serialName, kind.kind, elementsCount, typeParameters,
                builder.builder);
        this.typeParameters = typeParameters.toArray(new SerialDescriptor[0]);
    }

    @Override public String getSerialName() { return real.getSerialName(); }
    @Override public SerialKind getKind() { return real.getKind(); }
    @Override public boolean isNullable() { return real.isNullable(); }
    @Override public boolean isInline() { return real.isInline(); }
    @Override public int getElementsCount() { return real.getElementsCount(); }
    @Override public List<Annotation> getAnnotations() { return real.getAnnotations(); }
    @Override public String getElementName(int index) { return real.getElementName(index); }
    @Override public int getElementIndex(String name) { return real.getElementIndex(name); }
    @Override public List<Annotation> getElementAnnotations(int index) { return real.getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return real.getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return real.isElementOptional(index); }
    /**
     * Equal only to another wrapper with an equal inner descriptor; a bare SerialDescriptorImpl
     * never equals it.
     */
    @Override public boolean equals(Object other) {
        return other instanceof DescriptorImpl && real.equals(((DescriptorImpl) other).real);
    }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
