package app.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Base of the React Native share targets: fills a text share intent from the host's arguments and
 * sends it to the target app, or, when that app is not installed, through a chooser or to its store page.
 */
public abstract class ShareTarget {

    protected final ReactApplicationContext reactContext;
    protected Intent intent;
    protected String message;
    protected String url;

    public ShareTarget(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /** Fills a fresh ACTION_SEND intent: text = message and url, subject = title. */
    public void share(ReadableMap args) throws ActivityNotFoundException {
        message = args.hasKey("message") ? args.getString("message") : null;
        url = args.hasKey("url") ? args.getString("url") : null;
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = message == null ? url : url == null ? message : message + " " + url;
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (args.hasKey("title")) {
            intent.putExtra(Intent.EXTRA_SUBJECT, args.getString("title"));
        }
    }

    /**
     * Starts the share intent in the target app when it is installed; otherwise a chooser (whose pick
     * ShareChooserReceiver reports) over the filled share URL template, else the market URL, else a
     * chooser over the share intent itself.
     */
    protected void openChooser(String title) throws ActivityNotFoundException {
        String targetPackage = getTargetPackage();
        if (targetPackage != null && isInstalled(targetPackage)) {
            intent.setPackage(targetPackage);
            if (getActivityName() != null) {
                intent.setClassName(targetPackage, getActivityName());
            }
            start(intent);
        } else if (getShareUrlTemplate() != null) {
            String link = getShareUrlTemplate()
                    .replace("{message}", message == null ? "" : Uri.encode(message))
                    .replace("{url}", url == null ? "" : Uri.encode(url));
            start(chooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), title));
        } else if (getMarketUrl() != null) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUrl())));
        } else {
            start(chooser(intent, title));
        }
    }

    public abstract String getTargetPackage();

    /** The activity to start in the target package; null (the default) lets the package pick. */
    public String getActivityName() {
        return null;
    }

    public abstract String getMarketUrl();

    public abstract String getShareUrlTemplate();

    private boolean isInstalled(String packageName) {
        try {
            reactContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private Intent chooser(Intent target, String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return Intent.createChooser(target, title, ShareChooserReceiver.createIntentSender(reactContext));
        }
        return Intent.createChooser(target, title);
    }

    private void start(Intent started) {
        // The React context is an application context, so the activity needs a task of its own.
        started.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(started);
    }
}
