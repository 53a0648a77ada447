package app.analytics.port;

import app.analytics.model.Permission;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * An interface for defining analytics sources.
 */
public interface AnalyticsSource {

    /**
     * Checks if the permission is granted.
     *
     * @param [permission] the permission.
     */
    Flow<Boolean> isPermitted(Permission permission);

    /**
     * Returns a [Flow] of [Unit].
     */
    Flow<Unit> observeDeviceId();

    /**
     * Initializes the source.
     */
    Flow<Unit> initialize();
}
