package app.payments.sdk.ui.payment.methods

import app.event.EventDispatcher
import app.payments.sdk.logging.TaggedLogger
import app.payments.sdk.ui.payment.methods.repository.PaymentMethodsRepository
import app.tokenization.googlePayListed
import checkout.sdk.core.events.AnalyticsEvent
import checkout.sdk.core.events.AnalyticsTracker
import io.primer.android.model.dto.PaymentMethodRemoteConfig
import io.primer.android.model.dto.PrimerConfig

/** Loads the payment methods the checkout offers: repository, then filter, then a LoadEvent on the analytics bus. */
class PaymentMethodsController(
    private val repository: PaymentMethodsRepository,
    private val config: PrimerConfig,
    private val eventDispatcher: EventDispatcher,
    private val logger: TaggedLogger,
    private val filter: PaymentMethodsFilter = PaymentMethodsFilter(PaymentMethodsValidator()),
) {

    /** Java's defaults form: bit 16 of [mask] set means [filter] takes its default. */
    constructor(
        repository: PaymentMethodsRepository,
        config: PrimerConfig,
        eventDispatcher: EventDispatcher,
        logger: TaggedLogger,
        filter: PaymentMethodsFilter?,
        mask: Int,
    ) : this(
        repository, config, eventDispatcher, logger,
        if (mask and 16 != 0 || filter == null) PaymentMethodsFilter(PaymentMethodsValidator()) else filter,
    )

    /** The valid, supported payment methods; tracks a LoadEvent with their types. */
    suspend fun load(): List<PaymentMethodRemoteConfig> {
        val methods = filter.filter(repository.load())
            .filter { googlePayListed(it) }
        logger.debug("Loaded ${methods.size} payment methods: ${methods.joinToString { it.type.name }}")
        AnalyticsTracker.track(AnalyticsEvent.LoadEvent(methods.map { it.type }))
        return methods
    }
}
