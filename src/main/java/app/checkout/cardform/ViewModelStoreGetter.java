/*
 * Supplies the host activity's ViewModelStore, so a view model created through it lives as long as
 * the activity and is shared by its fragments.
 */
package app.checkout.cardform;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        // Throws if the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }

    public ViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
