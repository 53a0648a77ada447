package payments.async.repository;

import payments.async.params.AsyncStatus;

import o.a.r2.e_2;

public interface AsyncStatusRepository {
    /**
     * Supplies status for a request URL. The interactor wraps this with its retry logic.
     */
    e_2<AsyncStatus> fetchStatus(String requestUrl);
}
