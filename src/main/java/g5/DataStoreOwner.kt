package g5

import app.store.DataStore

/**
 * Holder of the shared DataStore (current and previous page titles, H5 urls); updateDataStore edits it in place.
 */
interface DataStoreOwner {
    fun updateDataStore(update: DataStore.() -> Unit)
}
