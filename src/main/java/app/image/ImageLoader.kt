package app.image

import android.widget.ImageView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Loads remote images into views on the main thread, one job per view. A failed load leaves the
 * view as it was (its placeholder).
 */
class ImageLoader(val okHttpClient: OkHttpClient) {

    @JvmField
    val jobs: MutableMap<ImageView, Job> = HashMap()

    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })

    /** Stops the view's pending load, if any. */
    fun cancel(imageView: ImageView) {
        jobs.remove(imageView)?.cancel()
    }

    /**
     * Called as a view's load ends. The entry is dropped once that job has completed; a newer load
     * registered for the view in the meantime keeps its entry.
     */
    fun onLoadFinished(imageView: ImageView) {
        scope.launch {
            if (jobs[imageView]?.isCompleted == true) jobs.remove(imageView)
        }
    }
}
