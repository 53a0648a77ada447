/*
 * Stores analytics event lists as one JSON value in a single named file and reads them back as a
 * flow. Writes go through writeEvents; get reads the file fresh on each collection and emits at
 * most one decoded list.
 */
package app.analytics.datasource

import app.data.datasource.BaseCacheDataSource
import io.primer.android.analytics.data.models.BaseAnalyticsEventRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.storage.LocalFileStore

/**
 * Analytics data source backed by a file.
 *
 * @param fileProvider the [LocalFileStore] for operations on file.
 * @param json used to serialize/deserialize data.
 */
internal class FileAnalyticsDataSource(
    private val fileProvider: LocalFileStore,
    private val json: Json
) : BaseCacheDataSource<List<BaseAnalyticsEventRequest>, List<BaseAnalyticsEventRequest>> {

    /**
     * Locks on this instance so concurrent writes cannot interleave; get takes no lock.
     */
    @Synchronized
    override fun writeEvents(input: List<BaseAnalyticsEventRequest>) {
        fileProvider.getOrCreateFile(FILENAME).outputStream().use {
            it.write(json.encodeToString(input).toByteArray())
            it.flush()
        }
    }

    override fun get(): Flow<List<BaseAnalyticsEventRequest>> {
        return flow {
            val fileData = fileProvider.getOrCreateFile(FILENAME)
                .inputStream().bufferedReader().use { it.readLines() }.joinToString()

            // A new or empty file gives blank text, so the flow completes without emitting;
            // malformed JSON makes decoding throw to the collector.
            if (fileData.isNotBlank()) {
                emit(json.decodeFromString<List<BaseAnalyticsEventRequest>>(fileData))
            }
        }
    }

    /**
     * Object containing static properties for [FileAnalyticsDataSource]
     */
    private companion object {

        /**
         * Shared by writeEvents and get so both address the same file.
         */
        const val FILENAME = "analytics-events"
    }
}
