/*
 * Fetches the gift resource list, caches it as JSON in a non-clearing store, and downloads each
 * resource's zip into the app's svga_res directory, then unzips it there. downloadGiftResList,
 * downloadResList and downloadSingleGiftRes all lead into downloadRes. downloadRes filters the
 * entries, builds DownloadTasks tagged with the resource id and runs them through a DownloadQueue.
 * When a download finishes, the zip is unzipped on a background thread behind a two-permit
 * semaphore, and a hash of the URL is stored under "gift_res_id"+id. Failures blank that entry.
 * isResCached compares the stored hash with the hash of the cached URL to decide whether a
 * download is due.
 */
package app.gift.download2

import android.text.TextUtils
import app.download.DownloadListener
import app.download.DownloadManager
import app.download.DownloadQueue
import app.download.DownloadTask
import app.gift.download.GiftResCallback
import app.gift2.GiftResRepository
import app.storage.StorageInitializer
import svga.SvgaResolver
import app.util.ZipUtils
import app.task.MainThread
import app.util.FileUtil
import app.util.JsonUtils
import text.StringUtils
import com.business.gift.download.bean.GiftResResponse
import com.core.common.bean.gift.Gift
import com.core.common.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Semaphore
import java.util.stream.Collectors

/**
 * @Feature 礼物下载接口实现
 */
class GiftResDownloader(private val apiService: GiftResRepository?) : GiftResCallback {

    private val tag: String = "GiftResDownloader"

    /**
     * Allows at most two unzipRes extractions at a time. The downloads themselves are not limited
     * by it.
     */
    private val downloadSemaphore: Semaphore = Semaphore(2)
    private val gson: Gson = Gson()

    /**
     * Requests the full list (null type) at construction and caches it under "gift_res_url", which
     * getCachedGiftResponse and findGiftRes read later. A failed request leaves any earlier cache
     * unchanged.
     */
    init {
        // 初始化时拉取礼物资源列表并缓存
        apiService?.getGiftRes(null) { isSuccess, resData ->
            if (isSuccess) {
                val cacheStorage = StorageInitializer.getNotClearCache()
                cacheStorage.put(
                    "gift_res_url",
                    JsonUtils.toJson(resData)
                )
            }
        }
    }

    /**从缓存获取礼物资源数据
     */
    fun getCachedGiftResponse(): GiftResResponse? {
        val cacheStorage = StorageInitializer.getNotClearCache()
        val jsonStr = cacheStorage.getString("gift_res_url", "")
        // Returns null both when nothing is cached and when parsing fails, so callers such as
        // downloadGiftResList treat a corrupt cache like an empty one and fetch again.
        if (StringUtils.isEmpty(jsonStr)) {
            return null
        }
        try {
            return gson.fromJson<GiftResResponse?>(
                jsonStr,
                object : TypeToken<GiftResResponse>() {
                }.type
            )
        } catch (e: Exception) {
            GiftDownloadManager.logger.error(tag, "getGiftResUrl parse error: " + e.message)
        }
        return null
    }

    /**
     * 返回当前礼物资源的存储目录
     *
     * @return 目录
     */
    private fun getGiftResDir(): String {
        // This is the directory name that isResReady later resolves through relative
        // "svga_res/..." file names, and it is where downloads and unzipped files both go.
        return CommonUtils.getAppContext().filesDir?.canonicalPath + File.separator + "svga_res"
    }

    /**
     * 资源 id 查找资源信息
     *
     * @param id 资源 id
     * @return 资源信息
     */
    fun findGiftRes(id: String?): GiftResResponse.GiftRes? {
        // Scans the cached list on every call and returns the first entry whose id equals the
        // argument. Returns null when there is no cache or no match.
        val response = getCachedGiftResponse()
        if (response != null) {
            val resUrlList = response.getResUrlList()
            if (resUrlList != null) {
                for (res in resUrlList) {
                    if (res.id == id) {
                        return res
                    }
                }
            }
        }
        return null
    }

    /**
     * 下载或解压失败清空id对应存储的hash值
     *
     * @param task DownloadTask
     */
    private fun clearResId(task: DownloadTask?, url: String?) {
        // The task tag holds the resource id set in downloadRes. Blanking its hash entry makes
        // isResCached report that resource as needing a download again.
        val resId = task?.getTag()
        StorageInitializer.getNotClearCache()
            .put("gift_res_id" + resId, "")
    }

