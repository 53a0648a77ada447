/*
 * Lists five network types used as analytics data, from WIFI to NONE. Each constant is converted
 * to and from serialized form by its ordinal, checked against a descriptor whose entries repeat
 * the constants in declaration order.
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public enum NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE;
    
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<NetworkType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Entry names must keep the same order and count as the constants. serialize writes
            // ordinal() and deserialize indexes values(), so adding or reordering constants
            // without updating this block would misalign the two.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("io.primer.android.analytics.data.models.NetworkType", 5);
            enumDescriptor.addElement("WIFI", false);
            enumDescriptor.addElement("CELLULAR", false);
            enumDescriptor.addElement("ETHERNET", false);
            enumDescriptor.addElement("OTHER", false);
            enumDescriptor.addElement("NONE", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so it has no child serializers.
            return new KSerializer[0];
        }

        @Override
        public NetworkType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields a position in the descriptor; for example, 1 maps back to
            // CELLULAR.
            return NetworkType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, NetworkType networkType) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(networkType, "value");
            // Only the ordinal goes to the encoder, for example 2 for ETHERNET. The descriptor's
            // entry at that position supplies the name for formats that write names.
            encoder.encodeEnum(getDescriptor(), networkType.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<NetworkType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
