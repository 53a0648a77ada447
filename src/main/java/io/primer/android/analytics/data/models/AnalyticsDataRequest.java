/*
 * Holds one batch of analytics events and converts it to and from a structure with a single
 * required "data" list, using kotlinx.serialization. The nested serializer writes the list through
 * a list serializer built on the event serializer, and rebuilds the object through the int-mask
 * constructor, which rejects input that lacks "data". Companion.serializer() hands out the single
 * serializer instance. Equality, hashing and the text form all depend on the list alone.
 */
package io.primer.android.analytics.data.models;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import app.checkout.CoroutineUtilsKt;

@Serializable
public final class AnalyticsDataRequest {

    /**
     * Shared holder through which callers reach the serializer; it is built with the marker
     * constructor.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Written and read under the key "data", element index 0 of the descriptor, not under the Java
     * field name.
     */
    public final List<BaseAnalyticsEventRequest> events;

    /**
     * Used by deserialize: seen1 is the mask of decoded elements, so 1 means "data" was present
     * and 0 means it was absent.
     */
    public AnalyticsDataRequest(int seen1, List analyticsRequests) {
        // Bit 0 of seen1 marks the required "data" field as decoded
        if (1 == (seen1 & 1)) {
            events = analyticsRequests;
        } else {
            CoroutineUtilsKt.throwMissingFieldException(seen1, 1, $serializer.INSTANCE.getDescriptor());
            // Ending the branch with a throw means the final field never has to be assigned on
            // this path, which Java requires.
            throw null;
        }
    }

    public AnalyticsDataRequest(List<? extends BaseAnalyticsEventRequest> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The caller's list is kept by reference with no copy, so later changes to it show up in
        // this request.
        events = (List<BaseAnalyticsEventRequest>) data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsDataRequest)) {
            return false;
        }
        AnalyticsDataRequest analyticsDataRequest = (AnalyticsDataRequest) other;
        // Two requests are equal when their lists are equal element by element in order;
        // Intrinsics.areEqual also accepts null on both sides.
        return Intrinsics.areEqual(events, analyticsDataRequest.events);
    }

    public int hashCode() {
        return events.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AnalyticsDataRequest(data=");
        builder.append(events);
        builder.append(')');
        return builder.toString();
    }

    public static final class $serializer implements GeneratedSerializer<AnalyticsDataRequest> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Built once per class load: the serial name is the full class name and the element
            // count is 1.
            PluginGeneratedSerialDescriptor descriptorBuilder =
                    new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.AnalyticsDataRequest", INSTANCE,
                            1);
            // The false argument marks "data" as not optional, which is why deserialize tracks
            // whether it was seen.
            descriptorBuilder.addElement("data", false);
            descriptor = descriptorBuilder;
        }

        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, AnalyticsDataRequest value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The list serializer is wrapped around the event serializer, so each element is
            // written by that event serializer.
            output.encodeSerializableElement(serialDesc, 0,
                    new ArrayListSerializer<>(BaseAnalyticsEventRequest.Companion.serializer()), value.events);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer<>(BaseAnalyticsEventRequest.Companion.serializer())};
        }

        @Override
        public AnalyticsDataRequest deserialize(Decoder decoder) {
            Object data;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // In sequential mode element 0 is always read, so the mask starts at 1 and the
            // required-field check passes.
            int seen = 1;
            if (input.decodeSequentially()) {
                data = input.decodeSerializableElement(serialDesc, 0,
                        new ArrayListSerializer(BaseAnalyticsEventRequest.Companion.serializer()), null);
            } else {
                Object decodedData = null;
                int seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // For input {"data":[...]} this yields 0, which sets the mask to 1, then -1,
                    // which ends the loop.
                    int index = input.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // If "data" appears twice, the earlier list is passed back as the previous
                        // value.
                        decodedData = input.decodeSerializableElement(serialDesc, 0,
                                new ArrayListSerializer(BaseAnalyticsEventRequest.Companion.serializer()), decodedData);
                        seenMask |= 1;
                    } else {
                        // An index other than 0 or -1 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenMask;
                data = decodedData;
            }
            input.endStructure(serialDesc);
            // For input {} the mask stays 0, and 0 & 1 = 0 makes the constructor reject the
            // missing field.
            return new AnalyticsDataRequest(seen, (List) data);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.typeParametersSerializers(this);
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final KSerializer<AnalyticsDataRequest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
