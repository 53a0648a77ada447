package app.analytics.datasource

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.analytics.datasource.network.BroadcastNetworkMonitor
import app.analytics.datasource.network.CallbackNetworkMonitor
import app.analytics.datasource.network.NetworkMonitor
import io.primer.android.analytics.data.models.NetworkTypeProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Class that provides network type monitoring.
 *
 * @property context the context of the current application.
 */
internal class NetworkTypeProvider(private val context: Context) {

    /**
     * Starts as null, before any network type has been set.
     */
    @JvmField internal val networkTypeState: MutableStateFlow<NetworkTypeProperties?> =
        MutableStateFlow(null)

    @JvmField internal val networkTypeListener: Lazy<NetworkTypeListener> = lazy {
        NetworkTypeListener(this)
    }

    /**
     * The system service is fetched and the monitor chosen only on first access.
     */
    @JvmField internal val networkMonitor: Lazy<NetworkMonitor> = lazy {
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


    /**
     * The network type as it changes: the monitor reports to [networkTypeListener] from the start
     * of a collection (the current state first) until the collection ends.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(): Flow<NetworkTypeProperties?> = networkTypeState
        .onStart(NetworkTypeExecuteOnNext(this, null) as suspend FlowCollector<NetworkTypeProperties?>.() -> Unit)
        .onCompletion(NetworkTypeExecuteOnError(this, null) as suspend FlowCollector<NetworkTypeProperties?>.(Throwable?) -> Unit)
}
