/*
 * Holds a single debug switch for a 3DS sanity check that defaults to on, and converts it to and
 * from kotlinx.serialization formats. Decoding records in a one-bit mask whether the flag was
 * present. The mask constructor stores true when that bit is missing, matching the no-argument
 * constructor. Encoding leaves the flag out when it equals that default, and equals, hashCode and
 * toString look only at this flag.
 */
package io.primer.android.model;

import common.util.text.helpers.StringHelpers;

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
import kotlinx.serialization.internal.BooleanSerializer;

@Serializable
public final class PrimerDebugOptions {

    public static final Companion Companion = new Companion(null);
    public final boolean is3DSSanityCheckEnabled;

    public static final class $serializer implements GeneratedSerializer<PrimerDebugOptions> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.model.PrimerDebugOptions", INSTANCE, 1);
            // true marks the only element as optional, so input with no keys at all is accepted.
            generatedDescriptor.addElement("is3DSSanityCheckEnabled", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public PrimerDebugOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);

            int seen = 0;
            boolean enabled = false;
            if (input.decodeSequentially()) {
                // Sequential decoding: the single field is always present
                enabled = input.decodeBooleanElement(desc, 0);
                seen = 1;
            } else {
                boolean reading = true;
                // found defers setting the mask bit until the loop ends. A repeated key just
                // overwrites enabled, and the bit is still set only once.
                boolean found = false;
                while (reading) {
                    int x = input.decodeElementIndex(desc);
                    if (x == -1) {
                        reading = false;
                    } else if (x == 0) {
                        enabled = input.decodeBooleanElement(desc, 0);
                        found = true;
                    } else {
                        throw new UnknownFieldException(x);
                    }
                }
                // Example: empty input leaves found false and seen 0, so the constructor stores
                // true. Input carrying the flag as false gives seen 1, and false is kept.
                if (found) {
                    seen |= 1;
                }
            }
            input.endStructure(desc);
            return new PrimerDebugOptions(seen, enabled);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, PrimerDebugOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // The flag defaults to true, so it is written only when false or when defaults are wanted
            if (output.shouldEncodeElementDefault(desc, 0) || !value.is3DSSanityCheckEnabled) {
                output.encodeBooleanElement(desc, 0, value.is3DSSanityCheckEnabled);
            }
            output.endStructure(desc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<PrimerDebugOptions> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the flag is compared, since it is the sole field.
        if ((other instanceof PrimerDebugOptions) && this.is3DSSanityCheckEnabled == ((PrimerDebugOptions) other).is3DSSanityCheckEnabled) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Gives 1 when the flag is on and 0 when it is off, consistent with equals comparing only
        // the flag.
        boolean enabled = this.is3DSSanityCheckEnabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        // Produces PrimerDebugOptions(is3DSSanityCheckEnabled=true) or =false, with the closing
        // parenthesis passed to appendAndFinish.
        return StringHelpers.appendAndFinish(StringHelpers.builderOf("PrimerDebugOptions(is3DSSanityCheckEnabled="), this.is3DSSanityCheckEnabled, ')');
    }

    /**
     * Mask constructor used by deserialize; bit 1 means the flag was read from the input.
     */
    public PrimerDebugOptions(int seen, boolean is3DSSanityCheckEnabled) {
        // The required mask is 0 because the one field is optional, so this test never holds and
        // nothing is thrown.
        if ((seen & 0) != 0) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((seen & 1) == 0) {
            this.is3DSSanityCheckEnabled = true;
        } else {
            this.is3DSSanityCheckEnabled = is3DSSanityCheckEnabled;
        }
    }

    /**
     * Stores the given value as is, with no mask involved.
     */
    public PrimerDebugOptions(boolean is3DSSanityCheckEnabled) {
        this.is3DSSanityCheckEnabled = is3DSSanityCheckEnabled;
    }

    public PrimerDebugOptions() {
        this.is3DSSanityCheckEnabled = true;
    }
}
