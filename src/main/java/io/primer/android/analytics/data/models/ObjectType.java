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
 * Object kinds. They are serialized by ordinal, so declaration order is part of the encoded form.
 */
@j_2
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

    public static final class $serializer implements y<ObjectType> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The count 9 and these nine names must match the constants in declaration order.
            // Adding a constant means adding its name here and raising the count. Appending at the
            // end leaves existing encodings unchanged.
            c1 enumDescriptor = new t("io.primer.android.analytics.data.models.ObjectType", 9);
            enumDescriptor.k("BUTTON", false);
            enumDescriptor.k("LABEL", false);
            enumDescriptor.k("INPUT", false);
            enumDescriptor.k("IMAGE", false);
            enumDescriptor.k("ALERT", false);
            enumDescriptor.k("LOADER", false);
            enumDescriptor.k("LIST_ITEM", false);
            enumDescriptor.k("WEB_PAGE", false);
            enumDescriptor.k("VIEW", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public ObjectType deserialize(Decoder decoder) {
            n_2.e(decoder, "decoder");
            // The decoded int indexes values() directly, so anything outside 0..8 throws
            // ArrayIndexOutOfBoundsException.
            return ObjectType.values()[decoder.g(getDescriptor())];
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ObjectType objectType) {
            n_2.e(encoder, "encoder");
            n_2.e(objectType, "value");
            encoder.u(getDescriptor(), objectType.ordinal());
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

        public final KSerializer<ObjectType> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
