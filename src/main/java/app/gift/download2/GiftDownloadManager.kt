/*
 * Exposes one shared GiftResDownloader and schedules delayed downloads by gift type through it.
 * scheduleDownload does nothing outside test mode and skips any giftId already seen. Otherwise it
 * calls downloadGiftResList after an RxJava delay.
 */
package app.gift.download2

import app.gift.download.GiftResCallback
import app.gift2.GiftResRepository
import app.log2.LogFacade
import app.log2.Logger
import com.core.common.utils.CommonUtils
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * @Feature 礼物下载管理类
 */
object GiftDownloadManager {

    val logger: Logger = LogFacade.createLogger("feature:gift-download")

    private val apiService: GiftResRepository = GiftResRepository()

    /**
     * Created once with the repository above, and its constructor already requests the full
     * resource list.
     */
    private val downloader: GiftResDownloader = GiftResDownloader(apiService)

    /** 已调度过的资源类型，避免重复调度 */
    private val pendingIds = ConcurrentHashMap.newKeySet<String>()

    fun getResDownloader(): GiftResCallback {
        return downloader
    }

    /**
     * 调度礼物资源下载（延迟 delaySeconds 后执行）
     *
     * @param delaySeconds 延迟秒数
     * @param giftId 资源类型（同一值只调度一次）
     */
    fun scheduleDownload(delaySeconds: Int, giftId: String?) {
        if (!CommonUtils.isTestMode()) {
            return
        }
        // A null giftId maps to a fixed key, so it is deduplicated too. Keys are never removed, so
        // each value is scheduled at most once per process.
        val key = giftId ?: "__null__"
        if (!pendingIds.add(key)) {
            return // 已调度过相同任务
        }
        Observable.just("")
            .delay(delaySeconds.toLong(), TimeUnit.SECONDS)
            .subscribe {
            downloader.downloadGiftResList(giftId)
        }
    }

}
