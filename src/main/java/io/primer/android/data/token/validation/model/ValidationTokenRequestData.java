package io.primer.android.data.token.validation.model;

import shared.outline.text.builder.StringBuilderOutline;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.CoroutineUtilsKt;

import n.c0.c.g_2;
import n.c0.c.n_2;

import o.c.j_2;
import o.c.o_2;
import o.c.q.c;
import o.c.q.d;
import o.c.r.c1;
import o.c.r.d1;
import o.c.r.p1;
import o.c.r.y;

/**
 * Single-field request. Its serializer reads and writes clientToken at index 0 and rejects input
 * that lacks it.
 */
@j_2
public final class ValidationTokenRequestData {
    public static final Companion Companion = new Companion(null);
    public final String clientToken;

    public ValidationTokenRequestData(String clientToken) {
        n_2.e(clientToken, "clientToken");
        this.clientToken = clientToken;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationTokenRequestData)) {
            return false;
        }
        return n_2.a(this.clientToken, ((ValidationTokenRequestData) obj).clientToken);
    }

    public int hashCode() {
        return this.clientToken.hashCode();
    }

    public String toString() {
        return StringBuilderOutline.appendAndBuild(StringBuilderOutline.startBuilder("ValidationTokenRequestData(clientToken="), this.clientToken, ')');
    }

    // Used by the serializer; bit 0 of i is set when clientToken was decoded.
    public ValidationTokenRequestData(int i, String clientToken) {
        // There is only one field, so only bit 0 matters. A mask without it means clientToken
        // never arrived, and construction fails rather than leaving the field null.
        if (1 == (i & 1)) {
            this.clientToken = clientToken;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns. Throwing null raises a NullPointerException,
            // so this constructor never finishes without clientToken.
            throw null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<ValidationTokenRequestData> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(g_2 marker) {
            this();
        }
    }

    public static final class $serializer implements y<ValidationTokenRequestData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            c1 pluginDescriptor = new c1("io.primer.android.data.token.validation.model.ValidationTokenRequestData", INSTANCE, 1);
            pluginDescriptor.k("clientToken", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{p1.a};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return d1.a;
        }

        @Override
        public ValidationTokenRequestData deserialize(Decoder decoder) {
            int i;
            String clientToken;
            n_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            c compositeDecoder = decoder.c(serialDescriptor);
            // In this branch the field is read at index 0 in one step and the mask is set to 1
            // directly, with no loop.
            if (compositeDecoder.y()) {
                clientToken = compositeDecoder.t(serialDescriptor, 0);
                i = 1;
            } else {
                boolean reading = true;
                String readToken = null;
                int seen = 0;
                // Index -1 ends the loop, index 0 reads clientToken and sets bit 0, and any other
                // index throws. A repeated index 0 overwrites the earlier value; the bit simply
                // stays set.
                while (reading) {
                    int index = compositeDecoder.x(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readToken = compositeDecoder.t(serialDescriptor, 0);
                        seen |= 1;
                    } else {
                        throw new o_2(index);
                    }
                }
                i = seen;
                clientToken = readToken;
            }
            // Runs before the mask is checked, so a missing field is reported only after the
            // structure has been closed.
            compositeDecoder.b(serialDescriptor);
            return new ValidationTokenRequestData(i, clientToken);
        }

        @Override
        public void serialize(Encoder encoder, ValidationTokenRequestData validationTokenRequestData) {
            n_2.e(encoder, "encoder");
            n_2.e(validationTokenRequestData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            d output = encoder.c(serialDescriptor);
            n_2.e(validationTokenRequestData, "self");
            n_2.e(output, "output");
            n_2.e(serialDescriptor, "serialDesc");
            // Written at index 0, the same index deserialize reads it from; both sides must change
            // together.
            output.s(serialDescriptor, 0, validationTokenRequestData.clientToken);
            output.b(serialDescriptor);
        }
    }
}
