/*
 * Installs itself as the default uncaught-exception handler when it is constructed. On a crash it
 * publishes the exception message and stack frames into crashFlow, then hands the exception on to
 * the handler that was installed before it. If there was no earlier handler, it ends the process
 * itself.
 */
package app.analytics.datasource.network;

import android.os.Process;

import io.primer.android.analytics.data.models.CrashProperties;

import java.util.ArrayList;
import java.util.List;

import app.checkout.CoroutineUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static final Companion Companion = new Companion();

    /**
     * Holds null until the first uncaught exception, and after that holds the latest crash's
     * lines.
     */
    public final MutableStateFlow<CrashProperties> crashFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * Field initializers run before the constructor body, so this captures the earlier handler
     * before the constructor replaces it with this object.
     */
    public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public CrashReporter() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");

        MutableStateFlow mutableStateFlow = this.crashFlow;
        String message = e.getMessage();
        // A null message becomes an empty string, so the first entry is always present. For
        // example, a message "boom" with two frames yields three lines: "boom" followed by the two
        // frames.
        List listOf = CoroutineUtilsKt.listOf(message == null ? "" : message);
        StackTraceElement[] stackTrace = e.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "e.stackTrace");
        ArrayList stackLines = new ArrayList(stackTrace.length);

        StackTraceElement it;
        String string;
        for (StackTraceElement stackTraceElement : stackTrace) {
            it = stackTraceElement;
            string = it.toString();
            Intrinsics.checkNotNullExpressionValue(string, "it.toString()");
            stackLines.add(string);
        }

        List cp = CollectionsKt.plus(listOf, (List) stackLines);
        mutableStateFlow.setValue(new CrashProperties(cp));
        // The previous handler runs only after the crash lines are stored, so anyone observing
        // crashFlow gets the value first.
        Thread.UncaughtExceptionHandler uehe = this.defaultHandler;
        if (uehe != null) {
            uehe.uncaughtException(t, e);
            return;
        }
        // Without a previous handler, terminate the process ourselves.
        try {
            // With no previous handler, the code waits 400 ms, kills its own process, and then
            // calls System.exit(10) in case the kill returns.
            Thread.sleep(400L);
        } catch (InterruptedException ignored) {
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
        // Reached only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
