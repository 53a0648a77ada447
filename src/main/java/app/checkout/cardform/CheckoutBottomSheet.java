/*
 * Hosts the checkout UI in a bottom-sheet dialog. When the theme asks for full height it stretches
 * the sheet, it reports keyboard visibility into the checkout view model, and it records a
 * dismissed-by-user exit when the dialog is cancelled. The theme is fetched from the Koin
 * container on first use. The view model's store and factory both come from the host activity, so
 * the sheet shares one instance with the activity's other fragments. A keyboard watcher is
 * attached in onViewCreated and bound to the view lifecycle. The back key is routed through a
 * BackKeyListener set in setupDialog.
 */
package app.checkout.cardform;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.macuisine.cem.members.app.R;

import io.primer.android.PrimerTheme;
import io.primer.android.model.dto.CheckoutExitReason;
import io.primer.android.ui.KeyboardWatcherCleanup;

import app.checkout.CoroutineUtilsKt;
import app.di.modules.DismissListener;
import checkout.sdk.core.events.AnalyticsEvent;
import checkout.sdk.core.events.AnalyticsTracker;
import app.tokenization.CheckoutViewModel;
import app.payment.form.KeyboardLayoutListener;
import app.payment.form.KeyboardWatcher;
import app.payment.form.SheetListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;

public final class CheckoutBottomSheet extends BottomSheetDialogFragment implements SheetListener, DismissListener {

    public static final Companion Companion = new Companion(null);

    /**
     * The theme is resolved once, under a lock, on the first getValue call.
     */
    public final Lazy themeProvider = CoroutineUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ThemeResolver(this, null, null));
    /**
     * Because both the store and the factory come from the activity, the view model outlives this
     * sheet.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    /**
     * postValue can be called from any thread; observers receive the value later on the main
     * thread.
     */
    @Override
    public void setKeyboardVisible(boolean visible) {
        ((CheckoutViewModel) viewModel.getValue()).keyboardVisible.postValue(visible);
    }

    @Override
    public Koin getKoin() {
        return CoroutineUtilsKt.resolveKoin(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        // Only cancellation is tracked. onDismiss below adds nothing, so a plain dismiss records
        // no exit reason.
        AnalyticsTracker.track(new AnalyticsEvent.ExitReasonEvent(CheckoutExitReason.DISMISSED_BY_USER));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses attachToRoot false because the dialog fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_sheet, container, false)");
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Other window modes keep the default bottom-sheet sizing.
        if (((PrimerTheme) this.themeProvider.getValue()).windowMode == PrimerTheme.WindowMode.FULL_HEIGHT) {
            Dialog dialog = getDialog();
            View findViewById = dialog == null ? null : dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (findViewById != null) {
                // Stretches the sheet container to the dialog's height.
                findViewById.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            View view = getView();
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    // The runnable is posted to the view's message queue, so it runs later on the
                    // UI thread rather than inside onStart.
                    view.post(new FullHeightRunnable(parent, view));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireDialog throws if no dialog exists. A null window means no keyboard tracking is
        // set up.
        Window window = requireDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Passes this sheet as the SheetListener that the layout listener reports to.
            KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(decorView, this);
            KeyboardWatcher watcher = new KeyboardWatcher(decorView, layoutListener);
            // The cleanup observer is bound to the view lifecycle, not the fragment's own
            // lifecycle, so it follows each recreated view.
            viewLifecycleOwner.getLifecycle().addObserver(new KeyboardWatcherCleanup(watcher));
            // Start listening for layout changes only while both references are still alive
            View watchedView = watcher.viewRef.get();
            ViewTreeObserver.OnGlobalLayoutListener listener = watcher.listenerRef.get();
            if (watchedView != null && listener != null) {
                watchedView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        }
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(Dialog dialog, int style) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.setupDialog(dialog, style);
        // setOnKeyListener replaces any earlier key listener, and the dialog offers key events to
        // it before handling them itself.
        dialog.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * Holds no members and exists only as the static Companion instance.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultMarker) {
        }
    }
}
