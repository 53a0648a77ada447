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
import app.logging.Logger2;
import app.payment.data.repository.PaymentMethodRepository;

import n.c0.c.n_2;
import n.j0.i_2;
import n.x.l_2;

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
            Logger2 logger) {
        super(
                validationTokenRepository,
                clientTokenRepository,
                paymentMethodRepository,
                analyticsRepository,
                eventDispatcher,
                logger,
                null,
                64);
        n_2.e(validationTokenRepository, "validationTokenRepository");
        n_2.e(clientTokenRepository, "clientTokenRepository");
        n_2.e(paymentMethodRepository, "paymentMethodRepository");
        n_2.e(analyticsRepository, "analyticsRepository");
        n_2.e(eventDispatcher, "eventDispatcher");
        n_2.e(logger, "logger");
        this.clientTokenRepository = clientTokenRepository;
        this.paymentMethodRepository = paymentMethodRepository;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * Runs base handling, dispatches TOKEN_RECEIVED, then dispatches exactly one of
     * TokenReadyEvent or IntentReadyEvent.
     */
    @Override
    public void handleClientToken(String clientToken) {
        n_2.e(clientToken, "clientToken");
        super.handleClientToken(clientToken);
        eventDispatcher.dispatch(EventName.TOKEN_RECEIVED);
        // The branch depends on ordinal, so reordering or inserting ClientTokenIntent constants
        // changes which intents take which branch.
        int ordinal = clientTokenRepository.getIntent().ordinal();
        // Intents with ordinals 17 and 32 are reported without payment method details
        if (ordinal != 17 && ordinal != 32) {
            EventDispatcher eventDispatcher2 = this.eventDispatcher;
            PaymentInstrumentData paymentInstrumentData = paymentMethodRepository.getPaymentMethod().c;
            String paymentMethodType2 = null;
            // Missing instrument data or a null qrCodeId leaves the payment method type null here.
            if (paymentInstrumentData != null) {
                String qrCodeId = paymentInstrumentData.q;
                if (qrCodeId != null) {
                    paymentMethodType2 = (String) l_2.y(i_2.J(qrCodeId, new String[]{"_"}, false, 0, 6));
                }
            }
            // Null values become empty strings, so TokenReadyEvent never receives a null type,
            // reference or source.
            if (paymentMethodType2 == null) {
                paymentMethodType2 = "";
            }
            String paymentMethodType = paymentMethodType2;
            String b = clientTokenRepository.getReference();
            String str = b != null ? b : "";
            String source2 = clientTokenRepository.getSource();

            if (source2 == null) {
                source2 = "";
            }
            eventDispatcher2.dispatch(new TokenReadyEvent(paymentMethodType, str, source2));
        } else {
            EventDispatcher eventDispatcher = this.eventDispatcher;
            // The intent is read from the repository again rather than reusing the ordinal lookup
            // above.
            ClientTokenIntent clientTokenIntent = clientTokenRepository.getIntent();
            String source = clientTokenRepository.getSource();

            // An empty source stands in for null, as in the other branch.
            if (source == null) {
                source = "";
            }
            eventDispatcher.dispatch(new IntentReadyEvent(clientTokenIntent, source));
        }
    }
}
