/*
 * Holds an analytics record of a function call: a name plus a string-to-string parameter map, with
 * its own kotlinx.serialization serializer. The $serializer singleton describes two required
 * elements and writes them in index order. On reading, it rebuilds an instance through the
 * bit-mask constructor, which rejects input lacking either element. Callers obtain the serializer
 * through Companion.serializer(), while direct construction uses the two-argument constructor,
 * which rejects null arguments.
 */
package io.primer.android.analytics.data.models;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class FunctionProperties extends AnalyticsProperties {

    public static final Companion Companion = new Companion(null);
    public final String name;
    public final Map<String, String> params;

    /**
     * Used by deserialize: seen holds one bit per element actually read, bit 1 for name and bit 2
     * for params, and an argument may be null when its bit is absent.
     */
    public FunctionProperties(int seen, String name, Map params) {
        super();
        // Both bits must be set; for example seen = 1 (only name read) gives 1 & 3 = 1, so a
        // missing-field error naming the descriptor is raised instead of building an object with a
        // null map.
        if (3 != (seen & 3)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.params = params;
    }

    /**
     * Direct construction path; both arguments are null-checked before assignment, so instances
     * built here always carry a name and a map.
     */
    public FunctionProperties(String name, Map<String, String> params) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        this.name = name;
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionProperties)) {
            return false;
        }
        FunctionProperties properties = (FunctionProperties) other;
        if (!Intrinsics.areEqual(name, properties.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(params, properties.params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * name.hashCode() + params.hashCode(), covering the same two
        // fields that equals compares.
        int result = name.hashCode() * 31;
        return params.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FunctionProperties(name=");
        sb.append(name);
        sb.append(", params=");
        sb.append(params);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<FunctionProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FunctionProperties> {

        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor; its element indices 0 and
         * 1 are the ones every encode and decode call below uses.
         */
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.FunctionProperties", INSTANCE, 2);
            // Passing false marks each element as required, so an absent element fails the
            // bit-mask check rather than falling back to a default.
            pluginDescriptor.addElement("name", false);
            pluginDescriptor.addElement("params", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the empty serializer array is returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the descriptor: index 0 is the name string, index 1 the map whose
            // keys and values both use the string serializer.
            KSerializer[] serializers = new KSerializer[2];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            return serializers;
        }

        @Override
        public FunctionProperties deserialize(Decoder decoder) {
            int bitMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Object name = null;
            // When the format reads elements in order and complete, both are read directly and the
            // mask is set to 3 without looping.
            boolean decoding = input.decodeSequentially();
            Object params = null;
            if (decoding) {
                name = input.decodeStringElement(descriptor, 0);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                params = input.decodeSerializableElement(descriptor, 1, new LinkedHashMapSerializer(stringSerializer, stringSerializer), null);
                bitMask = 3;
            } else {
                boolean decoding2 = true;
                bitMask = 0;
                // Otherwise elements are read in whatever order the input supplies, until
                // decodeElementIndex returns -1 to signal the end of the structure.
                while (decoding2) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        decoding2 = false;
                    } else if (index == 0) {
                        name = input.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                    } else if (index == 1) {
                        StringSerializer stringSerializer2 = StringSerializer.INSTANCE;
                        // The map read so far is passed as the previous value, so a repeated
                        // params element receives what was already decoded rather than null.
                        params = input.decodeSerializableElement(descriptor, 1, new LinkedHashMapSerializer(stringSerializer2, stringSerializer2), params);
                        bitMask |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The collected mask goes to the constructor, which raises the missing-field error if
            // either bit is still clear.
            return new FunctionProperties(bitMask, (String) name, (Map) params);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, FunctionProperties value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Elements are written in index order, name then params, between beginStructure and
            // endStructure.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            output.encodeStringElement(descriptor, 0, value.name);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 1, new LinkedHashMapSerializer(stringSerializer, stringSerializer), value.params);
            output.endStructure(descriptor);
        }
    }
}
