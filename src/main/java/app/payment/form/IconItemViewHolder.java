/*
 * Binds a payment method item to a row that shows its title and an icon. The title is coloured
 * with the theme's default label colour, resolved for dark or light mode. The icon first shows a
 * drawable of the title's first letter while an image loads from the item's URL in a coroutine on
 * the loader's scope. The job is stored in the loader's jobs keyed by the icon view, and recycle
 * clears the bitmap and cancels loading for that view.
 */
package app.payment.form;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import app.checkout.CoroutineUtilsKt;
import app.image.ImageLoader;
import app.image.LoadImageCoroutine;
import app.payment.form.list.ItemViewHolder;

import io.primer.android.ColorData;
import io.primer.android.PrimerTheme;

import kotlin.text.StringsKt;

public class IconItemViewHolder extends ItemViewHolder<PaymentMethodItem> {
    public final ItemBinding binding;
    public final ImageLoader imageLoader;
    public final PrimerTheme theme;

    public IconItemViewHolder(ItemBinding binding, ImageLoader imageLoader, PrimerTheme theme) {
        super(binding.root);
        this.binding = binding;
        this.imageLoader = imageLoader;
        this.theme = theme;
    }

    @Override
    public void recycle() {
        // Drops the old bitmap before cancelling, so a reused row does not keep showing the
        // previous item's image.
        binding.icon.setImageBitmap(null);
        imageLoader.cancel(binding.icon);
    }

    @Override
    public void bind(PaymentMethodItem item) {
        TextView title = binding.title;
        title.setText(item.getTitle());
        ColorData textColor = theme.labelTheme.defaultColor;
        Context context = binding.root.getContext();
        title.setTextColor(textColor.resolve(context, theme.isDarkTheme));
        ImageLoader loader = imageLoader;
        String imageUrl = item.getImageUrl();
        Resources resources = binding.root.getResources();
        // The title's first letter is shown until the image has been loaded.
        String initial = String.valueOf(StringsKt.first(item.getTitle()));
        TextPlaceholderDrawable placeholder = new TextPlaceholderDrawable(resources, initial);
        ImageView icon = binding.icon;
        icon.setImageDrawable(placeholder);
        // Keying the job by the ImageView is what lets recycle cancel the load for this view
        // alone.
        loader.jobs.put(icon, CoroutineUtilsKt.launch(loader.scope, null, null,
                new LoadImageCoroutine(loader, imageUrl, icon), 3, null));
    }
}
