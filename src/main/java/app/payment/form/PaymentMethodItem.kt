package app.payment.form

import app.payment.form.list.TypedItem
import io.primer.android.model.dto.PaymentMethodRemoteConfig

/** A payment method shown as a list row: its title, its icon's URL and the config it stands for. */
data class PaymentMethodItem(
    val title: String,
    val imageUrl: String,
    val remoteConfig: PaymentMethodRemoteConfig,
) : TypedItem {

    /** All rows are drawn by the same holder kind. */
    override fun getType(): Int = 0
}
