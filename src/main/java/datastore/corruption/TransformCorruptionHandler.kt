package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.handler.DataCorruptionHandler

/**
 * A handler that transforms the CorruptionException into your data type.
 */
class TransformCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : DataCorruptionHandler<T> {
    /**
     * Whatever produceNewData returns becomes the data; if it throws, that exception propagates
     * instead.
     */
    override suspend fun handleCorruption(e: CorruptionException): T {
        return produceNewData(e)
    }
}
