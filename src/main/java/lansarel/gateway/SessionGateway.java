package lansarel.gateway;

import lansarel.session.LansarelSession;
import lansarel.session.LansarelSessionParams;

import o.a.r2.e_2;

/**
 * Single entry point for creating an LansarelSession from its request parameters.
 */
public interface SessionGateway {
    e_2<LansarelSession> createSession(LansarelSessionParams params);
}
