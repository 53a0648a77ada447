package io.sdk.android.token

/** Resumes a pending payment with the resume token its status gave. */
fun interface ResumeHandler {
    fun resume(resumeToken: String)
}

/** Builds the resume handler for the tokenized payment method's type; every type resumes the same way. */
class ResumeHandlerFactory(private val resume: (paymentMethodType: String?, resumeToken: String) -> Unit) {
    fun createHandler(paymentMethodType: String?): ResumeHandler = ResumeHandler { resume(paymentMethodType, it) }
}
