/*
 * Connects an AsyncPaymentMethod to the payment result registry: on setResultListener it registers
 * an AsyncPaymentMethodDescriptorFactory under the method's type. initialize and setSettings only
 * check that their arguments are non-null.
 */
package io.primer.android.payment.async;

import android.content.Context;

import app.checkout.PaymentModule;
import app.checkout.core.result.PaymentResult;
import app.checkout.core.result.method.AsyncPaymentMethodDescriptorFactory;
import app.tokenization.PaymentSettings;

import io.primer.android.data.configuration.model.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncPaymentMethodModule implements PaymentModule {
    /**
     * Back reference to the owning method, read at registration time to get the key.
     */
    public final AsyncPaymentMethod paymentMethod;

    public AsyncPaymentMethodModule(AsyncPaymentMethod paymentMethod) {
        super();
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void initialize(Context applicationContext, Configuration configuration) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
    }

    @Override
    public void setResultListener(PaymentResult paymentMethodDescriptorFactoryRegistry) {
        Intrinsics.checkNotNullParameter(paymentMethodDescriptorFactoryRegistry, "paymentMethodDescriptorFactoryRegistry");
        paymentMethodDescriptorFactoryRegistry.register(this.paymentMethod.getType(), new AsyncPaymentMethodDescriptorFactory());
    }

    @Override
    public void setSettings(PaymentSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
    }
}
