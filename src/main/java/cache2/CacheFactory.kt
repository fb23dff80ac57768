/*
 * Builds a Refreshable cache whose fetch step is a function supplied by the caller. create wraps
 * that function in CallbackCache, and each refresh passes it the completion callback from
 * RefreshableCache.
 */
package cache2

import w3.PrefsEditor
import java.lang.reflect.Type

object CacheFactory {
    fun <T> create(
        key: String,
        storage: PrefsEditor,
        classOfT: Class<T>,
        onChange: ((success: Boolean, error: String, data: T?) -> Unit) -> Unit
    ): Refreshable<T> {
        return CallbackCache(key, storage, classOfT, onChange)
    }

    private class CallbackCache<T>(
        key: String,
        store: PrefsEditor,
        type: Type,
        private val callProvider: ((success: Boolean, error: String, data: T?) -> Unit) -> Unit
    ) : RefreshableCache<T>(key, store, type) {
        override fun fetch(callback: (success: Boolean, error: String, data: T?) -> Unit) {
            // The provider has to invoke the callback, because refresh only updates the cache and
            // notifies its caller from inside it.
            callProvider.invoke(callback)
        }
    }
}
