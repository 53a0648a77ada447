package app.payment.form

/** Told by KeyboardLayoutListener whether the soft keyboard is showing over the sheet. */
interface SheetListener {
    fun setKeyboardVisible(visible: Boolean)
}
