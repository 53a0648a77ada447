/*
 * Carries five values (action, objectType, place, objectId and context) as a subtype of
 * AnalyticsProperties and converts them to and from a five-element structure with
 * kotlinx.serialization. The first three are always non-null. objectId and context may be null and
 * go through nullable serializers. Each field type provides its own nested $serializer, and this
 * class's $serializer calls those in index order when writing. When reading, it collects one mask
 * bit per field and passes the mask to a checking constructor, so all five elements must be
 * present in the input, even those whose value is null.
 */
package io.primer.android.analytics.data.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import app.checkout.analytics.data.model.AnalyticsProperties;
import app.checkout.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class UIProperties extends AnalyticsProperties {

    /**
     * Index 0 in the descriptor. It is null-checked by the public constructor.
     */
    public final AnalyticsAction action;
    public final ObjectType objectType;
    public final Place place;
    /**
     * Index 3. It may be null, and the serializer wraps its element serializer as nullable.
     */
    public final ObjectId objectId;
    /**
     * Index 4. It may be null, in the same way as objectId.
     */
    public final AnalyticsContext context;

    public static final Companion Companion = new Companion(null);

    // Called by the generated serializer with the bitmask of decoded fields.
    public UIProperties(int seen, AnalyticsAction action_, ObjectType objectType_, Place place_, ObjectId objectId_, AnalyticsContext context_) {
        // 0x1f is 31, which is bits 1, 2, 4, 8 and 16 for the five elements in index order. For
        // example, input that lacks context gives seen = 15, and 15 & 0x1f = 15 is not 31, so the
        // missing-field path runs even though context could legally be null.
        if (31 != (seen & 0x1f)) {
            CoroutineUtilsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // If the helper returns, throw null raises a NullPointerException, so no partly
            // checked object is produced.
            throw null;
        }
        this.action = action_;
        this.objectType = objectType_;
        this.place = place_;
        this.objectId = objectId_;
        this.context = context_;
    }

    /**
     * Only action, objectType and place are null-checked here, so objectId and context may be
     * passed as null.
     */
    public UIProperties(AnalyticsAction action_, ObjectType objectType_, Place place_, ObjectId objectId_, AnalyticsContext context_) {
        Intrinsics.checkNotNullParameter(action_, "action");
        Intrinsics.checkNotNullParameter(objectType_, "objectType");
        Intrinsics.checkNotNullParameter(place_, "place");
        this.action = action_;
        this.objectType = objectType_;
        this.place = place_;
        this.objectId = objectId_;
        this.context = context_;
    }

    public static final class $serializer implements GeneratedSerializer<UIProperties> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element count of 5 must match the five addElement calls that follow, and their
            // order sets the indices 0 to 4 used everywhere else in this serializer.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.analytics.data.models.UIProperties", serializer, 5);
            pluginDescriptor.addElement("action", false);
            pluginDescriptor.addElement("objectType", false);
            pluginDescriptor.addElement("place", false);
            // objectId and context are passed false like the other elements. A null value is still
            // allowed, but the key itself has to appear.
            pluginDescriptor.addElement("objectId", false);
            pluginDescriptor.addElement("context", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Positions 3 and 4 are wrapped as nullable to match the nullable fields. The array
            // order has to stay aligned with the descriptor indices.
            return new KSerializer[]{AnalyticsAction.$serializer.INSTANCE, ObjectType.$serializer.INSTANCE, Place.$serializer.INSTANCE, CoroutineUtilsKt.nullable(ObjectId.$serializer.INSTANCE), CoroutineUtilsKt.nullable(AnalyticsContext.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UIProperties deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor_ = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor_);

            Object action_ = null;
            Object objectType_ = null;
            Object place_ = null;
            Object objectId_ = null;
            Object context_ = null;

            int decodeElementIndex_;
            // Each field sets its own bit as it is read: 1, 2, 4, 8 and 16 for indices 0 through
            // 4.
            int mask0 = 0;
            boolean decode_ = true;
            // Sequential input provides every element in index order, so the mask is set straight
            // to 31.
            if (beginStructure.decodeSequentially()) {
                action_ = beginStructure.decodeSerializableElement(descriptor_, 0, AnalyticsAction.$serializer.INSTANCE, null);
                objectType_ = beginStructure.decodeSerializableElement(descriptor_, 1, ObjectType.$serializer.INSTANCE, null);
                place_ = beginStructure.decodeSerializableElement(descriptor_, 2, Place.$serializer.INSTANCE, null);
                // The nullable decode is used for indices 3 and 4, so an explicit null value is
                // accepted there.
                objectId_ = beginStructure.decodeNullableSerializableElement(descriptor_, 3, ObjectId.$serializer.INSTANCE, null);
                context_ = beginStructure.decodeNullableSerializableElement(descriptor_, 4, AnalyticsContext.$serializer.INSTANCE, null);
                mask0 = 31;
            } else {
                while (decode_) {
                    decodeElementIndex_ = beginStructure.decodeElementIndex(descriptor_);
                    switch (decodeElementIndex_) {
                        case -1:
                            decode_ = false;
                            break;
                        case 0:
                            // The value read so far is passed as the previous value. If a key
                            // repeats, the later occurrence wins and the mask stays the same.
                            action_ = beginStructure.decodeSerializableElement(descriptor_, 0, AnalyticsAction.$serializer.INSTANCE, (AnalyticsAction) action_);
                            mask0 |= 1;
                            break;
                        case 1:
                            objectType_ = beginStructure.decodeSerializableElement(descriptor_, 1, ObjectType.$serializer.INSTANCE, (ObjectType) objectType_);
                            mask0 |= 2;
                            break;
                        case 2:
                            place_ = beginStructure.decodeSerializableElement(descriptor_, 2, Place.$serializer.INSTANCE, (Place) place_);
                            mask0 |= 4;
                            break;
                        case 3:
                            // Sets bit 8 whenever the element is present, including when its value
                            // is null, so presence and nullness are tracked separately.
                            objectId_ = beginStructure.decodeNullableSerializableElement(descriptor_, 3, ObjectId.$serializer.INSTANCE, (ObjectId) objectId_);
                            mask0 |= 8;
                            break;
                        case 4:
                            context_ = beginStructure.decodeNullableSerializableElement(descriptor_, 4, AnalyticsContext.$serializer.INSTANCE, (AnalyticsContext) context_);
                            mask0 |= 16;
                            break;
                        default:
                            // An index outside 0..4 has no matching field and ends decoding with
                            // an exception.
                            throw new UnknownFieldException(decodeElementIndex_);
                    }
                }
            }

            beginStructure.endStructure(descriptor_);
            // The mask, not the casts, decides whether every element was present, and the checking
            // constructor enforces that.
            return new UIProperties(mask0, (AnalyticsAction) action_, (ObjectType) objectType_, (Place) place_, (ObjectId) objectId_, (AnalyticsContext) context_);
        }

        @Override
        public void serialize(Encoder encoder, UIProperties value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor_ = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor_);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(descriptor_, "serialDesc");
            // Writes the elements in index order 0 to 4, with the nullable encode used for indices
            // 3 and 4 so that null values can be written.
            beginStructure.encodeSerializableElement(descriptor_, 0, AnalyticsAction.$serializer.INSTANCE, value.action);
            beginStructure.encodeSerializableElement(descriptor_, 1, ObjectType.$serializer.INSTANCE, value.objectType);
            beginStructure.encodeSerializableElement(descriptor_, 2, Place.$serializer.INSTANCE, value.place);
            beginStructure.encodeNullableSerializableElement(descriptor_, 3, ObjectId.$serializer.INSTANCE, value.objectId);
            beginStructure.encodeNullableSerializableElement(descriptor_, 4, AnalyticsContext.$serializer.INSTANCE, value.context);
            beginStructure.endStructure(descriptor_);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.checkGeneratedSerializer(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<UIProperties> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UIProperties)) {
            return false;
        }
        UIProperties uIProperties = (UIProperties) other;
        if (action != uIProperties.action) {
            return false;
        }
        if (objectType != uIProperties.objectType) {
            return false;
        }
        if (place != uIProperties.place) {
            return false;
        }
        // action, objectType, place and objectId are compared with != and ==, while context is
        // compared through Intrinsics.areEqual, which also handles null on either side.
        if (objectId != uIProperties.objectId) {
            return false;
        }
        if (!Intrinsics.areEqual(context, uIProperties.context)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        // Standard 31-multiplier chaining over the non-null fields, in declaration order.
        int result2 = (((((result * 31) + objectType.hashCode()) * 31) + place.hashCode()) * 31);
        ObjectId objectId_ = objectId;
        // A null objectId adds 0. For example, with both optional fields null the result is ((a *
        // 31 + o) * 31 + p) * 31 * 31, where a, o and p are the hashes of action, objectType and
        // place.
        int result3 = (result2 + (objectId_ == null ? 0 : objectId_.hashCode())) * 31;
        AnalyticsContext analyticsContext = this.context;
        return result3 + (analyticsContext == null ? 0 : analyticsContext.hashCode());
    }

    @Override
    public String toString() {
        // Null optional fields appear in the text as "null", for example objectId=null.
        return "UIProperties(action=" + action + ", objectType=" + objectType + ", place=" + place + ", objectId=" + objectId + ", context=" + context + ')';
    }

}
