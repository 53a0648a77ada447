/*
 * Lists nine object kinds, BUTTON through VIEW, used as analytics data. Each constant is
 * serialized as its ordinal against a nine-entry enum descriptor. The nested $serializer, reached
 * through Companion.serializer, is the single serializer instance for the type.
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
public enum ObjectType {
    BUTTON,
    LABEL,
    INPUT,
    IMAGE,
    ALERT,
    LOADER,
    LIST_ITEM,
    WEB_PAGE,
    VIEW;
    
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<ObjectType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 9 and the entry order must match the constants exactly, because serialize
            // writes ordinal() and deserialize indexes values() with the decoded position.
            // LIST_ITEM, for instance, is position 6 on both sides.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("io.primer.android.analytics.data.models.ObjectType", 9);
            enumDescriptor.addElement("BUTTON", false);
            enumDescriptor.addElement("LABEL", false);
            enumDescriptor.addElement("INPUT", false);
            enumDescriptor.addElement("IMAGE", false);
            enumDescriptor.addElement("ALERT", false);
            enumDescriptor.addElement("LOADER", false);
            enumDescriptor.addElement("LIST_ITEM", false);
            enumDescriptor.addElement("WEB_PAGE", false);
            enumDescriptor.addElement("VIEW", false);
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
        public ObjectType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded position is used directly as an index into values(); for example, 0
            // gives BUTTON.
            return ObjectType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ObjectType objectType) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(objectType, "value");
            // Only the ordinal goes to the encoder. The descriptor supplies the matching entry
            // name to formats that write names.
            encoder.encodeEnum(getDescriptor(), objectType.ordinal());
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

        public final KSerializer<ObjectType> serializer() {
            // Returns the shared singleton, so every caller uses one serializer and one
            // descriptor.
            return $serializer.INSTANCE;
        }
    }
}
