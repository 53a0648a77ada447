/*
 * Runs as a three-argument coroutine lambda that detaches the owner's network-type listener from
 * the owner's network monitor. It undoes the registration made by NetworkTypeExecuteOnNext, which
 * is shown below. Both lambdas read the same two members of the owner, so they always act on one
 * monitor and one listener.
 */
package app.analytics.datasource;

import app.checkout.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.primer.android.analytics.infrastructure.datasource.NetworkTypeDataSource$execute$2", f = "NetworkTypeDataSource.kt", l = {}, m = "invokeSuspend")
public final class NetworkTypeExecuteOnError extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final NetworkTypeProvider owner;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The first two arguments are ignored. Only the third, cast to a Continuation, is used to
        // build a fresh instance, whose body then runs at once with Unit as its result.
        return new NetworkTypeExecuteOnError(this.owner, (Continuation)p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        NetworkTypeProvider provider = this.owner;
        provider.networkMonitor.getValue().removeListener(provider.networkTypeListener.getValue());
        return Unit.INSTANCE;
    }

    public NetworkTypeExecuteOnError(NetworkTypeProvider owner, Continuation completion) {
        super(3, completion);
        this.owner = owner;
    }
}
