package app.analytics.datasource

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.analytics.datasource.network.BroadcastNetworkMonitor
import app.analytics.datasource.network.CallbackNetworkMonitor
import app.analytics.datasource.network.NetworkMonitor
import io.primer.android.analytics.data.models.NetworkTypeProperties
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Class that provides network type monitoring.
 *
 * @property context the context of the current application.
 */
internal class NetworkTypeProvider(private val context: Context) {

    /**
     * Starts as null, before any network type has been set.
     */
    private val networkTypeState: MutableStateFlow<NetworkTypeProperties?> =
        MutableStateFlow(null)

    private val primarySource: NetworkTypeListener by lazy {
        NetworkTypeListener(this)
    }

    /**
     * The system service is fetched and the monitor chosen only on first access.
     */
    private val connectivitySource: NetworkMonitor by lazy {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // API 24 (N) and newer use the callback-based monitor. Older versions fall back to the
        // broadcast-based one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CallbackNetworkMonitor(connectivityManager)
        } else {
            BroadcastNetworkMonitor(context, connectivityManager)
        }
    }


}
