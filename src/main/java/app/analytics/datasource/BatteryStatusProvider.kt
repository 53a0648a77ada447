package app.analytics.datasource

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import io.primer.android.analytics.data.models.BatteryStatus

/**
 * Class that provides the battery status.
 *
 * @property context the context of the battery manager.
 */

internal class BatteryStatusProvider(private val context: Context) {

    /**
     * Resolved lazily on the first status request.
     */
    private val batteryManager: BatteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    /**
     * get battery status.
     *
     * @return the [BatteryStatus].
     */
    fun getBatteryStatus(): BatteryStatus {
        // BatteryManager.isCharging exists only from API 23 (M). Older devices report UNKNOWN
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.isCharging) {
                BatteryStatus.CHARGING
            } else {
                BatteryStatus.NOT_CHARGING
            }
        } else {
            BatteryStatus.UNKNOWN
        }
    }
}
