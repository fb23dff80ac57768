/*
 * Prepares the gift feature: keeps a weak reference to an application-level context, moves any
 * saved gift resource URL from the ordinary cache into the store that is not cleared, then
 * schedules the gift resource download with the caller's token.
 */
package app.gift

import android.app.Application
import android.content.Context
import app.gift.download2.GiftDownloadManager
import app.log2.LogFacade
import app.log2.Logger
import app.storage.StorageInitializer
import java.lang.ref.WeakReference

/**
 * 礼物功能管理器
 */
object GiftManager {

    @JvmField
    val logger: Logger = LogFacade.createLogger("feature:gift")
    private val logTag = GiftManager::class.java.simpleName

    @JvmField
    var appContext: WeakReference<Context>? = null

    fun getLogger(): Logger = logger

    // ==================== 初始化 ====================

    /**
     * 初始化礼物功能
     * @param context 应用上下文
     */
    fun initialize(context: Context, token: String?) {
        logger.i(logTag, "initialize ::")

        // An Activity or other context passed in is swapped for its application context, so the
        // stored reference does not point at a screen.
        appContext = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }

        // 获取当前礼物资源URL，存在时移入不清除的存储
        val currentGiftUrl = StorageInitializer.cache.getString("gift_res_url", "")
        // The URL is written to the kept store before it is removed from the cache, so between the
        // two calls it is held in at least one store.
        if (currentGiftUrl != "") {
            StorageInitializer.notClearCache.putString("gift_res_url", currentGiftUrl)
            StorageInitializer.cache.remove("gift_res_url")
        }

        // 下载礼物资源
        GiftDownloadManager.scheduleDownload(3, token)
    }
}
