/*
 * Reports the device's screen size as a ScreenData built from the DisplayMetrics of the given
 * context's resources. The metrics are reached through a Lazy that a small inner lambda fills in,
 * and getScreenData reads that Lazy each time it is called.
 */
package app.analytics.datasource;

import android.content.Context;
import android.util.DisplayMetrics;

import io.primer.android.analytics.data.models.ScreenData;

import app.checkout.CoroutineUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Creates screen information of the Android device. */
public final class ScreenDataSource {
    public final Context context;
    /**
     * Holds the DisplayMetrics inside a Lazy built from DisplayMetricsProvider. getScreenData
     * casts the Lazy's value back to DisplayMetrics.
     */
    public final Lazy displayMetrics;

    /**
     * Creates a new screen data source.
     *
     * @param [context] the context.
     */
    public ScreenDataSource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        displayMetrics = CoroutineUtilsKt.lazy(new DisplayMetricsProvider());
    }

    private final class DisplayMetricsProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return ScreenDataSource.this.context.getResources().getDisplayMetrics();
        }

        DisplayMetricsProvider() {
            super(0);
        }
    }

    /**
     * Creates the [ScreenData] information.
     *
     * @return a [ScreenData].
     */
    public ScreenData getScreenData() {
        // Height is passed first and width second. For example, metrics of 1080 wide and 2400 high
        // give ScreenData(2400, 1080).
        return new ScreenData(
                (((DisplayMetrics) (displayMetrics.getValue())).heightPixels),
                (((DisplayMetrics) (displayMetrics.getValue())).widthPixels)
        );
    }
}
