package app.payment.form

/** An entry a form lists for the user to choose, such as a saved card. */
interface FormItem
