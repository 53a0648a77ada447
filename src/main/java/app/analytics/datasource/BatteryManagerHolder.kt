package app.analytics.datasource

import android.content.Context
import android.os.BatteryManager

/**
 * Class that provides the battery manager.
 *
 * @property context the context of the battery manager.
 */
internal class BatteryManagerHolder(private val context: Context) {

    /**
     * Looked up only on first access, so constructing the holder needs no service lookup.
     */
    private val batteryManager: BatteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

}
