/*
 * Holds a value in memory, backed by JSON stored in a PrefsEditor under key. get decodes the
 * stored JSON the first time it is needed. refresh calls the subclass's fetch. A successful result
 * with non-null data is written to both the store and memory, while a failure or null data leaves
 * both unchanged and reports the current in-memory value.
 */
package cache2

import app.config3.LOGGER
import app.util.JsonUtils
import w3.PrefsEditor
import java.lang.reflect.Type

abstract class RefreshableCache<T>(
    private val key: String,
    private val store: PrefsEditor,
    private val type: Type
) : Refreshable<T> {

    /**
     * This stays null until get loads it or a refresh succeeds, so a refresh that fails before
     * either of those reports null.
     */
    private var value: T? = null

    private val label = javaClass.simpleName + "($key)"

    abstract fun fetch(callback: (success: Boolean, error: String, data: T?) -> Unit)

    override fun refresh(callback: ((T?) -> Unit)?) {
        fetch { success, error, data ->
            handleRefresh(callback, success, error, data)
        }
    }

    override fun get(): T {
        if (value == null) {
            LOGGER.info(label, "get :: invalidate from storage")
            // The store is read only while value is null, so a later store write reaches get only
            // through a successful refresh.
            value = JsonUtils.fromJson(store.getString(key), type)
        }
        return value as T
    }

    // Saves fresh data to the store; otherwise hands the cached value to the callback.
    private fun handleRefresh(callback: ((T?) -> Unit)?, success: Boolean, error: String, data: T?) {
        if (success) {
            if (data != null) {
                val json = JsonUtils.toJson(data)
                store.putString(key, json)
                LOGGER.debug(label, "refresh :: success : saved to $key, value = $json")
                callback?.invoke(data)
                // This is set after the callback runs, so a callback that calls get still sees the
                // previous value if one was already loaded.
                value = data
            } else {
                LOGGER.w(label, "refresh :: success : data is null, using cache(available=${value != null})")
                callback?.invoke(value)
            }
        } else {
            LOGGER.error(label, "refresh :: failed, using cache(available=${value != null}) : error = $error")
            callback?.invoke(value)
        }
    }
}
