/*
 * Holds three required strings, the card network, root certificate and encryption key, and
 * converts them with kotlinx.serialization. The descriptor marks each element as required. The
 * deserializer records which ones it read, and the only constructor throws a missing-field
 * exception unless all three were seen. Serialization always writes all three, so nothing is
 * skipped as a default. Because that constructor takes the mask, code other than the serializer
 * must pass 7 to build an instance.
 */
package io.primer.android.model.dto;

import common.util.text.helpers.StringHelpers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ThreeDsSecureCertificate {
    public static final Companion Companion = new Companion(null);
    public final String cardNetwork;
    public final String rootCertificate;
    public final String encryptionKey;

    // Used by the serializer: all three fields are required.
    public ThreeDsSecureCertificate(int seen, String cardNetwork, String rootCertificate, String encryptionKey) {
        // seen & 7 isolates the three element bits and ignores any higher ones. For example, seen
        // = 5 (cardNetwork and encryptionKey read) is not 7, so the missing-field exception is
        // raised, with the mask and the descriptor used to name what was absent.
        if (7 != (seen & 7)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The strings themselves are not null-checked here. On the decoding path each came from
        // decodeStringElement once its bit was set.
        this.cardNetwork = cardNetwork;
        this.rootCertificate = rootCertificate;
        this.encryptionKey = encryptionKey;
    }

    /**
     * Compares the three strings in declaration order with Intrinsics.areEqual and returns false
     * at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreeDsSecureCertificate)) {
            return false;
        }
        ThreeDsSecureCertificate certificate = (ThreeDsSecureCertificate) other;
        if (!Intrinsics.areEqual(cardNetwork, certificate.cardNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(rootCertificate, certificate.rootCertificate)) {
            return false;
        }
        if (!Intrinsics.areEqual(encryptionKey, certificate.encryptionKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds on cardNetwork.hashCode()*31, folds in rootCertificate through
        // StringHelpers.addHashCode with multiplier 31, then adds encryptionKey's hash.
        // cardNetwork and encryptionKey are dereferenced directly.
        int result = cardNetwork.hashCode() * 31;
        int combined = StringHelpers.addHashCode(rootCertificate, result, 31);
        return encryptionKey.hashCode() + combined;
    }

    @Override
    public String toString() {
        // Renders all three fields, including the full encryption key and root certificate text,
        // in the usual data-class form.
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("ThreeDsSecureCertificate(cardNetwork=").append(cardNetwork).append(", rootCertificate=").append(rootCertificate)
                .append(", encryptionKey="), encryptionKey, ')');
    }

    public static final class Companion {
        public Companion() {}

        public final KSerializer<ThreeDsSecureCertificate> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final class $serializer implements GeneratedSerializer<ThreeDsSecureCertificate> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The false flags make every element required. The order sets indices 0 to 2 and seen
            // bits 1, 2 and 4.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.ThreeDsSecureCertificate", INSTANCE, 3);
            generated.addElement("cardNetwork", false);
            generated.addElement("rootCertificate", false);
            generated.addElement("encryptionKey", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // All three elements share the single StringSerializer instance, listed in index
            // order.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public ThreeDsSecureCertificate deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String cardNetwork;
            String rootCertificate;
            String encryptionKey;
            int seen;
            // In sequential mode all three strings are read in index order, so seen is 7 and the
            // constructor check passes.
            if (input.decodeSequentially()) {
                cardNetwork = input.decodeStringElement(descriptor, 0);
                rootCertificate = input.decodeStringElement(descriptor, 1);
                encryptionKey = input.decodeStringElement(descriptor, 2);
                seen = 7;
            } else {
                cardNetwork = null;
                encryptionKey = null;
                rootCertificate = null;
                seen = 0;
                int reading = 1;
                // Reads keys until decodeElementIndex returns -1; an index outside 0 to 2 raises
                // UnknownFieldException. If a key is missing, its variable stays null and its bit
                // stays clear.
                while (reading != 0) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new UnknownFieldException(index);
                                }
                                encryptionKey = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            }
                            rootCertificate = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        cardNetwork = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = 0;
                }
            }
            input.endStructure(descriptor);
            // A partial mask makes the constructor throw, so an incomplete input never produces an
            // instance.
            return new ThreeDsSecureCertificate(seen, cardNetwork, rootCertificate, encryptionKey);
        }

        @Override
        public void serialize(Encoder encoder, ThreeDsSecureCertificate value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Written unconditionally, with no default check, because every element is required
            // and has no default to compare against.
            output.encodeStringElement(descriptor, 0, value.cardNetwork);
            output.encodeStringElement(descriptor, 1, value.rootCertificate);
            output.encodeStringElement(descriptor, 2, value.encryptionKey);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // ThreeDsSecureCertificate has no type parameters, so the shared empty serializer
            // array is returned.
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
