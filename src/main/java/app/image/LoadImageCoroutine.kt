/*
 * Loads one image URL into an ImageView as a coroutine body. The fetch and decode run in a flow,
 * and the resulting bitmap, which may be null, is set on the view; the loader is told the load
 * finished once the flow ends.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class LoadImageCoroutine(private val imageLoader: ImageLoader,
                         private val imageUrl: String,
                         private val imageView: ImageView) : suspend (CoroutineScope) -> Unit {

    private class LoadImageCompletion(private val imageLoader: ImageLoader,
                                      private val imageView: ImageView) {
        operator fun invoke() {
            imageLoader.onLoadFinished(imageView)
        }
    }

    private class ImageViewCollector(private val imageView: ImageView) : FlowCollector<Bitmap?> {
        override suspend fun emit(value: Bitmap?) {
            imageView.setImageBitmap(value)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream fetch and decode to IO, so setImageBitmap in the
        // collector runs in the calling context.
        val bitmapFlow: Flow<Bitmap?> = flow<Bitmap?> { FetchBitmapCoroutine(imageUrl, imageLoader)(this) }.flowOn(Dispatchers.IO)
        // onCompletion fires on a normal end, a failure or a cancellation, so onLoadFinished runs
        // for every collection that starts.
        val collectorFlow: Flow<Bitmap?> = bitmapFlow.onCompletion { LoadImageCompletion(imageLoader, imageView)() }
        collectorFlow.collect(ImageViewCollector(imageView))
    }
}
