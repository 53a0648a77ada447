package lansarel.gateway;

import lansarel.session.LansarelSession;
import lansarel.session.LansarelSessionParams;

import kotlinx.coroutines.flow.Flow;

/**
 * Single entry point for creating an LansarelSession from its request parameters.
 */
public interface SessionGateway {
    Flow<LansarelSession> createSession(LansarelSessionParams params);
}
