package app.payments.sdk.data.core.service

/** Shared helper service handed to the payment use case; no member is used yet. */
class UtilityService
