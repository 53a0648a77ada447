package app.payments.sdk.ui.base

/** Maps data to the view states the UI shows; no member is used yet. */
class ViewStateMapper
