/*
 * Runs as a two-argument coroutine lambda that attaches the owner's network-type listener to the
 * owner's network monitor. It is the counterpart of NetworkTypeExecuteOnError, and both reach the
 * monitor and the listener through getValue() on the same owner fields.
 */
package app.analytics.datasource;

import app.checkout.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.primer.android.analytics.infrastructure.datasource.NetworkTypeDataSource$execute$1", f = "NetworkTypeDataSource.kt", l = {}, m = "invokeSuspend")
public final class NetworkTypeExecuteOnNext  extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NetworkTypeProvider owner;

    @Override
    public Object invoke(Object p1, Object p2) {
        // create ignores its value argument and binds only the continuation taken from p2. The
        // copy it returns runs its body straight away, so each invoke call attaches the listener
        // once.
        return ((NetworkTypeExecuteOnNext) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtilsKt.throwOnFailure(result);
        NetworkTypeProvider provider = this.owner;
        provider.networkMonitor.getValue().addListener(provider.networkTypeListener.getValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NetworkTypeExecuteOnNext(this.owner, completion);
    }

    public NetworkTypeExecuteOnNext(NetworkTypeProvider owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
}
