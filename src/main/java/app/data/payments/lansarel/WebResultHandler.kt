package app.data.payments.lansarel

/** Records that a web result was handled, whether it succeeded or not. */
class WebResultHandler(private val repository: WebResultRepository) {
    operator fun invoke() {
        repository.handled++
    }
}

/** Counts the web results the checkout has handled. */
class WebResultRepository {
    @Volatile
    var handled = 0
}
