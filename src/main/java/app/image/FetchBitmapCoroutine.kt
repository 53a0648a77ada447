package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.primer.android.http.HttpCallback as OkHttpCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedInputStream

class FetchBitmapCoroutine(private val url: String,
                           private val imageLoader: ImageLoader) {

    /**
     * Suspends until the HTTP response arrives, then emits a single bitmap, or null, into the
     * collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Bitmap?>) {
        val request = Request.Builder().url(url).get().build()
        val call = imageLoader.okHttpClient.newCall(request)
        // The callback resumes the continuation and also cancels the call when the coroutine is cancelled
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = OkHttpCallback(continuation, call)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }

        // Decoding runs wherever the caller collects. LoadImageCoroutine puts it on IO through
        // flowOn. The result is null when the stream is not a decodable image. The response is
        // closed once decoded, which frees its connection.
        val bitmap: Bitmap? = response.use { BitmapFactory.decodeStream(BufferedInputStream(it.body?.byteStream())) }
        collector.emit(bitmap)
    }
}
