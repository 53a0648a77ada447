/*
 * Carries four optional pieces of analytics context as immutable nullable fields with value-based
 * equals, hashCode and toString: a payment method type, an issuer id, a payment method id and a
 * URL. The nested kotlinx.serialization serializer reads and writes them as four optional
 * elements. While decoding it records which elements it saw in a bitmask and hands that to the
 * mask-first constructor, which nulls each field whose bit is clear. The mask-last constructor
 * works the other way round, nulling each field whose bit is set, and the no-arg constructor uses
 * it with all bits set.
 */
package io.primer.android.analytics.data.models;

import app.checkout.CoroutineUtilsKt;
import app.checkout.analytics.data.model.AnalyticsProperties;

import io.primer.android.model.dto.PaymentMethodType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class AnalyticsContext extends AnalyticsProperties {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Field order matches element indices 0 to 3 in the descriptor and mask bits 1, 2, 4 and 8 in
     * both masked constructors.
     */
    @Nullable
    public final PaymentMethodType paymentMethodType;
    @Nullable
    public final String issuerId;
    @Nullable
    public final String paymentMethodId;
    @Nullable
    public final String url;

    /**
     * Single shared serializer, also returned by Companion.serializer(); its only fields are
     * static and final, so one instance serves every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<AnalyticsContext> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares four elements, and passing true marks each optional, so input lacking a key
            // still decodes with that field null. This index order must stay aligned with
            // childSerializers, the decode branches and the mask bits.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.AnalyticsContext", INSTANCE, 4);
            pluginDescriptor.addElement("paymentMethodType", true);
            pluginDescriptor.addElement("issuerId", true);
            pluginDescriptor.addElement("paymentMethodId", true);
            pluginDescriptor.addElement("url", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        @NotNull
        public AnalyticsContext deserialize(@NotNull Decoder decoder) {
            int mask;
            PaymentMethodType paymentMethodType;
            String paymentMethodId;
            String issuerId;
            String url;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the decoder reports that elements arrive in order, all four are read by index
            // without a loop, so mask 15 (1 | 2 | 4 | 8) marks every field present.
            if (composite.decodeSequentially()) {
                PaymentMethodType decodedType = (PaymentMethodType) composite.decodeNullableSerializableElement(desc, 0, PaymentMethodType.$serializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                String decodedIssuerId = (String) composite.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
                String decodedPaymentMethodId = (String) composite.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
                url = (String) composite.decodeNullableSerializableElement(desc, 3, stringSerializer, null);
                mask = 15;
                paymentMethodType = decodedType;
                paymentMethodId = decodedPaymentMethodId;
                issuerId = decodedIssuerId;
            } else {
                int loopMask = 0;
                paymentMethodType = null;
                paymentMethodId = null;
                issuerId = null;
                url = null;
                boolean reading = true;
                // Otherwise the decoder names each element as it meets it, until it returns -1 at
                // the end. Each branch passes the field's current value as the old value and sets
                // that field's bit. For input with only issuerId and url, the mask ends as 2 | 8 =
                // 10 and the other two fields stay null.
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        paymentMethodType = (PaymentMethodType) composite.decodeNullableSerializableElement(desc, 0, PaymentMethodType.$serializer.INSTANCE, paymentMethodType);
                        loopMask |= 1;
                    } else if (index == 1) {
                        issuerId = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, issuerId);
                        loopMask |= 2;
                    } else if (index == 2) {
                        paymentMethodId = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, paymentMethodId);
                        loopMask |= 4;
                    } else if (index == 3) {
                        url = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, url);
                        loopMask |= 8;
                    } else {
                        // Any index past 3 has no field here, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
                mask = loopMask;
            }
            composite.endStructure(desc);
            return new AnalyticsContext(mask, paymentMethodType, issuerId, paymentMethodId, url);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull AnalyticsContext value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Optional fields are written when set or when the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || value.paymentMethodType != null) {
                output.encodeNullableSerializableElement(desc, 0, PaymentMethodType.$serializer.INSTANCE, value.paymentMethodType);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.issuerId != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.issuerId);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.paymentMethodId != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.paymentMethodId);
            }
            // For example, a context with only url set writes just element 3 when the format skips
            // defaults.
            if (output.shouldEncodeElementDefault(desc, 3) || value.url != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.url);
            }
            output.endStructure(desc);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element serializers are in descriptor index order, each wrapped as nullable because
            // all four fields accept null.
            return new KSerializer[]{CoroutineUtilsKt.nullable(PaymentMethodType.$serializer.INSTANCE), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer), CoroutineUtilsKt.nullable(stringSerializer)};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            // AnalyticsContext has no type parameters, so the shared empty serializer array is
            // returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final KSerializer<AnalyticsContext> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 15 sets all four bits, so every field ends up null.
     */
    public AnalyticsContext() {
        this((PaymentMethodType) null, (String) null, (String) null, (String) null, 15);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsContext)) {
            return false;
        }
        AnalyticsContext analyticsContext = (AnalyticsContext) obj;
        // paymentMethodType is compared by identity with !=, and the strings with
        // Intrinsics.areEqual, which counts two nulls as equal, so two no-arg contexts are equal.
        if (this.paymentMethodType != analyticsContext.paymentMethodType || !Intrinsics.areEqual(this.issuerId, analyticsContext.issuerId) || !Intrinsics.areEqual(this.paymentMethodId, analyticsContext.paymentMethodId) || !Intrinsics.areEqual(this.url, analyticsContext.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, each null field adding 0.
        // An all-null context hashes to 0, and one with only url "a" hashes to 97. One with only a
        // type hashes to that type's hash times 29791 (31 cubed), wrapping on int overflow.
        int urlHash = 0;
        PaymentMethodType type = this.paymentMethodType;
        int typePart = (type == null ? 0 : type.hashCode()) * 31;
        String issuer = this.issuerId;
        int issuerPart = (typePart + (issuer == null ? 0 : issuer.hashCode())) * 31;
        String methodId = this.paymentMethodId;
        int methodPart = (issuerPart + (methodId == null ? 0 : methodId.hashCode())) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHash = urlValue.hashCode();
        }
        return methodPart + urlHash;
    }

    @Override
    @NotNull
    public String toString() {
        // A no-arg context prints as AnalyticsContext(paymentMethodType=null, issuerId=null,
        // paymentMethodId=null, url=null), since StringBuilder.append writes null as the text
        // null.
        StringBuilder builder = new StringBuilder("AnalyticsContext(paymentMethodType=");
        builder.append(this.paymentMethodType);
        builder.append(", issuerId=");
        builder.append(this.issuerId);
        builder.append(", paymentMethodId=");
        builder.append(this.paymentMethodId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(')');
        return builder.toString();
    }

    // Each bit set in mask replaces the matching argument with null.
    public AnalyticsContext(PaymentMethodType paymentMethodType, String issuerId, String paymentMethodId, String url, int mask) {
        // For example, mask 6 (bits 2 and 4) gives a context with issuerId and paymentMethodId
        // null and the other two taken from the arguments.
        this.paymentMethodType = (mask & 1) != 0 ? null : paymentMethodType;
        this.issuerId = (mask & 2) != 0 ? null : issuerId;
        this.paymentMethodId = (mask & 4) != 0 ? null : paymentMethodId;
        this.url = (mask & 8) != 0 ? null : url;
    }

    // Used by the serializer; each bit set in mask marks a field that was present in the input.
    public AnalyticsContext(int mask, PaymentMethodType paymentMethodType, String issuerId, String paymentMethodId, String url) {
        super();
        // No field is required, so the required-bits mask is 0; this test is never true and
        // throwMissingFieldException is not reached.
        if ((mask & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Here a clear bit means the element was absent and forces null even when a value is
        // passed, so mask 10 keeps only issuerId and url.
        if ((mask & 1) == 0) {
            this.paymentMethodType = null;
        } else {
            this.paymentMethodType = paymentMethodType;
        }
        if ((mask & 2) == 0) {
            this.issuerId = null;
        } else {
            this.issuerId = issuerId;
        }
        if ((mask & 4) == 0) {
            this.paymentMethodId = null;
        } else {
            this.paymentMethodId = paymentMethodId;
        }
        if ((mask & 8) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }
}
