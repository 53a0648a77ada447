package app.payments.sdk.ui.base

/** Maps data to the view states the UI shows; it has no members. */
class ViewStateMapper
