package app.data.datasource

import kotlinx.coroutines.flow.Flow

/** A cache that keeps what is written ([A]) and gives back what it holds ([B]). */
interface BaseCacheDataSource<A, B> {

    /** Replaces what the cache holds with [input]. */
    fun writeEvents(input: A)

    /** What the cache holds, read when collected. */
    fun get(): Flow<B>
}
