package datastore.handler

import androidx.datastore.core.CorruptionException

/**
 * What a data store does when its file cannot be read: return data to use instead, or rethrow.
 */
interface DataCorruptionHandler<T> {
    suspend fun handleCorruption(e: CorruptionException): T
}
