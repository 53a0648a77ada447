/*
 * Names five kinds of user interaction and gives them a kotlinx.serialization serializer that maps
 * each constant to and from its position in an enum descriptor; the Companion hands out the single
 * serializer instance.
 */
package io.primer.android.analytics.data.models;

import app.checkout.CoroutineUtilsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum AnalyticsAction {
    CLICK,
    HOVER,
    VIEW,
    FOCUS,
    BLUR;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements GeneratedSerializer<AnalyticsAction> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The descriptor lists the five names in declaration order, so element index i is the
            // constant with ordinal i. serialize sends ordinals and deserialize indexes values(),
            // so adding or reordering constants without changing this list breaks the mapping. A
            // name-based format such as JSON writes VIEW, ordinal 2, as the string VIEW.
            EnumDescriptor enumDescriptor = new EnumDescriptor("io.primer.android.analytics.data.models.AnalyticsAction", 5);
            enumDescriptor.addElement("CLICK", false);
            enumDescriptor.addElement("HOVER", false);
            enumDescriptor.addElement("VIEW", false);
            enumDescriptor.addElement("FOCUS", false);
            enumDescriptor.addElement("BLUR", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        @NotNull
        public AnalyticsAction deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields a descriptor index, which values() turns back into a constant;
            // FOCUS comes back as index 3 and so as AnalyticsAction.FOCUS.
            return AnalyticsAction.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull AnalyticsAction obj) {
            AnalyticsAction analyticsAction = obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(analyticsAction, "value");
            encoder.encodeEnum(getDescriptor(), analyticsAction.ordinal());
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            // An enum has no type parameters, so the shared empty serializer array is returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Enum elements carry no child values, so there are no child serializers.
            return new KSerializer[0];
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes the marker only so the static Companion field can be built; it does the same as
         * the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final KSerializer<AnalyticsAction> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
