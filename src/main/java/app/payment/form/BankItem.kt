package app.payment.form

import app.payment.form.list.TypedItem

/** A bank shown as a row of the bank selection list: its id, its name and its logo's URL. */
data class BankItem(
    val id: String,
    val name: String,
    val logoUrl: String,
) : TypedItem {

    /** All rows are drawn by the same holder kind. */
    override fun getType(): Int = 0
}
