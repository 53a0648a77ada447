/*
 * Serializes an enum through a descriptor whose elements are the constant names, so formats such
 * as JSON see names while the code works with indices. Encoding passes the ordinal, and decoding
 * maps the returned index back through the stored array.
 */
package common.serial.support;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The hand-written {@code $serializer} of a Java enum: constants are written by name, in declaration
 * order, and read back by that name.
 */
public abstract class NamedEnumSerializer<E extends Enum<E>> implements GeneratedSerializer<E> {

    private final E[] values;
    private final SerialDescriptor descriptor;

    protected NamedEnumSerializer(String serialName, E[] values) {
        this.values = values;
        // Element i gets the name of values[i]. With values() this index equals the ordinal, so
        // ordinal 1 gives element 1; an array out of declaration order would pair ordinals with
        // the wrong names.
        PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor(serialName, values.length);
        for (E value : values) {
            enumDescriptor.addElement(value.name(), false);
        }
        this.descriptor = enumDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[0];
    }

    @Override
    public E deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder resolves the name it reads to its element index, which selects the constant
        // from the same array.
        return values[decoder.decodeEnum(descriptor)];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, E value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeEnum(descriptor, value.ordinal());
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
