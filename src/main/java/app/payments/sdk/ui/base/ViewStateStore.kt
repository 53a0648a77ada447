package app.payments.sdk.ui.base

/** Keeps the UI's view states; no member is used yet. */
class ViewStateStore