    /**
     * 下载完成记录id最新hash
     *
     * @param task DownloadTask
     */
    fun saveResId(task: DownloadTask?) {
        // Stores the hash of the task URL, so a later isResCached call returns false while the
        // cached list still holds that same URL.
        val resId = task?.getTag()
        StorageInitializer.getNotClearCache().put(
            "gift_res_id" + resId,
            SvgaResolver.hashUrl(task?.getUrl())
        )
    }

    /**
     * 下载礼物资源并解压
     *
     * @param resList 资源列表
     */
    fun downloadResList(resList: List<GiftResResponse.GiftRes>?) {
        // Runs off the caller's thread. The migration finishes before downloadRes, because
        // isResCached reads hashes only from the non-clearing cache.
        MainThread.executeAsync {
            if (resList != null) {
                // 将旧缓存中记录的资源 hash 迁移到不清除的缓存
                val sCache = StorageInitializer.getCache()
                var url: String?
                for (resUrl in resList) {
                    val resWeb = "gift_res_id" + resUrl.getId()
                    // Moves a non-empty hash from the clearable cache into the non-clearing one
                    // and deletes the old key, so resources already installed are not downloaded
                    // again.
                    url = sCache.getString(resWeb)
                    if (url != null && url != "") {
                        StorageInitializer
                            .getNotClearCache().put(resWeb, url)
                        sCache.remove(resWeb)
                    }
                }
            }
            // 10 is the retry count handed to DownloadQueue.
            downloadRes(resList, 10)
        }
    }

    fun downloadGiftResList(type: String?) {
        GiftDownloadManager.logger.info(tag, "downGiftResList:: type = " + type)
        // Uses the cached list when present. Only a missing or unparsable cache triggers a request
        // by type.
        val cachedData = getCachedGiftResponse()
        if (cachedData == null) {
            if (apiService != null) {
                apiService.getGiftRes(type) { isSuccess, resData ->
                    if (isSuccess) {
                        GiftDownloadManager.logger.info(
                            tag,
                            "downGiftResList:: res list size=" + resData?.getResUrlList()?.size
                        )
                        // Only a null-type response is cached. Caching a typed response would
                        // replace the full list that findGiftRes searches.
                        if (type == null) {
                            val cacheStorage = StorageInitializer.getNotClearCache()
                            cacheStorage.put(
                                "gift_res_url",
                                JsonUtils.toJson(resData)
                            )
                        }
                        val list =
                            if (resData == null || resData.getResUrlList() == null) null else java.util.ArrayList(
                                resData.getResUrlList()
                            )
                        // Keeps entries whose gift_type equals type. With type null, only entries
                        // whose gift_type is null remain.
                        val result = if (list == null) null else ArrayList(
                            list.stream().filter { m -> m.gift_type == type }
                                .collect(Collectors.toList())
                        )
                        downloadResList(result)
                    } else {
                        GiftDownloadManager.logger.error(tag, "downGiftResList:: error")
                    }
                }
            }
        } else {
            GiftDownloadManager.logger.info(tag, "downGiftResList:: cache")
            // Applies the same type filter as the network path, but to the cached list.
            val response = getCachedGiftResponse()
            val list =
                if (response == null || response.getResUrlList() == null) null else java.util.ArrayList(
                    response.getResUrlList()
                )
            val resList = if (list == null) null else ArrayList(
                list.stream().filter { m -> m.gift_type == type }.collect(Collectors.toList())
            )
            downloadResList(resList)
        }
    }

