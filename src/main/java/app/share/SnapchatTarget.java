package app.share;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class SnapchatTarget extends ShareTarget {
    public SnapchatTarget(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap args) throws ActivityNotFoundException {
        // super.share(args) runs before openChooser(null), the same order every target here uses.
        super.share(args);
        openChooser(null);
    }

    @Override
    public String getTargetPackage() {
        return "com.snapchat.android";
    }

    @Override
    public String getActivityName() {
        // Fully qualified activity inside the getTargetPackage() package; change both together.
        return "com.snapchat.android.LandingPageActivity";
    }

    @Override
    public String getMarketUrl() {
        return "market://details?id=com.snapchat.android";
    }

    @Override
    public String getShareUrlTemplate() {
        // Null: this target gives no share URL template.
        return null;
    }
}
