package app.bank.data

/** The text the user typed to narrow the loaded banks. */
data class FilterRequest(val filter: String)
