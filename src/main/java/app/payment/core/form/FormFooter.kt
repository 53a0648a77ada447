package app.payment.core.form

/** The footer of a form scene (FormSceneState). */
interface FormFooter
