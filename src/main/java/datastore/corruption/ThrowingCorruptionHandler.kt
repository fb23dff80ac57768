/*
 * Implements DataCorruptionHandler by rethrowing each CorruptionException it receives, so it never
 * produces a replacement value.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import datastore.handler.DataCorruptionHandler

/** Simplest handler: rethrows the CorruptionException. */
class ThrowingCorruptionHandler<T> : DataCorruptionHandler<T> {
    override suspend fun handleCorruption(e: CorruptionException): T {
        throw e
    }
}
