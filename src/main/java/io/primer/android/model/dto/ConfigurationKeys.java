package io.primer.android.model.dto;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.y;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.e_2;
import o.c.r.p1;

/**
 * Both properties are optional. An absent one decodes to null, not an empty list or empty string.
 */
@j_2
public final class ConfigurationKeys {
    public static final Companion Companion = new Companion(null);
    public final String netceteraLicenseKey;
    public final List<ThreeDsSecureCertificate> threeDSecureIoCertificates;

    public static final class $serializer implements o.c.r.y<ConfigurationKeys> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            c1 serialDescriptor = new c1("io.primer.android.model.dto.ConfigurationKeys", serializer, 2);
            // threeDSecureIoCertificates is index 0 with bit 1; netceteraLicenseKey is index 1
            // with bit 2.
            serialDescriptor.k("threeDSecureIoCertificates", true);
            serialDescriptor.k("netceteraLicenseKey", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{y.U0(new e_2(ThreeDsSecureCertificate.$serializer.INSTANCE)), y.U0(p1.a)};
        }

        @Override
        public ConfigurationKeys deserialize(Decoder decoder) {
            int seen;
            Object certificates = null;
            Object licenseKey = null;
            n_2.e(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            c input = decoder.c(descriptor);
            if (input.y()) {
                certificates = input.v(descriptor, 0, new e_2(ThreeDsSecureCertificate.$serializer.INSTANCE), null);
                licenseKey = input.v(descriptor, 1, p1.a, null);
                // 3 = 1|2: both properties count as decoded on this path.
                seen = 3;
            } else {
                boolean reading = true;
                // Bits collect in decoded and are copied into seen only after the loop reaches
                // index -1.
                int decoded = 0;
                while (reading) {
                    int index = input.x(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        certificates = input.v(getDescriptor(), 0, new e_2(ThreeDsSecureCertificate.$serializer.INSTANCE), certificates);
                        decoded |= 1;
                    } else if (index == 1) {
                        licenseKey = input.v(getDescriptor(), 1, p1.a, licenseKey);
                        decoded |= 2;
                    } else {
                        // Any index other than 0, 1 or -1 aborts decoding here.
                        throw new o_2(index);
                    }
                }
                seen = decoded;
            }
            input.b(descriptor);
            return new ConfigurationKeys(seen, (List) certificates, (String) licenseKey);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            y.P2(this);
            return d1.a;
        }

        @Override
        public void serialize(Encoder encoder, ConfigurationKeys configurationKeys) {
            n_2.e(encoder, "encoder");
            n_2.e(configurationKeys, "value");
            SerialDescriptor serialDescriptor = descriptor;
            d output = encoder.c(serialDescriptor);
            n_2.e(configurationKeys, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // A null list or key is left out unless output.v returns true for that index. An empty
            // list is not null, so it is always written.
            if (output.v(serialDescriptor, 0) || configurationKeys.threeDSecureIoCertificates != null) {
                output.l(serialDescriptor, 0, new e_2(ThreeDsSecureCertificate.$serializer.INSTANCE), configurationKeys.threeDSecureIoCertificates);
            }
            if (output.v(serialDescriptor, 1) || configurationKeys.netceteraLicenseKey != null) {
                output.l(serialDescriptor, 1, p1.a, configurationKeys.netceteraLicenseKey);
            }
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<ConfigurationKeys> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Same state as decoding input that carries neither property.
     */
    public ConfigurationKeys() {
        this.threeDSecureIoCertificates = null;
        this.netceteraLicenseKey = null;
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public ConfigurationKeys(int seen, List certificates, String licenseKey) {
        if ((seen & 0) != 0) {
            y.y2(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.threeDSecureIoCertificates = null;
        } else {
            // The decoded list is stored by reference here.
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
        return n_2.a(this.threeDSecureIoCertificates, configurationKeys.threeDSecureIoCertificates) && n_2.a(this.netceteraLicenseKey, configurationKeys.netceteraLicenseKey);
    }

    @Override
    public int hashCode() {
        List<ThreeDsSecureCertificate> list = this.threeDSecureIoCertificates;
        int i = 0;
        // List.hashCode depends on element order, so the same certificates in another order give
        // another hash. With only the key set, the result is just the key's hashCode().
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        String licenseKey = this.netceteraLicenseKey;
        if (licenseKey != null) {
            i = licenseKey.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ConfigurationKeys(threeDSecureIoCertificates=" + this.threeDSecureIoCertificates + ", netceteraLicenseKey=" + ((Object) this.netceteraLicenseKey) + ')';
    }
}
