package app.bank.data

import kotlinx.serialization.Serializable

/** One bank of a bank-based payment method's list, as the API gives it. */
@Serializable
data class BankEntity(
    val id: String,
    val name: String,
    val logoUrl: String,
)
