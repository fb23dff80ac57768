package com.core.uikit.effect.mp4

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * One disk cache for the network videos of the mp4 effects, shared by all players of the process
 * (a SimpleCache folder may be opened only once). Null when the folder can't be opened.
 */
@UnstableApi
object EffectVideoCache {
    private const val MAX_BYTES = 200L * 1024 * 1024

    @Volatile
    private var cache: Cache? = null

    @Synchronized
    fun getCache(context: Context): Cache? {
        cache?.let { return it }
        return try {
            val appContext = context.applicationContext ?: context
            SimpleCache(
                File(appContext.cacheDir, "effect_video"),
                LeastRecentlyUsedCacheEvictor(MAX_BYTES),
                StandaloneDatabaseProvider(appContext)
            ).also { cache = it }
        } catch (e: Exception) {
            null
        }
    }
}