    /**
     * 下载礼物资源并解压
     *
     * @param resList 资源列表
     * @param retryCount 重试次数
     * @param isDownload 立即执行下载
     * @param callback 下载结果回调
     */
    fun downloadRes(
        resList: List<GiftResResponse.GiftRes?>?,
        retryCount: Int,
        isDownload: Boolean = false,
        callback: ((String?, Boolean) -> Unit)? = null
    ) {
        GiftDownloadManager.logger.info(
            tag, "downloadRes:: list_size= " + resList?.size + ", retryCount="
                    + retryCount + ", forceDownload=" + isDownload
        )
        GiftDownloadManager.logger.info(
            tag,
            "downloadRes:: current thread=" + Thread.currentThread()
        )


        //更新的资源下载
        val list = if (resList == null) null else ArrayList(
            resList.stream()
                .filter { res -> !(res == null || res.getUrl() == null || !res.getUrl()!!.startsWith("https://") || !res.getUrl()!!.endsWith(".zip")) }
                .collect(
                    Collectors.toList()
                )
        )
        val tasks =
            if (list == null) null else ArrayList(list.stream().filter { res -> isResCached(res!!.getId()) || isDownload }
                .map { res ->
                    DownloadManager.getInstance().newTask(res!!.getUrl())
                        .setPath(getGiftResDir(), true).setTag(res.getId())
                }.collect(
                    Collectors.toList()
                ))

        // With no tasks, this returns before any listener exists, so callback is never invoked.
        if (tasks == null || tasks.isEmpty()) {
            GiftDownloadManager.logger.info(tag, "downloadRes:: task is null")
            return
        }
        GiftDownloadManager.logger.info(tag, "downloadRes:: tasks_size=" + tasks.size)

        val queue = DownloadQueue(object : DownloadListenerAdapter() {

            // The transfer counts as successful only if the file exists at the directory plus the
            // task's file name. A missing file is handled like a failure.
            override fun onCompleted(task: DownloadTask?) {
                GiftDownloadManager.logger.info(tag, "downloadRes:: completed task=" + task?.getUrl())

                val targetFile = getGiftResDir() + File.separator + task?.getFileName()
                if (!File(targetFile).exists()) {
                    GiftDownloadManager.logger.error(
                        tag,
                        "downloadRes:: completed:: download error code = ${task?.getStatus()},msg=${task?.getError()?.message} url=${task?.getUrl()}"
                    )
                    clearResId(task, task?.getError()?.message)
                    callback?.invoke(task?.getTag().toString(), false)
                } else {
                    //解压
                    MainThread.executeAsync {
                        // Unzipping runs off the listener thread. The zip is deleted after
                        // unzipRes returns, whatever the result.
                        unzipRes(targetFile, task, callback)
                        //删除压缩包文件
                        FileUtil.deleteFile(targetFile)
                    }
                }

            }

            override fun onFailed(task: DownloadTask?, exception: Throwable?) {
                GiftDownloadManager.logger.error(tag, "downloadRes::  error msg=${exception?.message}")
                // Reports failure under the id tag and blanks the stored hash, so the next call
                // retries the resource.
                callback?.invoke(task?.getTag().toString(), false)
                clearResId(task, "download error msg=${exception?.message}")
            }
        })
        // The retry count is set and all tasks are added before start.
        queue.setRetryCount(retryCount)
        queue.addTasks(tasks)
        queue.start()
    }

    /**
     * 解压礼物资源
     */
    private fun unzipRes(targetFile: String, task: DownloadTask?, callback: ((String?, Boolean) -> Unit)?) {
        // Blocks until one of the two permits is free. The finally block releases it even when
        // unzipping throws.
        downloadSemaphore.acquire()
        try {
            val zipFile = FileInputStream(targetFile)
            // The result is a pair: first is the success flag, and second is the message logged on
            // failure.
            val result = ZipUtils.unzip(zipFile, getGiftResDir())
            if (result.first) {
                // The hash is saved only after a successful unzip, so a failed extraction leaves
                // the resource due for download.
                GiftDownloadManager.logger.info(tag, "downloadRes:: unzip success url=${task?.getUrl()}")
                //下载解压完成记录id最新hash
                saveResId(task)
                callback?.invoke(task?.getTag().toString(), true)
            } else {
                GiftDownloadManager.logger.error(
                    tag, "downloadRes:: unzip error msg-=${result.second} url=${task?.getUrl()}"
                )
                clearResId(task, "unzip error msg=${result.second}")
                callback?.invoke(task?.getTag().toString(), false)
            }
        } catch (e: Exception) {
            // Any exception, from opening the file or from unzipping, is handled like an unzip
            // failure.
            GiftDownloadManager.logger.error(
                tag, "downloadRes:: unzip error msg=${e.message} url=${task?.getUrl()}"
            )
            clearResId(task, "unzip error msg=${e.message}")
            callback?.invoke(task?.getTag().toString(), false)
        } finally {
            downloadSemaphore.release()
        }

    }

