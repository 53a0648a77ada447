/*
 * Holds the analytics properties of one network call (its call type, id, URL and method, plus an
 * optional response code and error body) and converts them to and from kotlinx.serialization
 * formats. $serializer.serialize writes the four required elements in descriptor order. It writes
 * the two optional ones only when they are set or when the format asks for defaults.
 * $serializer.deserialize records each element it meets as a bit in a mask and passes that mask to
 * the seven-argument constructor, which rejects input that lacks a required element and leaves
 * absent optional ones null. Companion.serializer hands out the shared serializer instance.
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import common.util.text.helpers.StringHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class NetworkCallProperties extends AnalyticsProperties {
    /**
     * Built with the marker constructor; its serializer() gives callers the KSerializer for this
     * type.
     */
    public static final Companion Companion = new Companion(null);

    public final String errorBody;
    public final String id;
    public final String method;
    public final NetworkCallType networkCallType;
    /**
     * Null means absent: deserialize leaves it null when the element is missing, and equals and
     * hashCode treat null as a value of its own, with hash 0.
     */
    public final Integer responseCode;
    public final String url;

    /**
     * Single shared serializer. The element indices 0–5 used by every method here follow the
     * descriptor order built in the static block, and bit i of the decode mask stands for element
     * i.
     */
    public static final class $serializer implements GeneratedSerializer<NetworkCallProperties> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Six elements. The order of the addElement calls fixes each element's index, so
            // reordering them would shift the indices used in deserialize and serialize and the
            // constructor's bit checks.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.NetworkCallProperties", INSTANCE, 6);
            generatedDescriptor.addElement("networkCallType", false);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("url", false);
            generatedDescriptor.addElement("method", false);
            // The true flag marks responseCode and errorBody as optional, which is why the
            // constructor demands only bits 0–3.
            generatedDescriptor.addElement("responseCode", true);
            generatedDescriptor.addElement("errorBody", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Serializers are listed in element order and match the ones deserialize and serialize
            // pass for each index.
            return new KSerializer[]{new EnumSerializer("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, CoroutineUtilsKt.nullable(IntSerializer.INSTANCE), CoroutineUtilsKt.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public NetworkCallProperties deserialize(Decoder decoder) {
            int mask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object networkCallType = null;
            String id;
            String url;
            String method;
            Object responseCode;
            Object errorBody;
            // In sequential mode the format supplies every element in index order, so no index
            // loop is needed and all six bits count as seen.
            if (compositeDecoder.decodeSequentially()) {
                networkCallType = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), null);
                id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                url = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                method = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                responseCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, null);
                errorBody = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, null);
                // All six fields read in order
                mask = 63;
            } else {
                // Otherwise elements may arrive in any order and as any subset. Each one sets its
                // own bit so the constructor can tell which were present.
                boolean reading = true;
                mask = 0;
                id = null;
                url = null;
                method = null;
                responseCode = null;
                errorBody = null;
                while (reading) {
                    // -1 means the structure has no more elements.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            // Passing the current value as the previous one lets a repeated key be
                            // decoded again. The last occurrence wins, and the bit, already set,
                            // stays set.
                            networkCallType = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), networkCallType);
                            mask |= 1;
                            break;
                        case 1:
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            mask |= 2;
                            break;
                        case 2:
                            url = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            mask |= 4;
                            break;
                        case 3:
                            method = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            mask |= 8;
                            break;
                        case 4:
                            responseCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, responseCode);
                            mask |= 16;
                            break;
                        case 5:
                            errorBody = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, errorBody);
                            mask |= 32;
                            break;
                        default:
                            // Any index outside 0–5 has no field here and aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed only after all reads and before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input with networkCallType, id, method and responseCode but no url gives
            // mask 1+2+8+16 = 27. Then 27 & 15 = 11, not 15, so the constructor reports the
            // missing url.
            return new NetworkCallProperties(mask, (NetworkCallType) networkCallType, id, url, method, (Integer) responseCode, (String) errorBody);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements with the same indices and serializers that deserialize reads, so output
         * read back yields an equal object.
         */
        public void serialize(Encoder encoder, NetworkCallProperties networkCallProperties) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(networkCallProperties, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(networkCallProperties, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            output.encodeSerializableElement(serialDescriptor, 0, new EnumSerializer("io.primer.android.analytics.data.models.NetworkCallType", NetworkCallType.values()), networkCallProperties.networkCallType);
            output.encodeStringElement(serialDescriptor, 1, networkCallProperties.id);
            output.encodeStringElement(serialDescriptor, 2, networkCallProperties.url);
            output.encodeStringElement(serialDescriptor, 3, networkCallProperties.method);
            // Optional fields are written only when set or when the format asks for defaults
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || networkCallProperties.responseCode != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, networkCallProperties.responseCode);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || networkCallProperties.errorBody != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, networkCallProperties.errorBody);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the result is an empty array.
            CoroutineUtilsKt.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        public final KSerializer<NetworkCallProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize; seen is the bit mask of elements read, bit i for element i. The four
     * required elements are bits 0–3, so seen & 15 must equal 15. Otherwise the helper receives
     * the mask, the required mask 15 and the descriptor to report which are missing.
     */
    public NetworkCallProperties(int seen, NetworkCallType networkCallType, String id, String url, String method, Integer responseCode, String errorBody) {
        super();
        if (15 != (seen & 15)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // Should the helper return, throw null raises a NullPointerException, so construction
            // never completes with required fields unset.
            throw null;
        }
        this.networkCallType = networkCallType;
        this.id = id;
        this.url = url;
        this.method = method;
        // Bit 4 clear means responseCode was absent, so the field stays null whatever argument was
        // passed; errorBody follows the same rule with bit 5.
        if ((seen & 16) == 0) {
            this.responseCode = null;
        } else {
            this.responseCode = responseCode;
        }
        if ((seen & 32) == 0) {
            this.errorBody = null;
        } else {
            this.errorBody = errorBody;
        }
    }

    /**
     * For direct use. The four required values are checked non-null up front, while responseCode
     * and errorBody may be null.
     */
    public NetworkCallProperties(NetworkCallType networkCallType, String id, String url, String method, Integer responseCode, String errorBody) {
        super();
        Intrinsics.checkNotNullParameter(networkCallType, "networkCallType");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        this.networkCallType = networkCallType;
        this.id = id;
        this.url = url;
        this.method = method;
        this.responseCode = responseCode;
        this.errorBody = errorBody;
    }

    /**
     * Equal only when all six fields match. The enum is compared by identity and the rest with
     * null-tolerant equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkCallProperties)) {
            return false;
        }
        NetworkCallProperties networkCallProperties = (NetworkCallProperties) obj;
        if (this.networkCallType != networkCallProperties.networkCallType || !Intrinsics.areEqual(this.id, networkCallProperties.id) || !Intrinsics.areEqual(this.url, networkCallProperties.url) || !Intrinsics.areEqual(this.method, networkCallProperties.method) || !Intrinsics.areEqual(this.responseCode, networkCallProperties.responseCode) || !Intrinsics.areEqual(this.errorBody, networkCallProperties.errorBody)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier fold over the fields in constructor order; int overflow simply wraps.
        // Example: with both optional fields null the result is (h(type)·31³ + h(id)·31² +
        // h(url)·31 + h(method))·31².
        int result = ((((((this.networkCallType.hashCode() * 31) + this.id.hashCode()) * 31) + this.url.hashCode()) * 31) + this.method.hashCode()) * 31;
        Integer responseCode = this.responseCode;
        int errorHash = 0;
        // A null optional field adds 0, so two objects that both lack it still hash alike.
        int withResponse = (result + (responseCode == null ? 0 : responseCode.hashCode())) * 31;
        String errorBody = this.errorBody;
        if (errorBody != null) {
            errorHash = errorBody.hashCode();
        }
        return withResponse + errorHash;
    }

    public String toString() {
        // Prints every field by name in constructor order; a null responseCode prints as null.
        StringBuilder builder = StringHelpers.builderOf("NetworkCallProperties(networkCallType=");
        builder.append(this.networkCallType);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append(", errorBody=");
        return StringHelpers.appendAndFinish(builder, this.errorBody, ')');
    }
}
