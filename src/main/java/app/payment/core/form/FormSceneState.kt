package app.payment.core.form

import io.primer.android.ui.ButtonState
import io.primer.android.ui.FormTitleState

/** The state of one scene of a payment form: title, fields, button, footer, action result and error. */
abstract class FormSceneState(
    @JvmField val formTitleState: FormTitleState?,
    @JvmField val formFields: List<*>,
    @JvmField val formButtonState: ButtonState?,
    @JvmField val formFooter: FormFooter?,
    @JvmField val actionResult: Map<*, *>?,
    @JvmField val formError: FormError?,
)
