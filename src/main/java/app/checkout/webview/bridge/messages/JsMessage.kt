package app.checkout.webview.bridge.messages

/** A message posted to a shown web page: its name and string parameters. */
class JsMessage(val name: String, val params: Map<String, String>)
