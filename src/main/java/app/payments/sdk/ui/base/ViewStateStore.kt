package app.payments.sdk.ui.base

/** Keeps the UI's view states; it has no members. */
class ViewStateStore
