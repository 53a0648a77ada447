/*
 * Address holds a postal address with a required first line, postal code, city and country code,
 * plus an optional second line, and it is read and written with kotlinx.serialization. The nested
 * $serializer writes the five elements in index order 0 to 4. It reads them either in a fixed
 * sequence or by looping over decodeElementIndex, and it records each element it finds as one bit
 * of a mask. That mask goes to the int-first constructor, which rejects input missing a required
 * bit and stores null for an absent addressLine2. The descriptor built in the static block fixes
 * each element's name, index and optionality, which the serializer and the mask bits depend on.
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
public final class Address {

    /**
     * The static field is built through the marker constructor, and its serializer() method
     * returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);

    public final String addressLine1;

    public final String addressLine2;

    public final String postalCode;

    public final String city;

    public final CountryCode countryCode;

    /**
     * Calls name() directly on countryCode, so a null countryCode here would throw
     * NullPointerException.
     */
    public final String countryCodeName() {
        return this.countryCode.name();
    }


    /**
     * Used by deserialize, where bit i of seen1 is set when element i was read. For example, seen1
     * = 13 has bits 1, 4 and 8 but lacks 16 (countryCode), so 13 & 29 = 13, which is not 29, and
     * the constructor throws.
     */
    public Address(int seen1, String addressLine1, String addressLine2, String postalCode, String city, CountryCode countryCode) {
        // 29 covers the required fields: addressLine1, postalCode, city and countryCode
        if (29 != (seen1 & 29)) {
            CoroutineUtilsKt.throwMissingFieldException(seen1, 29, $serializer.INSTANCE.getDescriptor());
            // The helper is expected not to return. The throw makes the branch end for the
            // compiler, and it would raise NullPointerException if the helper ever did return.
            throw null;
        }
        this.addressLine1 = addressLine1;
        // Bit 2 belongs to addressLine2. When that bit is clear, the passed value is ignored, so
        // seen1 = 29 always yields a null addressLine2.
        if ((seen1 & 2) == 0) {
            this.addressLine2 = null;
        } else {
            this.addressLine2 = addressLine2;
        }

        this.postalCode = postalCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    /**
     * line2 may be null. The other four arguments are each passed to Intrinsics.checkNotNullParameter with their names.
     */
    public Address(String line1, String line2, String postalCode, String city, CountryCode countryCode) {
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");

        this.addressLine1 = line1;
        this.addressLine2 = line2;
        this.postalCode = postalCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    /**
     * A single stateless instance. The element indices 0 to 4 used in every method must match the
     * order of addElement calls in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<Address> {
        public static final Address.$serializer INSTANCE = new Address.$serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Address value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor serialDesc = descriptor;
            // The structure opened here is closed by endStructure after the last element, and the
            // elements in between are written in ascending index order.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeStringElement(serialDesc, 0, value.addressLine1);
            // A null addressLine2 is written only when output.shouldEncodeElementDefault(serialDesc, 1) returns true;
            // otherwise element 1 is left out, and on reading the cleared bit 2 turns it back into
            // null.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.addressLine2 != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.addressLine2);
            }

            output.encodeStringElement(serialDesc, 2, value.postalCode);
            output.encodeStringElement(serialDesc, 3, value.city);
            output.encodeSerializableElement(serialDesc, 4, CountryCode.$serializer.INSTANCE, value.countryCode);
            output.endStructure(serialDesc);
        }

        @Override
        public Address deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String addressLine1;
            Object addressLine2;
            String postalCode;
            String city;
            Object countryCode;
            int seenMask;

            // When the format reports sequential decoding, all five elements are read in index
            // order without asking for indices. The mask is then 31, since addressLine2 counts as
            // seen even if its value is null.
            if (input.decodeSequentially()) {
                // all elements come in order
                addressLine1 = input.decodeStringElement(serialDesc, 0);
                addressLine2 = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, null);
                postalCode = input.decodeStringElement(serialDesc, 2);
                city = input.decodeStringElement(serialDesc, 3);
                countryCode = input.decodeSerializableElement(serialDesc, 4, CountryCode.$serializer.INSTANCE, null);
                seenMask = 31;
            } else {
                addressLine1 = null;
                addressLine2 = null;
                postalCode = null;
                city = null;
                countryCode = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // Formats may hand back indices in any order. An index of -1 ends the loop,
                    // and an index outside 0 to 4 raises UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            addressLine1 = input.decodeStringElement(serialDesc, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            // The value already read is passed in as the previous value for a
                            // repeated element. The bit is set even when null is decoded, so an
                            // explicit null and an absent element both end as null.
                            addressLine2 = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, addressLine2);
                            seenMask |= 2;
                            break;
                        case 2:
                            postalCode = input.decodeStringElement(serialDesc, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            city = input.decodeStringElement(serialDesc, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            countryCode = input.decodeSerializableElement(serialDesc, 4, CountryCode.$serializer.INSTANCE, countryCode);
                            seenMask |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // No required-field check happens here; the constructor does it from seenMask.
            input.endStructure(serialDesc);
            // For input holding every element except addressLine2, seenMask = 1|4|8|16 = 29, which
            // passes the check and gives a null second line.
            return new Address(seenMask, addressLine1, (String) addressLine2, postalCode, city, (CountryCode) countryCode);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            // Address has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The array order must follow the descriptor indices. Index 1 is wrapped with
            // CoroutineUtilsKt.nullable because addressLine2 may hold null.
            KSerializer[] serializers = new KSerializer[]{StringSerializer.INSTANCE, CoroutineUtilsKt.nullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, CountryCode.$serializer.INSTANCE};
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The 5 is the element count. The flag on each addElement marks the element optional,
            // and only addressLine2 sets it, which matches the mask 29 leaving out bit 2.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("io.primer.android.model.dto.Address", INSTANCE, 5);
            serialDesc.addElement("addressLine1", false);
            serialDesc.addElement("addressLine2", true);
            serialDesc.addElement("postalCode", false);
            serialDesc.addElement("city", false);
            serialDesc.addElement("countryCode", false);

            descriptor = serialDesc;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<Address> serializer() {
            return Address.$serializer.INSTANCE;
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
