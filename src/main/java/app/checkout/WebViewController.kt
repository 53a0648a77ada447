package app.checkout

import app.checkout.webview.bridge.messages.JsMessage

/** A web page the SDK shows: it receives messages, and its callback hears the forwarded events. */
abstract class WebViewController {
    @JvmField
    var callback: WebViewCallback? = null

    abstract fun postMessage(message: JsMessage)
}
