/*
 * Takes analytics events flagged forwardToWeb, posts an onEvent message with the event type name
 * to the webview, then notifies the host's WebViewCallback.
 */
package app.checkout;

import app.checkout.analytics.AnalyticsEvent;
import app.checkout.analytics.AnalyticsEvent.WebEventCompleted;
import app.checkout.analytics.AnalyticsTracker.WebEventListener;
import app.checkout.webview.bridge.messages.JsMessage;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forward analytics events to the webview.
 * */
public final class WebEventForwarder implements WebEventListener {
  public final WebViewController host;


  public WebEventForwarder(WebViewController host) {
    this.host = host;
  }

  @Override
  public void onEvent(AnalyticsEvent e) {
    Intrinsics.checkNotNullParameter(e, "e");
    // Events without this flag are dropped, with no message and no callback.
    if (e.forwardToWeb) {
      host.postMessage(
          new JsMessage("onEvent", CoroutineUtilsKt.mapOf(new Pair<>("event", e.type.name()))));
      if (e instanceof WebEventCompleted) {
        // The callback is read from host at each event and skipped when null, though the message
        // above is still posted. Completion events go to onWebEventCompleted and all others go to
        // onWebEvent.
        WebViewCallback callback = host.callback;
        if (callback != null) {
          callback.onWebEventCompleted(((WebEventCompleted) e));
        }
      } else {
        WebViewCallback callback = host.callback;
        if (callback != null) {
          callback.onWebEvent(e);
        }
      }
    }
  }
}
