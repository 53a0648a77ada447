package app.checkout.cardform

/** Told when a client-session action the card form sent has been answered (null) or has failed. */
class CardActionCallback(private val presenter: CardFormPresenter) : (Throwable?) -> Unit {

    init {
        // Built as the action is sent, so the form knows an answer is pending.
        presenter.onActionStarted()
    }

    override fun invoke(error: Throwable?) = presenter.onActionCompleted(error)
}
