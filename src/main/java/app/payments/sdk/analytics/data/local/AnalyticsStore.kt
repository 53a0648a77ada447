package app.payments.sdk.analytics.data.local

import app.analytics.model.Permission
import app.analytics.port.AnalyticsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** In-memory AnalyticsSource: the granted permissions (all by default) and the device id once known. */
class AnalyticsStore : AnalyticsSource {

    private val permitted = MutableStateFlow(Permission.values().toSet())

    private val deviceId = MutableStateFlow<String?>(null)

    fun setPermitted(permission: Permission, allowed: Boolean) {
        permitted.update { if (allowed) it + permission else it - permission }
    }

    fun setDeviceId(id: String) {
        deviceId.value = id
    }

    /** Emits once whether [permission] is currently granted. */
    override fun isPermitted(permission: Permission): Flow<Boolean> = flow { emit(permission in permitted.value) }

    /** Emits Unit whenever a (new) device id becomes known; never completes. */
    override fun observeDeviceId(): Flow<Unit> = deviceId.filterNotNull().map { }

    override fun initialize(): Flow<Unit> = flowOf(Unit)
}
