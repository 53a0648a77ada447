/*
 * Validates a client token, then stores it, then logs its intent. Two constructors exist. The long
 * one accepts two extra trailing arguments and forwards the first six to the short one. The
 * validation repository, the token repository and the logger are kept and used by
 * handleClientToken.
 */
package app.payment.token;

import app.analytics.port.AnalyticsSource;
import app.data.token.ValidationTokenRepository;
import app.data.token.repository.ClientTokenRepository;
import app.event.EventDispatcher;
import app.payment.data.repository.PaymentMethodRepository;
import app.payments.sdk.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates a client token and stores it in the ClientTokenRepository; subclasses add what they
 * report about it.
 */
public class BaseTokenHandler {

    /**
     * Used to check the token's shape before anything is stored.
     */
    private final ValidationTokenRepository validationTokenRepository;

    /**
     * Holds the decoded token once handleClientToken succeeds.
     */
    private final ClientTokenRepository clientTokenRepository;

    /**
     * Receives a debug line for each stored token.
     */
    private final Logger logger;

    public BaseTokenHandler(
            ValidationTokenRepository validationTokenRepository,
            ClientTokenRepository clientTokenRepository,
            PaymentMethodRepository paymentMethodRepository,
            AnalyticsSource analyticsSource,
            EventDispatcher eventDispatcher,
            Logger logger) {
        // Each check throws at once, naming the parameter, when a Java caller passes null.
        Intrinsics.checkNotNullParameter(validationTokenRepository, "validationTokenRepository");
        Intrinsics.checkNotNullParameter(clientTokenRepository, "clientTokenRepository");
        Intrinsics.checkNotNullParameter(paymentMethodRepository, "paymentMethodRepository");
        Intrinsics.checkNotNullParameter(analyticsSource, "analyticsSource");
        Intrinsics.checkNotNullParameter(eventDispatcher, "eventDispatcher");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.validationTokenRepository = validationTokenRepository;
        this.clientTokenRepository = clientTokenRepository;
        this.logger = logger;
    }

    /**
     * Defaults form subclasses call (`..., null, 64`): the trailing scope argument is not needed
     * and is ignored.
     */
    public BaseTokenHandler(
            ValidationTokenRepository validationTokenRepository,
            ClientTokenRepository clientTokenRepository,
            PaymentMethodRepository paymentMethodRepository,
            AnalyticsSource analyticsSource,
            EventDispatcher eventDispatcher,
            Logger logger,
            Object scope,
            int defaultsMask) {
        // The two trailing arguments are dropped, and construction continues in the six-argument
        // constructor.
        this(validationTokenRepository, clientTokenRepository, paymentMethodRepository,
                analyticsSource, eventDispatcher, logger);
    }

    /** Validates and stores the token; throws IllegalArgumentException when it is malformed. */
    public void handleClientToken(String clientToken) {
        Intrinsics.checkNotNullParameter(clientToken, "clientToken");
        // Validation throws before storing, so a malformed token leaves the previously stored
        // token in place.
        validationTokenRepository.validate(clientToken);
        // This step decodes the token again and also requires a known intent. If that fails, the
        // earlier token stays stored.
        clientTokenRepository.setClientToken(clientToken);
        // The token was stored just above, so getIntent finds it and does not throw here.
        logger.debug("Client token stored, intent " + clientTokenRepository.getIntent());
    }
}
