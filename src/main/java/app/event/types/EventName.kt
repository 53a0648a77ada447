package app.event.types

/** Names of the SDK's own lifecycle events. */
enum class EventName {
    TOKEN_RECEIVED,
}
