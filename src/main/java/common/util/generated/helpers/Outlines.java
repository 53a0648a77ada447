/*
 * Inflates a layout from the container's context and fails with Kotlin's null-check exceptions:
 * name is reported if container is null, and message if inflation yields null.
 */
package common.util.generated.helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** Inflation outline shared by the payment method buttons. */
public final class Outlines {

    private Outlines() {
    }

    public static View inflateView(ViewGroup container, String name, int layout, ViewGroup root, boolean attach, String message) {
        Intrinsics.checkNotNullParameter(container, name);
        // With attach true, LayoutInflater returns root, not the inflated view.
        View view = LayoutInflater.from(container.getContext()).inflate(layout, root, attach);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }
}
