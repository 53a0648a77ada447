package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.t;
import o.c.r.y;

/**
 * Network type values. They are serialized by position, so constant order is part of the encoded
 * form.
 */
@j_2
public enum NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE;
    
    public static final Companion Companion = new Companion(null);

    public static final class $serializer implements y<NetworkType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 5 and these names must match the constants in declaration order, because
            // values are written as ordinal() and read back by index. Appending keeps existing
            // encodings, while reordering or removing changes them.
            c1 enumDescriptor = new t("io.primer.android.analytics.data.models.NetworkType", 5);
            enumDescriptor.k("WIFI", false);
            enumDescriptor.k("CELLULAR", false);
            enumDescriptor.k("ETHERNET", false);
            enumDescriptor.k("OTHER", false);
            enumDescriptor.k("NONE", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public NetworkType deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            // The decoded int indexes values() directly, so anything outside 0..4 throws
            // ArrayIndexOutOfBoundsException.
            return NetworkType.values()[decoder.g(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, NetworkType networkType) {
            n_2.e(encoder, "encoder");
            n_2.e(networkType, "value");
            encoder.u(getDescriptor(), networkType.ordinal());
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return d1.a;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
        }

        public final KSerializer<NetworkType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
