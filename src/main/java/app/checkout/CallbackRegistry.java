/*
 * Holds one process-wide table from host string to Callback, each recording an id, cancel and
 * success URLs, a CallbackBehaviour and an optional result Uri. Lookups go through Companion.get,
 * which reads the shared callbacks map, and since all state is static every caller sees the same
 * entries.
 */
package app.checkout;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import app.payments.sdk.logging.Logger;
import checkout.sdk.core.payment.CallbackBehaviour;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRegistry {

  /** The app's redirect scheme; the activity sets it at start and returning links use it. */
  public static String scheme = null;

  public static String lastUrl = null;

  public static final Companion Companion = new Companion(null);

  public static final Logger LOG = new Logger("WebviewInteropActivity");

  /**
   * Keeps insertion order and is keyed by host, so a host with no entry makes get return null.
   */
  public static final Map<String, Callback> callbacks = new LinkedHashMap<>();


  public static final class Callback {

    public final String id;
    public final String cancelUrl;
    public final String successUrl;
    public final CallbackBehaviour behaviour;
    /**
     * This is the only mutable field, so a result can be attached after registration, and it also
     * feeds equals and hashCode.
     */
    public Uri result;


    public Callback(
        String id,
        String cancelUrl,
        String successUrl,
        CallbackBehaviour behaviour,
        Uri result,
        int mask) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(cancelUrl, "cancelUrl");
      Intrinsics.checkNotNullParameter(successUrl, "successUrl");
      Intrinsics.checkNotNullParameter(behaviour, "behaviour");
      // Only bit 16 matters: with mask 16 the result is stored as null whatever Uri is passed,
      // with mask 0 the given Uri is kept, and other bits are dropped.
      mask = mask & 16;
      this.id = id;
      this.cancelUrl = cancelUrl;
      this.successUrl = successUrl;
      this.behaviour = behaviour;
      this.result = mask != 0 ? null : result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Callback)) return false;

      Callback callback = (Callback) other;
      if (!Intrinsics.areEqual(id, callback.id)) return false;
      if (!Intrinsics.areEqual(cancelUrl, callback.cancelUrl)) return false;
      if (!Intrinsics.areEqual(successUrl, callback.successUrl)) return false;
      if (!Intrinsics.areEqual(behaviour, callback.behaviour)) return false;
      if (!Intrinsics.areEqual(result, callback.result)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the five fields with multiplier 31, and a null result adds 0, which matches equals
      // comparing the same five fields.
      int hash = id.hashCode();
      hash = hash * 31 + cancelUrl.hashCode();
      hash = hash * 31 + successUrl.hashCode();
      hash = hash * 31 + behaviour.hashCode();
      hash = hash * 31 + (result == null ? 0 : result.hashCode());
      return hash;
    }

    @Override
    public String toString() {
      return new StringBuilder("Callback(id=").append(id).append(", cancelUrl=").append(cancelUrl)
          .append(", successUrl=").append(successUrl).append(", behaviour=").append(behaviour)
          .append(", result=").append(result).append(')').toString();
    }
  }


  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    public Callback get(String host) {
      return callbacks.get(host);
    }
  }

}
