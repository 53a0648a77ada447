package io.sdk.android.events.models

import io.sdk.android.token.ResumeHandler

/** A resume token arrived for a pending payment; its handler resumes the payment with it. */
class ResumeEvent(@JvmField val resumeToken: String, @JvmField val handler: ResumeHandler)
