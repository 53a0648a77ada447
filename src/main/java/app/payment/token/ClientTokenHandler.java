/*
 * Handles an incoming client token by running the base handling, announcing receipt, and then
 * publishing one follow-up event chosen by the token's intent. For intents other than CHECKOUT and
 * VAULT, it takes a payment method type from the stored payment method's QR code id and sends it
 * with the stored reference and source. For CHECKOUT and VAULT, it sends the intent and source
 * instead. The repositories and dispatcher go to the base class and are also kept here for these
 * lookups.
 */
package app.payment.token;

import io.primer.android.data.token.model.ClientTokenIntent;
import io.primer.android.model.dto.PaymentInstrumentData;

import app.analytics.port.AnalyticsSource;
import app.data.token.ValidationTokenRepository;
import app.data.token.repository.ClientTokenRepository;
import app.event.EventDispatcher;
import app.event.types.EventName;
import app.event.types.IntentReadyEvent;
import app.event.types.TokenReadyEvent;
import app.payments.sdk.logging.Logger;
import app.payment.data.repository.PaymentMethodRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ClientTokenHandler extends BaseTokenHandler {

    public final ClientTokenRepository clientTokenRepository;

    public final PaymentMethodRepository paymentMethodRepository;

    public final EventDispatcher eventDispatcher;

    public ClientTokenHandler(
            ValidationTokenRepository validationTokenRepository,
            ClientTokenRepository clientTokenRepository,
            PaymentMethodRepository paymentMethodRepository,
            AnalyticsSource analyticsRepository,
            EventDispatcher eventDispatcher,
            Logger logger) {
        super(
                validationTokenRepository,
                clientTokenRepository,
                paymentMethodRepository,
                analyticsRepository,
                eventDispatcher,
                logger,
                null,
                64);
        // Java requires the super call first, so these checks run only after the base constructor
        // has already received the arguments.
        Intrinsics.checkNotNullParameter(validationTokenRepository, "validationTokenRepository");
        Intrinsics.checkNotNullParameter(clientTokenRepository, "clientTokenRepository");
        Intrinsics.checkNotNullParameter(paymentMethodRepository, "paymentMethodRepository");
        Intrinsics.checkNotNullParameter(analyticsRepository, "analyticsRepository");
        Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.clientTokenRepository = clientTokenRepository;
        this.paymentMethodRepository = paymentMethodRepository;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public void handleClientToken(String clientToken) {
        Intrinsics.checkNotNullParameter(clientToken, "clientToken");
        // The base handling runs before TOKEN_RECEIVED is dispatched, and that event always comes
        // before the ready event below.
        super.handleClientToken(clientToken);
        eventDispatcher.dispatch(EventName.TOKEN_RECEIVED);
        ClientTokenIntent intent = clientTokenRepository.getIntent();
        // CHECKOUT and VAULT intents are reported without payment method details
        if (intent != ClientTokenIntent.CHECKOUT && intent != ClientTokenIntent.VAULT) {
            // The returned payment method is dereferenced directly, so it must not be null here;
            // its instrument data may be null.
            PaymentInstrumentData paymentInstrumentData = paymentMethodRepository.getPaymentMethod().paymentInstrumentData;
            String paymentMethodType = null;
            if (paymentInstrumentData != null) {
                String qrCodeId = paymentInstrumentData.qrCodeId;
                if (qrCodeId != null) {
                    // The type is the text after the last underscore, so "abc_def_XYZ" yields
                    // "XYZ". An id with no underscore yields the whole id.
                    paymentMethodType = CollectionsKt.lastOrNull(StringsKt.split(qrCodeId, new String[]{"_"}, false, 0));
                }
            }
            // Missing parts become empty strings, so TokenReadyEvent never receives null.
            if (paymentMethodType == null) {
                paymentMethodType = "";
            }
            String storedReference = clientTokenRepository.getReference();
            String reference = storedReference != null ? storedReference : "";
            String source = clientTokenRepository.getSource();

            if (source == null) {
                source = "";
            }
            eventDispatcher.dispatch(new TokenReadyEvent(paymentMethodType, reference, source));
        } else {
            // The intent is read from the repository again rather than reusing the lookup
            // above.
            ClientTokenIntent clientTokenIntent = clientTokenRepository.getIntent();
            String source = clientTokenRepository.getSource();

            if (source == null) {
                source = "";
            }
            // This branch sends no payment type or reference.
            eventDispatcher.dispatch(new IntentReadyEvent(clientTokenIntent, source));
        }
    }
}
