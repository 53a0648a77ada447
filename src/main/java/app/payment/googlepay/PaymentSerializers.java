package app.payment.googlepay;

import io.primer.android.payment.google.GooglePay;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import app.checkout.PaymentMethod;

/**
 * Holder of the serializers module.
 */
public final class PaymentSerializers {

    /**
     * A module registering the serializers of the {@link PaymentMethod} sub-types.
     */
    public static final o.c.t.d module;

    static {
        o.c.t.e_2 builder = new o.c.t.e_2();
        KClass baseClass = Reflection.getOrCreateKotlinClass(PaymentMethod.class);
        // Each pair links a subclass of PaymentMethod to its serializer. GooglePay is the only
        // sub-type listed.
        ArrayList list = new ArrayList<>();
        KClass subclass = Reflection.getOrCreateKotlinClass(GooglePay.class);
        KSerializer serializer = GooglePay.Companion.serializer();
        list.add(new Pair(subclass, serializer));
        for (Pair entry : (ArrayList<Pair>) list) {
            o.c.t.e_2.g(builder, baseClass, (KClass) entry.getFirst(), (KSerializer) entry.getSecond(), false, 8);
        }
        // Runs once, when the class is initialised, so the module is built before any code reads
        // it.
        module = builder.e();
    }
}
