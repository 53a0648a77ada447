/*
 * Share target that lets the base class handle the arguments and then opens the chooser with a
 * null argument. It returns null for the market link and supplies a web intent URL template
 * holding {message} and {url} placeholders.
 */
package app.share;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class TwitterTarget extends ShareTarget {
    public TwitterTarget(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap args) throws ActivityNotFoundException {
        super.share(args);
        openChooser(null);
    }

    @Override
    public String getTargetPackage() {
        return "com.twitter.android";
    }

    @Override
    public String getMarketUrl() {
        return null;
    }

    @Override
    public String getShareUrlTemplate() {
        return "https://twitter.com/intent/tweet?text={message}&url={url}";
    }
}
