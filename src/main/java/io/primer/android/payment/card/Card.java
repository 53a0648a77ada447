/*
 * Models card payments as a payment method whose type defaults to PAYMENT_CARD and which is
 * vaultable by default, and converts it to and from kotlinx.serialization form. Both constructors
 * build an anonymous module that, when given a result registry, registers a CardDescriptorFactory
 * under the card's type. The nested $serializer collects elements into a bit mask and passes them
 * to the deserializing constructor, which fills every absent element with its default, so empty
 * input yields a default card. write$Self omits elements that equal their defaults unless the
 * encoder asks for them.
 */
package io.primer.android.payment.card;

import android.content.Context;

import androidx.annotation.Keep;

import app.checkout.CoroutineUtilsKt;
import app.checkout.PaymentMethod;
import app.checkout.PaymentModule;
import app.checkout.core.result.PaymentResult;
import app.checkout.core.result.card.CardDescriptorFactory;
import app.checkout.core.result.card.CardSerializersModule;
import app.tokenization.PaymentSettings;

import io.primer.android.data.configuration.model.Configuration;
import io.primer.android.model.dto.PaymentMethodType;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.modules.SerializersModule;

@Keep
@Serializable
public final class Card implements PaymentMethod {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0; PAYMENT_CARD unless the decoded input names another type.
     */
    private final PaymentMethodType type;
    /**
     * Element 1; true unless input sets it, and only written out when false or defaults are
     * requested.
     */
    private final boolean canBeVaulted;
    /**
     * Anonymous module holding an implicit reference to this Card; it reads getType only when
     * setResultListener is called.
     */
    private final PaymentModule module;

    @Override
    public PaymentModule getModule() {
        return this.module;
    }

    public static void getModule$annotations() {
    }

    @Override
    public PaymentMethodType getType() {
        return this.type;
    }

    @Override
    public boolean getCanBeVaulted() {
        return this.canBeVaulted;
    }

    /**
     * Uses the same defaults that write$Self tests against, so a card made here serializes to an
     * empty structure unless defaults are requested.
     */
    public Card() {
        super();
        this.type = PaymentMethodType.PAYMENT_CARD;
        this.canBeVaulted = true;
        this.module = new PaymentModule() {
            @Override
            public void initialize(Context applicationContext, Configuration configuration) {
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
                Intrinsics.checkNotNullParameter(configuration, "configuration");
            }

            @Override
            public void setResultListener(PaymentResult paymentMethodDescriptorFactoryRegistry) {
                Intrinsics.checkNotNullParameter(paymentMethodDescriptorFactoryRegistry, "paymentMethodDescriptorFactoryRegistry");
                // Registers the card descriptor factory under this card's current type.
                paymentMethodDescriptorFactoryRegistry.register(Card.this.getType(), new CardDescriptorFactory());
            }

            @Override
            public void setSettings(PaymentSettings settings) {
                Intrinsics.checkNotNullParameter(settings, "settings");
            }
        };
    }

    /**
     * Neither element is required, so both are skipped when they hold their defaults.
     */
    public static final void write$Self(Card self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // For example a card of type PAYMENT_CARD writes no index 0, while any other type is
        // written.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || self.getType() != PaymentMethodType.PAYMENT_CARD) {
            output.encodeSerializableElement(serialDesc, 0, PaymentMethodType.$serializer.INSTANCE, self.getType());
        }

