/*
 * Builds a kotlinx.serialization module once, when the class is initialized, that registers
 * GooglePay as a polymorphic subtype of PaymentMethod, so a format configured with it can encode
 * and decode GooglePay values declared as PaymentMethod.
 */
package app.payment.googlepay;

import io.primer.android.payment.google.GooglePay;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

import app.checkout.PaymentMethod;

/**
 * Holder of the serializers module.
 */
public final class PaymentSerializers {

    /**
     * A module registering the serializers of the {@link PaymentMethod} sub-types.
     */
    public static final SerializersModule module;

    static {
        SerializersModuleBuilder builder = new SerializersModuleBuilder();
        KClass baseClass = Reflection.getOrCreateKotlinClass(PaymentMethod.class);
        ArrayList list = new ArrayList<>();
        KClass subclass = Reflection.getOrCreateKotlinClass(GooglePay.class);
        KSerializer serializer = GooglePay.Companion.serializer();
        list.add(new Pair(subclass, serializer));
        // Each pair holds a subtype's KClass and its serializer; only GooglePay is listed.
        for (Pair entry : (ArrayList<Pair>) list) {
            builder.registerPolymorphicSerializer(baseClass, (KClass) entry.getFirst(), (KSerializer) entry.getSecond(), false);
        }
        // Assigned last, after every registration, so the module includes them all.
        module = builder.build();
    }
}
