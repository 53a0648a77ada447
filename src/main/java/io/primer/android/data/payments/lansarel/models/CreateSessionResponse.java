/*
 * Holds the url and token returned for a created session and converts them from and to
 * kotlinx.serialization formats under the keys url and token. Its one constructor takes a bitmask
 * of the fields that were read. The nested $serializer's deserialize fills that mask, either
 * sequentially or key by key, and the constructor rejects any mask missing either bit. serialize
 * writes both fields back in descriptor order, and Companion.serializer returns the single
 * $serializer instance.
 */
package io.primer.android.data.payments.lansarel.models;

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
import kotlinx.serialization.internal.StringSerializer;

import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class CreateSessionResponse {

    public static final Companion Companion = new Companion(null);

    public final String url;

    public final String token;

    // Used by the generated serializer; each bit of i marks a field that was read.
    public CreateSessionResponse(int i, String url, String token) {
        // 3 is binary 11: bit 1 is url and bit 2 is token. An input carrying only url gives i = 1,
        // and 1 & 3 is not 3, so construction fails.
        if ((i & 3) == 3) {
            this.url = url;
            this.token = token;
            return;
        }
        // Reports the missing fields named by the clear bits. The throw null after it means the
        // constructor cannot return with unset fields, because throwing null raises
        // NullPointerException.
        CoroutineUtilsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        // url is compared before token, and either mismatch returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSessionResponse)) {
            return false;
        }
        CreateSessionResponse response = (CreateSessionResponse) other;
        if (!Intrinsics.areEqual(url, response.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(token, response.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, url "a" (hash 97) and token "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = url.hashCode() * 31;
        return token.hashCode() + result;
    }

    @Override
    public String toString() {
        // Output takes the form CreateSessionResponse(url=..., token=...), with the token printed
        // in full.
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("CreateSessionResponse(url=").append(url)
                .append(", token="), token, ')');
    }

    /**
     * Singleton serializer whose descriptor order, url at index 0 and token at 1, must match the
     * indices used in serialize and deserialize.
     */
    public static final class $serializer implements GeneratedSerializer<CreateSessionResponse> {

        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "io.primer.android.data.payments.lansarel.models.CreateSessionResponse", INSTANCE, 2);
            // Both elements are registered as required (false), so deserialize needs both bits set
            // before the constructor accepts the result.
            serialDescriptor.addElement("url", false);
            serialDescriptor.addElement("token", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public CreateSessionResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            String url = null;
            String token = null;
            boolean reading = true;
            int i = 0;
            // In sequential mode both elements are read in order and the mask goes straight to 3.
            if (input.decodeSequentially()) {
                url = input.decodeStringElement(descriptor, 0);
                token = input.decodeStringElement(descriptor, 1);
                i = 3;
            } else {
                while (reading) {
                    // Keys may arrive in any order. -1 signals the end, index 0 or 1 sets bit 1 or
                    // 2, and any other index throws UnknownFieldException. If token is absent, i
                    // stays 1 and the constructor throws after endStructure.
                    final int index = input.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index == 0) {
                            url = input.decodeStringElement(descriptor, 0);
                            i |= 1;
                        } else if (index != 1) {
                            throw new UnknownFieldException(index);
                        } else {
                            token = input.decodeStringElement(descriptor, 1);
                            i |= 2;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            input.endStructure(descriptor);
            return new CreateSessionResponse(i, url, token);
        }

        @Override
        public void serialize(Encoder encoder, CreateSessionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // url is written before token, at index 0 then 1, and both are always written.
            output.encodeStringElement(descriptor, 0, value.url);
            output.encodeStringElement(descriptor, 1, value.token);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<CreateSessionResponse> serializer() {
            // Every call returns the same $serializer.INSTANCE.
            return $serializer.INSTANCE;
        }
    }
}