        // Only a false flag differs from the default, so true is omitted.
        if(output.shouldEncodeElementDefault(serialDesc, 1) || !self.getCanBeVaulted()) {
            output.encodeBooleanElement(serialDesc, 1, self.getCanBeVaulted());
        }
    }

    /**
     * Bit 1 of seen means type was read and bit 2 means canBeVaulted; a missing bit selects the
     * default.
     */
    public Card(int seen, PaymentMethodType type, boolean canBeVaulted, SerializationConstructorMarker serializationConstructorMarker) {
        if (0 == (seen & 0)) {
            // For example input holding only canBeVaulted = false gives seen = 2, so type becomes
            // PAYMENT_CARD and the flag stays false.
            this.type = (seen & 1) == 0 ? PaymentMethodType.PAYMENT_CARD : type;
            if ((seen & 2) == 0) {
                this.canBeVaulted = true;
            } else {
                this.canBeVaulted = canBeVaulted;
            }
            // Same module behaviour as the no-arg constructor, registering under this card's type.
            this.module = new PaymentModule() {
                @Override
                public void initialize(Context applicationContext, Configuration configuration) {
                    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
                    Intrinsics.checkNotNullParameter(configuration, "configuration");
                }

                @Override
                public void setResultListener(PaymentResult paymentMethodDescriptorFactoryRegistry) {
                    Intrinsics.checkNotNullParameter(paymentMethodDescriptorFactoryRegistry, "paymentMethodDescriptorFactoryRegistry");
                    paymentMethodDescriptorFactoryRegistry.register(Card.this.getType(), new CardDescriptorFactory());
                }

                @Override
                public void setSettings(PaymentSettings settings) {
                    Intrinsics.checkNotNullParameter(settings, "settings");
                }
            };
        } else {
            CoroutineUtilsKt.throwMissingFieldException(seen, 0, Card.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Supplies the serializers module for cards from CardSerializersModule.
     */
    public SerializersModule getSerializersModule() {
        return CardSerializersModule.module;
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared $serializer instance.
         */
        public final KSerializer<Card> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Card> {
        public static final SerialDescriptor descriptor;
        public static final Card.$serializer INSTANCE;

        static {
            Card.$serializer serializer;
            serializer = new Card.$serializer();
            INSTANCE = serializer;
            // Two elements, both marked optional; their order fixes indices 0 and 1 used
            // throughout the serializer.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.payment.card.Card", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("canBeVaulted", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Positions must match descriptor indices: type serializer first, then the boolean
            // one.
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = PaymentMethodType.$serializer.INSTANCE;
            serializers[1] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public Card deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // one bit per element that was present in the input
            int seen = 0;
            // first tells whether the elements can be read in order, then holds the decoded flag
            boolean canBeVaulted = composite.decodeSequentially();
            Object type = null;
            boolean decodedCanBeVaulted = false;
            // Sequential mode reads both elements in index order and marks both present with seen
            // = 3.
            if(canBeVaulted) {
                Object decodedType = composite.decodeSerializableElement(descriptor, 0, PaymentMethodType.$serializer.INSTANCE, null);
                canBeVaulted = composite.decodeBooleanElement(descriptor, 1);
                seen = 3;
                type = decodedType;
            }
            else {
                int reading = 1;
                // Reads keys in any order until decodeElementIndex returns -1; an empty structure
                // leaves seen = 0 and yields a default card.
                while(reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == -1) {
                        reading = 0;
                    }
                    else if(index == 0) {
                        PaymentMethodType.$serializer serializer = PaymentMethodType.$serializer.INSTANCE;
                        // Passes any previously decoded type as the old value if the key repeats.
                        type = composite.decodeSerializableElement(descriptor, 0, serializer, (PaymentMethodType) type);
                        seen |= 1;
                    }
                    else {
                        if(index != 1) {
                            // Any index other than 0 or 1 fails the decode.
                            throw new UnknownFieldException(index);
                        }
                        decodedCanBeVaulted = composite.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                    }
                }

                // Moves the loop's result into the variable that the sequential branch also fills,
                // so one constructor call serves both paths.
                canBeVaulted = decodedCanBeVaulted;
            }

            // Closes the structure before the constructor applies defaults for missing bits.
            composite.endStructure(descriptor);
            return new Card(seen, (PaymentMethodType) type, canBeVaulted, null);
        }

        @Override
        public void serialize(Encoder encoder, Card value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Card.write$Self(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            CoroutineUtilsKt.defaultTypeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }
    }
}
