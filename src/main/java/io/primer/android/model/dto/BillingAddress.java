/*
 * Holds a billing email and converts it to and from kotlinx.serialization formats. The nested
 * $serializer builds one descriptor with a single required element, email, at index 0. Its
 * serialize method writes that element. Its deserialize method reads it and records in a bit mask
 * whether it arrived. The mask and the value go to the two-argument constructor, which turns away
 * input that lacks email through CoroutineUtilsKt.throwMissingFieldException. Companion.serializer
 * hands out the one shared $serializer instance, and equals, hashCode and toString all work from
 * email alone.
 */
package io.primer.android.model.dto;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BillingAddress {
    public static final Companion Companion = new Companion(null);
    public final String email;

    public static final class $serializer implements GeneratedSerializer<BillingAddress> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.BillingAddress", serializer, 1);
            // false marks email as not optional, so a format must supply it; the index-0 reads and
            // writes in deserialize and serialize assume this element stays first.
            serialDescriptor.addElement("email", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index; position 0 must line up with the email element
            // registered in the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public BillingAddress deserialize(Decoder decoder) {
            String email;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // When input.decodeSequentially() is true, the property is read by position and seen is set to 1
            // directly. Otherwise the loop reads indices until -1 and sets bit 1 only if index 0
            // arrives.
            if (input.decodeSequentially()) {
                email = input.decodeStringElement(descriptor, 0);
                seen = 1;
            } else {
                boolean reading = true;
                email = null;
                seen = 0;
                while (reading) {
                    // decodeElementIndex returns -1 once the structure has no more elements; any
                    // index other than -1 or 0 is not in the descriptor and raises
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(getDescriptor());
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        seen |= 1;
                        email = input.decodeStringElement(getDescriptor(), 0);
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before construction, so a missing email is reported only
            // after the whole input object has been read.
            input.endStructure(descriptor);
            // Example: an input without email leaves seen at 0, so the constructor below throws
            // instead of returning an object.
            return new BillingAddress(seen, email);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The result of CoroutineUtilsKt.typeParametersSerializers is discarded; the method
            // always returns the empty array, as BillingAddress takes no type parameters.
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, BillingAddress billingAddress) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(billingAddress, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(billingAddress, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // email is written with no shouldEncodeElementDefault test because it has no default
            // and is required when read back.
            output.encodeStringElement(serialDescriptor, 0, billingAddress.email);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the same $serializer.INSTANCE on every call.
         */
        public final KSerializer<BillingAddress> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public BillingAddress(int seen, String email) {
        // Bit 1 set means email was decoded; e.g. seen 1 stores the string, while seen 0 goes to
        // the missing-field path.
        if (1 == (seen & 1)) {
            this.email = email;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If CoroutineUtilsKt.throwMissingFieldException returns, throw null still raises a NullPointerException, so the object is
            // never built with email unassigned.
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingAddress)) {
            return false;
        }
        // Intrinsics.areEqual compares with null handled, so two instances are equal exactly when
        // their email strings are equal.
        return Intrinsics.areEqual(this.email, ((BillingAddress) obj).email);
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return "BillingAddress(email=" + this.email + ')';
    }
}
