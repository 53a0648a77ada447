/*
 * Receives a browser redirect, looks up a callback by the URI's host, stores the URI in that
 * callback's result and closes.
 */
package io.primer.android;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.checkout.CallbackRegistry;

public final class WebBrowserInteropActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        String host;
        super.onCreate(bundle);
        Uri data = getIntent().getData();
        // An intent without data gives a null host, which is still passed to the registry lookup.
        if (data == null) {
            host = null;
        } else {
            host = data.getHost();
        }
        // Hands the redirect URI to the callback registered for its host
        CallbackRegistry.Callback callback = CallbackRegistry.Companion.get(host);
        if (callback != null) {
            callback.result = data;
        }
        finish();
    }
}
