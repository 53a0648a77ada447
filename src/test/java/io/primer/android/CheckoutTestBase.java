/*
 * Gives each checkout test its own analytics subscription and API field, and after each test
 * disposes the subscription, destroys the launched activities, then stops the API if one was
 * started.
 */
package io.primer.android;

import checkout.sdk.core.events.AnalyticsEvent;
import checkout.sdk.core.events.AnalyticsTracker;
import checkout.sdk.core.events.EventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.After;

import standin.api.PaymentApiStandIn;

/** A checkout test's API stand-in and the events tracked while it runs; both end with the test. */
public abstract class CheckoutTestBase {

    protected PaymentApiStandIn api;
    /**
     * The handler adds events to this list while tests stream over it; a copy-on-write list avoids
     * ConcurrentModificationException.
     */
    protected final List<AnalyticsEvent> tracked = new CopyOnWriteArrayList<>();
    private final AnalyticsTracker.EventSubscription subscription = AnalyticsTracker.subscribe(new EventHandler(event -> {
        tracked.add(event);
        return Unit.INSTANCE;
    }));

    @After
    public void tearDown() {
        subscription.dispose(false);
        CheckoutTestSupport.destroyAll();
        if (api != null) {
            api.stop();
        }
    }
}
