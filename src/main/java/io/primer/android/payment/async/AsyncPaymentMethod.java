/*
 * Models an asynchronous payment method whose payment method type is supplied by the caller, and
 * converts it to and from kotlinx.serialization form. The public constructor and the deserializing
 * constructor both fill the same fields and build an AsyncPaymentMethodModule that points back at
 * this instance. The nested $serializer reads elements into a bit mask and local values, then
 * hands them to the deserializing constructor, which applies defaults and rejects input without
 * paymentMethodType. On output, write$Self skips elements that still hold their default unless the
 * encoder asks for defaults.
 */
package io.primer.android.payment.async;

import androidx.annotation.Keep;

import app.checkout.CoroutineUtilsKt;
import app.checkout.PaymentMethod;
import app.checkout.PaymentModule;
import app.checkout.core.result.method.AsyncSerializersModule;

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
public final class AsyncPaymentMethod implements PaymentMethod {
    public static final Companion Companion = new Companion(null);
    /**
     * Required serialized element 0; the value that type falls back to when element 1 is absent.
     */
    private final PaymentMethodType paymentMethodType;
    /**
     * Returned by getType and used by the module as the registration key; normally the same
     * reference as paymentMethodType.
     */
    private final PaymentMethodType type;
    /**
     * Defaults to false in both constructors and is only written out when true or when defaults
     * are requested.
     */
    private boolean canBeVaulted;
    /**
     * Built after the other fields in each constructor, so the module sees a fully set type when
     * it later calls getType.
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
     * Sets type to the same reference as paymentMethodType, so write$Self omits element 1 for
     * instances made here unless the encoder asks for defaults.
     */
    public AsyncPaymentMethod(PaymentMethodType paymentMethodType) {
        Intrinsics.checkNotNullParameter(paymentMethodType, "paymentMethodType");
        this.paymentMethodType = paymentMethodType;
        this.type = paymentMethodType;
        this.module = new AsyncPaymentMethodModule(this);
    }

    /**
     * Element 0 is always written; elements 1 and 2 are written only if they differ from their
     * defaults or shouldEncodeElementDefault returns true for that index.
     */
    public static final void write$Self(AsyncPaymentMethod self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, PaymentMethodType.$serializer.INSTANCE, self.paymentMethodType);
        // Compares by reference: an instance built by the public constructor has type ==
        // paymentMethodType and skips this element.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.getType() != self.paymentMethodType) {
            output.encodeSerializableElement(serialDesc, 1, PaymentMethodType.$serializer.INSTANCE, self.getType());
        }
        // False is the default, so a non-vaultable method writes nothing for index 2.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.getCanBeVaulted()) {
            output.encodeBooleanElement(serialDesc, 2, self.getCanBeVaulted());
        }
    }

    /**
     * Bit 1 of seen means paymentMethodType was read, bit 2 means type, bit 4 means canBeVaulted;
     * for example seen = 5 keeps the decoded flag but copies type from paymentMethodType.
     */
    public AsyncPaymentMethod(int seen, PaymentMethodType paymentMethodType, PaymentMethodType type, boolean canBeVaulted, SerializationConstructorMarker serializationConstructorMarker) {
        // paymentMethodType is the only required element, so any mask without bit 1 ends in the
        // missing-field error.
        if (1 == (seen & 1)) {
            this.paymentMethodType = paymentMethodType;
            if ((seen & 2) == 0) {
                this.type = this.paymentMethodType;
            } else {
                this.type = type;
            }
            if ((seen & 4) == 0) {
                this.canBeVaulted = false;
            } else {
                this.canBeVaulted = canBeVaulted;
            }
            this.module = new AsyncPaymentMethodModule(this);
        } else {
            // Reports the elements seen against the required mask 1 using this class's descriptor.
            CoroutineUtilsKt.throwMissingFieldException(seen, 1, AsyncPaymentMethod.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Supplies the serializers module for async methods from AsyncSerializersModule.
     */
    public SerializersModule getSerializersModule() {
        return AsyncSerializersModule.module;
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
        public final KSerializer<AsyncPaymentMethod> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AsyncPaymentMethod> {
        public static final SerialDescriptor descriptor;
        public static final AsyncPaymentMethod.$serializer INSTANCE;

        static {
            AsyncPaymentMethod.$serializer serializer;
            serializer = new AsyncPaymentMethod.$serializer();
            INSTANCE = serializer;
            // Element order here fixes the indices 0, 1 and 2 used by write$Self, deserialize and
            // childSerializers; the boolean marks an element as optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.primer.android.payment.async.AsyncPaymentMethod", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("paymentMethodType", false);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("canBeVaulted", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
            super();
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions must match the descriptor indices: two PaymentMethodType
            // serializers, then the boolean one.
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = PaymentMethodType.$serializer.INSTANCE;
            serializers[1] = PaymentMethodType.$serializer.INSTANCE;
            serializers[2] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public AsyncPaymentMethod deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Object paymentMethodType = null;
            boolean canBeVaulted = false;
            // one bit per element that was present in the input
            int seen = 0;
            Object type = null;
            // In sequential mode every element is read in index order, so all three bits are set
            // at once as seen = 7.
            if(composite.decodeSequentially()) {
                PaymentMethodType.$serializer serializer = PaymentMethodType.$serializer.INSTANCE;
                Object decodedPaymentMethodType = composite.decodeSerializableElement(descriptor, 0, serializer, null);
                type = composite.decodeSerializableElement(descriptor, 1, serializer, null);
                canBeVaulted = composite.decodeBooleanElement(descriptor, 2);
                seen = 7;
                paymentMethodType = decodedPaymentMethodType;
            }
            else {
                int reading = 1;
                // Reads keys in any order until decodeElementIndex returns -1, setting one bit per
                // element found.
                while(reading != 0) {
                    int index = composite.decodeElementIndex(descriptor);
                    if(index == -1) {
                        reading = 0;
                    }
                    else if(index == 0) {
                        PaymentMethodType.$serializer serializer = PaymentMethodType.$serializer.INSTANCE;
                        // Passes any previously decoded value as the old value when the same key
                        // appears twice.
                        paymentMethodType = composite.decodeSerializableElement(descriptor, 0, serializer, (PaymentMethodType) paymentMethodType);
                        seen |= 1;
                    }
                    else if(index == 1) {
                        PaymentMethodType.$serializer serializer = PaymentMethodType.$serializer.INSTANCE;
                        type = composite.decodeSerializableElement(descriptor, 1, serializer, (PaymentMethodType) type);
                        seen |= 2;
                    }
                    else {
                        if(index != 2) {
                            // Any index outside 0 to 2 fails the decode rather than being skipped.
                            throw new UnknownFieldException(index);
                        }
                        canBeVaulted = composite.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                    }
                }
            }

            // Closes the structure before building, so the constructor's defaults and required
            // check run on fully consumed input.
            composite.endStructure(descriptor);
            return new AsyncPaymentMethod(seen, (PaymentMethodType) paymentMethodType, (PaymentMethodType) type, canBeVaulted, null);
        }

        @Override
        public void serialize(Encoder encoder, AsyncPaymentMethod value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            AsyncPaymentMethod.write$Self(value, composite, descriptor);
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
