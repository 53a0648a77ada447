package app.payment.core.form

/** The error a form scene shows (FormSceneState). */
interface FormError
