package app.share;

import android.content.ActivityNotFoundException;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class WhatsAppTarget extends ShareTarget {
    public WhatsAppTarget(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void share(ReadableMap args) throws ActivityNotFoundException {
        super.share(args);
        // Same order as the other targets: base share first, then the chooser.
        openChooser(null);
    }

    @Override
    public String getTargetPackage() {
        return "com.whatsapp";
    }

    @Override
    public String getShareUrlTemplate() {
        // Null: no share URL template; the store link below is this target's only URL.
        return null;
    }

    @Override
    public String getMarketUrl() {
        return "market://details?id=com.whatsapp";
    }
}
