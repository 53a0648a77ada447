package app.payments.sdk.logging

/** The Logger that Koin hands out under a qualifier name (e.g. "PRIMER_VIEW_MODEL"). */
class TaggedLogger(tag: String) : Logger(tag)
