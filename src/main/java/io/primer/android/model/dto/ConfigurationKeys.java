/*
 * Holds an optional list of ThreeDsSecureCertificate entries and an optional license key string,
 * and maps them to and from kotlinx.serialization formats. $serializer lists
 * threeDSecureIoCertificates at index 0 and netceteraLicenseKey at index 1. It reads the list
 * through an ArrayListSerializer over the certificate serializer and reads the key as a nullable
 * string. Deserialize builds a presence mask in a local variable and passes it with both values to
 * the mask-taking constructor, which nulls any property whose bit is clear. Serialize leaves out
 * null properties unless the encoder requests defaults.
 */
package io.primer.android.model.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ConfigurationKeys {
    public static final Companion Companion = new Companion(null);
    public final String netceteraLicenseKey;
    /**
     * Null when index 0 was never decoded; an empty list stays distinct from null in both equals
     * and serialize.
     */
    public final List<ThreeDsSecureCertificate> threeDSecureIoCertificates;

    public static final class $serializer implements GeneratedSerializer<ConfigurationKeys> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.ConfigurationKeys", serializer, 2);
            // This element order, not the field declaration order, fixes the indices: the
            // certificate list is 0 and the license key is 1.
            serialDescriptor.addElement("threeDSecureIoCertificates", true);
            serialDescriptor.addElement("netceteraLicenseKey", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A new ArrayListSerializer over the certificate serializer is made on each call; the
            // array order matches indices 0 and 1.
            return new KSerializer[]{CoroutineUtilsKt.nullable(new ArrayListSerializer(ThreeDsSecureCertificate.$serializer.INSTANCE)), CoroutineUtilsKt.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public ConfigurationKeys deserialize(Decoder decoder) {
            int seen;
            Object certificates = null;
            Object licenseKey = null;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            if (input.decodeSequentially()) {
                certificates = input.decodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer(ThreeDsSecureCertificate.$serializer.INSTANCE), null);
                licenseKey = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                // 3 is 1+2: both properties count as present, so whatever the two reads return,
                // null included, is kept.
                seen = 3;
            } else {
                boolean reading = true;
                // Bits gather in decoded and are copied to seen once the loop ends at -1.
                int decoded = 0;
                while (reading) {
                    int index = input.decodeElementIndex(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The earlier list is passed as the previous value, so a second key at
                        // index 0 is decoded with the first result available to the decoder.
                        certificates = input.decodeNullableSerializableElement(getDescriptor(), 0, new ArrayListSerializer(ThreeDsSecureCertificate.$serializer.INSTANCE), certificates);
                        decoded |= 1;
                    } else if (index == 1) {
                        licenseKey = input.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, licenseKey);
                        decoded |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                // Example: an input carrying only netceteraLicenseKey ends with decoded 2, so the
                // certificate list comes out null.
                seen = decoded;
            }
            input.endStructure(descriptor);
            // Both values are cast back from Object; keys never read are still null here.
            return new ConfigurationKeys(seen, (List) certificates, (String) licenseKey);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, ConfigurationKeys configurationKeys) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(configurationKeys, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(configurationKeys, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // A null list or key is left out unless output.shouldEncodeElementDefault returns true for that index. An empty
            // list is not null, so it is always written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || configurationKeys.threeDSecureIoCertificates != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, new ArrayListSerializer(ThreeDsSecureCertificate.$serializer.INSTANCE), configurationKeys.threeDSecureIoCertificates);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || configurationKeys.netceteraLicenseKey != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, configurationKeys.netceteraLicenseKey);
            }
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<ConfigurationKeys> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Gives the same state as decoding an input with neither key: both fields are null.
     */
    public ConfigurationKeys() {
        this.threeDSecureIoCertificates = null;
        this.netceteraLicenseKey = null;
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public ConfigurationKeys(int seen, List certificates, String licenseKey) {
        if ((seen & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 governs the certificate list and bit 2 the license key; e.g. seen 1 keeps the list
        // and sets the key to null even if a key was passed.
        if ((seen & 1) == 0) {
            this.threeDSecureIoCertificates = null;
        } else {
            this.threeDSecureIoCertificates = certificates;
        }
        if ((seen & 2) == 0) {
            this.netceteraLicenseKey = null;
        } else {
            this.netceteraLicenseKey = licenseKey;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurationKeys)) {
            return false;
        }
        ConfigurationKeys configurationKeys = (ConfigurationKeys) obj;
        // Lists compare through List.equals, so two different list objects with equal elements in
        // the same order count as equal.
        return Intrinsics.areEqual(this.threeDSecureIoCertificates, configurationKeys.threeDSecureIoCertificates) && Intrinsics.areEqual(this.netceteraLicenseKey, configurationKeys.netceteraLicenseKey);
    }

    @Override
    public int hashCode() {
        List<ThreeDsSecureCertificate> list = this.threeDSecureIoCertificates;
        int i = 0;
        // The list hash is multiplied by 31 and the key hash added, with null counting as 0; e.g.
        // with no list the result is just the key's hashCode, and with no key it is
        // list.hashCode() * 31.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String licenseKey = this.netceteraLicenseKey;
        if (licenseKey != null) {
            i = licenseKey.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // A null list or key prints as null.
        return "ConfigurationKeys(threeDSecureIoCertificates=" + this.threeDSecureIoCertificates + ", netceteraLicenseKey=" + ((Object) this.netceteraLicenseKey) + ')';
    }
}
