package storage

import app.storage.StorageInitializer
import app.util.JsonUtils
import com.quararo.moment.data.PublishStorageBean

/**
 * The moment draft (text, picked pictures, video path) kept between visits of the publish page.
 */
object PublishStorage {
    private const val KEY = "moment_publish_draft"

    fun save(bean: PublishStorageBean?) {
        StorageInitializer.cache.putString(KEY, bean?.let { JsonUtils.toJson(it) })
    }

    fun load(): PublishStorageBean? =
        JsonUtils.fromJson(StorageInitializer.cache.getString(KEY), PublishStorageBean::class.java)

    fun clear() {
        StorageInitializer.cache.remove(KEY)
    }
}
