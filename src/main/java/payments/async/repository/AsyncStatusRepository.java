/*
 * Supplies AsyncStatus values as a flow for one request URL.
 */
package payments.async.repository;

import payments.async.params.AsyncStatus;

import kotlinx.coroutines.flow.Flow;

public interface AsyncStatusRepository {
    Flow<AsyncStatus> fetchStatus(String requestUrl);
}
