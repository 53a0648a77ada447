/*
 * Lets the system share chooser report the app the user picked back to React Native callbacks.
 * Under lock, createIntentSender computes the action once and replaces any registered receiver
 * with a new one. It then returns the sender of a one-shot PendingIntent for a broadcast limited
 * to this package and tagged with that receiver's hash. onReceive accepts only the current
 * receiver with a matching token, unregisters it and calls resolveCallbacks. resolveCallbacks
 * invokes the success or error callback and clears both.
 */
package app.share;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;

public class ShareChooserReceiver extends BroadcastReceiver {

  /**
   * EXTRA_CHOSEN_COMPONENT and the chooser's IntentSender callback exist from API 22, the level
   * this annotation names.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
  public static IntentSender createIntentSender(ReactContext context) {
    synchronized (lock) {
      if (action == null) {
        action = context.getPackageName() + "/" + ShareChooserReceiver.class.getName() + "_ACTION";
      }
      Context appContext = context.getApplicationContext();
      // Dropping the earlier receiver keeps one registered at a time, and the new instance becomes
      // the only one onReceive will accept.
      if (receiver != null) {
        appContext.unregisterReceiver(receiver);
      }
      receiver = new ShareChooserReceiver();
      appContext.registerReceiver(receiver, new IntentFilter(action));
    }
    Intent intent = new Intent(action);
    intent.setPackage(context.getPackageName());
    intent.putExtra("receiver_token", receiver.hashCode());
    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code 0 and
    // action, and FLAG_ONE_SHOT lets this one fire once.
    return PendingIntent.getBroadcast(
          context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT)
          .getIntentSender();
  }

  public static void resolveCallbacks(boolean success, Object... args) {
    if (success) {
      if (successCallback != null) {
        successCallback.invoke(args);
      }
    } else if (errorCallback != null) {
      errorCallback.invoke(args);
    }
    successCallback = null;
    errorCallback = null;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    synchronized (lock) {
      if (receiver != this) {
        return;
      }
      context.getApplicationContext().unregisterReceiver(receiver);
      receiver = null;
    }
    // A missing or mismatched token ends here without resolving either callback, though the
    // receiver is already unregistered.
    if (!intent.hasExtra("receiver_token")
          || intent.getIntExtra("receiver_token", 0) != hashCode()) {
      return;
    }
    ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
    if (chosen != null) {
      resolveCallbacks(true, true, chosen.flattenToString());
    } else {
      resolveCallbacks(true, true, "OK");
    }
  }

  public static String action;
  public static ShareChooserReceiver receiver;
  public static Callback successCallback;
  public static Callback errorCallback;
  public static final Object lock = new Object();
}
