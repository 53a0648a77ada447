package app.analytics.datasource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/** The data source for the device id. */
public final class DeviceIdDataSource {
    /**
     * The fallback UUID is generated anew on every call, so without an android_id each call
     * returns a different id.
     */
    public final Context context;

    public DeviceIdDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Gets the device id, or a random UUID when the device has none.
     *
     * @return a [String].
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // The lookup returns null when the
        // device has no value stored.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(deviceId, "randomUUID().toString()");
        }
        return deviceId;
    }

    /**
     * Equality and hash depend only on the context.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceIdDataSource)) {
            return false;
        }
        DeviceIdDataSource another = (DeviceIdDataSource) other;
        if (!Intrinsics.areEqual(context, another.context)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceIdDataSource(context=" + context + ')';
    }
}