    /**
     * Gives empty bodies to the other listener callbacks, so the anonymous listener in downloadRes
     * overrides only completion and failure.
     */
    abstract class DownloadListenerAdapter() : DownloadListener() {
        override fun onWaiting(task: DownloadTask?, type: Int, code: Int) {
        }

        override fun onProgress(task: DownloadTask?, type: Int, size: Int) {
        }

        override fun onPaused(task: DownloadTask?, type: Int, code: Int) {
        }

        override fun onRemoved(task: DownloadTask?) {
        }
    }


    /**
     * Returns true when a download is needed, meaning the stored hash for id differs from the hash
     * of its URL in the cached list. An empty id returns false. For example, right after saveResId
     * for the same URL it returns false, and once the cached URL changes it returns true.
     */
    override fun isResCached(id: String?): Boolean {
        if (TextUtils.isEmpty(id)) return false
        val res = findGiftRes(id)
        val url = res?.url
        val hash = SvgaResolver.hashUrl(url)
        val storage = StorageInitializer.getNotClearCache()
        val currentHash = storage.getString("gift_res_id" + id)
        val isSame = currentHash == hash
        if (!isSame) {
            GiftDownloadManager.logger.info(tag, "needDownloadGiftRes:: id = " + id + ", url= " + url)
        }
        return !isSame
    }

    override fun downloadSingleGiftRes(id: String, isDownload: Boolean, callback: ((Boolean) -> Unit)?) {
        // Does nothing unless test mode is on.
        if (!CommonUtils.isTestMode()) {
            return
        }
        GiftDownloadManager.logger.info(tag, "downSingleGiftRes:: ")
        // Checks the cached list first. Only a miss requests that single id from the repository.
        val res = findGiftRes(id)
        if (res == null) {
            if (apiService != null) {
                apiService.getGiftResWithIds(listOf(id)) { isSuccess, listRsp ->
                    if (isSuccess) {
                        GiftDownloadManager.logger.info(
                            tag,
                            "downSingleGiftRes:: res list size=" + (listRsp?.getResUrlList()?.size)
                        )
                        // If the response lacks the id, res is null. downloadRes then drops it and
                        // returns early, so the callback is not invoked.
                        var res = listRsp?.getResUrlList()?.find { res -> res.id == id }
                        // downloadRes runs on a background thread.
                        MainThread.executeAsync {
                            downloadRes(
                                listOf(res),
                                10,
                                isDownload
                            ) { resId, isSuccess ->
                                if (resId == id) {
                                    // Only results whose tag equals the requested id reach the
                                    // callback.
                                    callback?.invoke(isSuccess)
                                }
                            }
                        }
                    } else {
                        GiftDownloadManager.logger.error(tag, "downSingleGiftRes:: error")
                    }
                }
            }
        } else {
            MainThread.executeAsync {
                downloadRes(listOf(res), 10, isDownload) { resId, isSuccess ->
                    if (resId == id) {
                        callback?.invoke(isSuccess)
                    }
                }
            }
        }
    }

    /**
     * Checks local files only, not the stored hash.
     */
    override fun isResReady(id: String?, giftType: Int?): Boolean {
        if (id == null) {
            return false
        }
        // 检查本地SVGA或MP4资源
        val svgaPath = run {
            // Avatar gifts use the "avatar_gift_id_" prefix. For example, id "7" of any other type
            // resolves "svga_res/gift_id_7.svga".
            val fileName = when (giftType) {
                Gift.Companion.getAvatarType() -> "svga_res/avatar_gift_id_${id}.svga"
                else -> "svga_res/gift_id_${id}.svga"
            }
            SvgaResolver.resolve(
                CommonUtils.getAppContext(),
                fileName
            )
        }
        val mp4Path = run {
            val fileName = when (giftType) {
                Gift.Companion.getAvatarType() -> "svga_res/avatar_gift_id_${id}.mp4"
                else -> "svga_res/gift_id_${id}.mp4"
            }
            SvgaResolver.resolve(
                CommonUtils.getAppContext(),
                fileName
            )
        }

        // The resource counts as ready when either the SVGA or the MP4 path resolves to a
        // non-empty value.
        return !StringUtils.isEmpty(svgaPath) || !StringUtils.isEmpty(mp4Path)
    }
}
