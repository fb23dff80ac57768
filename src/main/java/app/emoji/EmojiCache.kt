/*
 * Keeps the app's emoji state in one process-wide object: tab lists, per-scene emoji data, a key
 * index for the default tab and two recently-used caches of seven entries each. downloadEmojiList
 * fetches and persists the tab list. The tab named default_emoji then has its zip pack downloaded
 * and unzipped into files storage, and its per-emoji data is fetched and merged with those files.
 * Every other tab only has its data fetched into emojisBySceneId. Failed pack downloads are
 * retried after a delay from one shared budget, and recent emojis are written to persistent
 * storage on each save and restored when the object is first used.
 */
package app.emoji

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LruCache
import app.api.EmojiApi
import app.fragment2.EmojiResDownloader
import app.fragment2.ZipFileWriter
import app.image.FileUtils
import app.log2.LogFacade
import network.RetrofitClient
import app.refresh.RefreshLogHolder
import app.storage.StorageInitializer
import app.task.MainThread
import com.core.common.utils.CommonUtils
import com.core.uikit.emoji.bean.EmojiCustom
import com.core.uikit.emoji.bean.EmojiDownloadRes
import com.core.uikit.emoji.bean.EmojiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 表情缓存管理，管理表情列表、最近使用、下载等
 */
object EmojiCache {
    private val logTag: String = EmojiCache::class.java.simpleName

    /**
     * Scene id that handleSingleResponse treats as the default tab; it starts as "1" and is
     * replaced by the id of the tab named default_emoji when the tab list arrives.
     */
    var defaultTabId: String? = "1"
    /**
     * Default-tab emojis built from the unzipped files and set only by handleSingleResponse;
     * hasCustomEmojis tests it for null.
     */
    var customEmojis: ArrayList<EmojiCustom>? = null

    /**
     * Canonical path of the app's files directory, read once when the object is created;
     * getEmojiResPath builds every pack directory under it.
     */
    private val cacheDir = CommonUtils.getAppContext().filesDir?.canonicalPath
    /**
     * Retry budget shared by every tab. retryDownload takes one unit per attempt and nothing here
     * adds any back, so after three retries in total scheduleRetry stops posting.
     */
    private var retryCount = 3
    /**
     * Delay in milliseconds before a scheduled retry, so 15000 waits 15 seconds.
     */
    private var timeoutMs = 15000
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newFixedThreadPool(20)
    /**
     * Per-emoji data of non-default tabs keyed by scene id, filled by handleSingleResponse and
     * read by getEmojisForScene and getLoadedEmojiTabs.
     */
    val emojisBySceneId = HashMap<String?, ArrayList<EmojiCustom>>()
    /**
     * Default-tab emojis keyed by their key, filled only when the default scene's data is merged
     * with local files.
     */
    val emojiByKey = HashMap<String?, EmojiCustom>()
    /**
     * Recent previews capped at seven. LruCache evicts the least recently used entry when an
     * eighth key is put, and its snapshot lists entries from least to most recent.
     */
    private val emojiCache = LruCache<String, EmojiCustom>(7)
    /**
     * Recent ids, also capped at seven, each stored with itself as both key and value.
     */
    private val latelyEmojiIds = LruCache<String, String>(7)

    /**
     * Runs on first access of the object. A parse error in the preview restore can leave the
     * entries added before the failure in place, and the id fallback then adds to them.
     */
    init {
        // 如果预览缓存恢复失败，回退到 ID 列表缓存
        val loadRemoteLatelyEmoji = restoreLatelyEmojis()
        RefreshLogHolder.getLogger().info(logTag, "init loadRemoteLatelyEmoji = $loadRemoteLatelyEmoji")
        if (!loadRemoteLatelyEmoji) {
            restoreLatelyEmojiIds()
        }
    }


    // ═══ 资源下载 ═══

    // region Download Callbacks

    /**
     * 表情资源文件下载回调
     */
    private class ResDownloadCallback(
        private val url: String?,
        private val resKey: String,
        private val tab: EmojiDownloadRes.EmojiTab?,
        private val emojiId: String?,
        private val callback: ZipFileWriter.ZipWriteCallback?
    ) : Callback<ResponseBody> {

        /**
         * A transport failure, an HTTP error or a failed unzip marks the pack failed and schedules
         * a retry.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            RefreshLogHolder.getLogger().info(logTag, " onFailure :: downLoadEmoticonResFiles error url = $url  message = " + t.message)
            EmojiResDownloader.setResStatus(resKey, EmojiResDownloader.STATE_FAILED)
            scheduleRetry(tab)
        }

        /**
         * A successful status hands the body to saveResponseBody through MainThread.executeAsync.
         * Any other status is treated like onFailure: the pack is marked failed and a retry is
         * scheduled.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                MainThread.executeAsync {
                    saveResponseBody(url, response, emojiId, resKey, callback, tab)
                }
            } else {
                RefreshLogHolder.getLogger().info(logTag, " onResponse :: error = ${response.errorBody()}")
                EmojiResDownloader.setResStatus(resKey, EmojiResDownloader.STATE_FAILED)
                scheduleRetry(tab)
            }
        }

        /**
         * 将下载的 ResponseBody 解压写入本地目录
         */
        private fun saveResponseBody(
            url: String?,
            response: Response<ResponseBody>,
            emojiId: String?,
            emojiResKey: String,
            callback: ZipFileWriter.ZipWriteCallback?,
            tab: EmojiDownloadRes.EmojiTab?
        ) {
            RefreshLogHolder.getLogger().info(logTag, " onResponse :: 表情包资源下载成功，url = $url ${Thread.currentThread().name}")
            val body = response.body()
            val path = getEmojiResPath(emojiId)
            RefreshLogHolder.getLogger().info(logTag, " onResponse :: 删除本地原有文件，path = $path")
            // The pack directory is deleted before unzipping, so only the new pack's files remain
            // for loadLocalEmojis to scan.
            FileUtils.deleteDirectory(path)
            ZipFileWriter.writeZipToFileAsync(body?.byteStream(), path, ResZipWriteCallback(url, emojiResKey, emojiId, callback, tab))
        }

        /**
         * Receives the outcome of unzipping one pack. Success and failure both set the pack status
         * under resKey, and failure also schedules a retry of the same tab.
         */
        private class ResZipWriteCallback(
            private val url: String?,
            private val resKey: String,
            private val emojiId: String?,
            private val callback: ZipFileWriter.ZipWriteCallback?,
            private val tab: EmojiDownloadRes.EmojiTab?
        ) : ZipFileWriter.ZipWriteCallback {
            override fun onStart() {
                RefreshLogHolder.getLogger().info(logTag, "  ZipWriteCallBack -> onStart :: url = $url")
            }

            override fun onSuccess() {
                RefreshLogHolder.getLogger().info(logTag, " ZipWriteCallBack -> onSuccess :: url = $url ${Thread.currentThread().name}")
                // Stores the resource name taken from the url under resKey and marks the pack done
                // before fetching emoji data. Fetching after unzipping means handleSingleResponse
                // finds the files on disk.
                StorageInitializer.getNotClearCache().putString(resKey, EmojiResDownloader.extractResName(url))
                EmojiResDownloader.setResStatus(resKey, EmojiResDownloader.STATE_DONE)
                downloadSingleEmoji(emojiId)
                callback?.onSuccess()
            }

            override fun onFailure(reason: String?) {
                EmojiResDownloader.setResStatus(resKey, EmojiResDownloader.STATE_FAILED)
                scheduleRetry(tab)
                RefreshLogHolder.getLogger().info(logTag, " ZipWriteCallBack -> onFailure :: url = $url")
            }

            override fun onFinish() {
                RefreshLogHolder.getLogger().info(logTag, " ZipWriteCallBack -> onEnd :: url = $url")
            }
        }
    }
    // endregion

    // region Single Resource Callback
    /**
     * 单个表情资源数据回调
     */
    private class SingleResCallback : Callback<EmojiResponse> {

        /**
         * Non-success statuses and transport failures are only logged; the per-emoji data has no
         * retry.
         */
        override fun onResponse(call: Call<EmojiResponse>, response: Response<EmojiResponse>) {
            if (response.isSuccessful) {
                MainThread.executeAsync { handleSingleResponse(response) }
            } else {
                RefreshLogHolder.getLogger().info(logTag, " downSingleEmoticonRes :: onResponse :: error = ${response.errorBody()}")
            }
        }

        override fun onFailure(call: Call<EmojiResponse>, t: Throwable) {
            RefreshLogHolder.getLogger().info(logTag, " downSingleEmoticonRes:: onFailure :: message = " + t.message)
        }

        /**
         * 处理单个资源数据响应
         */
        private fun handleSingleResponse(response: Response<EmojiResponse>) {
            RefreshLogHolder.getLogger().info(logTag, " downSingleEmoticonRes:: isSuccessful :: ${Thread.currentThread().name}")
            val model = response.body()
            val emojiResData = model?.data
            if (emojiResData.isNullOrEmpty()) {
                return
            }
            // The scene id comes from the first item, so the whole response is filed under that
            // one scene. For the default scene, remote items pair with local emojis by position in
            // file-name order. With 3 remote and 2 local, only the first 2 get gif and png values.
            // With 2 remote and 3 local, the third keeps its old values but still lands in
            // customEmojis.
            val sceneId = emojiResData[0].scene_id
            if (defaultTabId == sceneId) {
                val localList = loadLocalEmojis(sceneId)
                val jsonArray = JSONArray()
                // When no pack files are on disk, nothing is indexed, stored or assigned to
                // customEmojis.
                if (localList.isNotEmpty()) {
                    for (i in emojiResData.indices) {
                        if (i >= localList.size) break
                        val bean = localList[i]
                        bean.gif = emojiResData[i].gif
                        bean.png = emojiResData[i].png
                        emojiByKey[bean.key] = bean
                        // Each merged emoji's toString() becomes one element of the list persisted
                        // under pref_emoji_list.
                        jsonArray.put(bean.toString())
                    }
                    customEmojis = localList
                    StorageInitializer.getNotClearCache().putString("pref_emoji_list", jsonArray.toString())
                }
            } else {
                // The remote list is stored as received and replaces any earlier list for the same
                // scene.
                emojisBySceneId[sceneId] = emojiResData
            }
        }
    }
    // endregion

    // region Emoji List Callback

    /**
     * 表情 Tab 列表回调
     */
    private class EmojiResListCallback : Callback<EmojiDownloadRes> {

        override fun onResponse(call: Call<EmojiDownloadRes>, response: Response<EmojiDownloadRes>) {
            if (response.isSuccessful) {
                MainThread.executeAsync { handleResListResponse(response) }
            } else {
                RefreshLogHolder.getLogger().info(logTag, " downloadGiftRes :: onResponse :: error = " + response.errorBody()?.string())
            }
        }

        override fun onFailure(call: Call<EmojiDownloadRes>, t: Throwable) {
            RefreshLogHolder.getLogger().info(logTag, " downloadEmoticonRes:: onFailure :: message = " + t.message)
        }

        /**
         * 处理表情列表响应：缓存结果并分发 tab（default 立即下载，其余获取数据）
         */
        private fun handleResListResponse(response: Response<EmojiDownloadRes>) {
            RefreshLogHolder.getLogger().info(logTag, " downloadEmoticonRes:: isSuccessful :: ")
            val model = response.body()
            // A null body or an empty tab list returns before anything is stored, so any list
            // persisted earlier under emoticon_res_url stays. Otherwise the whole response is
            // stored as JSON for getLoadedEmojiTabs to read back.
            if (model == null) {
                return
            }
            val effects = model.data
            if (effects.isNullOrEmpty()) return
            StorageInitializer.getNotClearCache().putString("emoticon_res_url", Gson().toJson(model))
            for (tab in model.data ?: emptyList()) {
                // Tabs without an id are skipped. If several tabs are named default_emoji, each
                // gets its pack downloaded and the last one processed ends up as defaultTabId.
                if (tab.id.isNullOrEmpty()) continue
                RefreshLogHolder.getLogger().info(logTag, " downloadEmoticonRes:: isSuccessful :: giftEffect.id -> ${tab.id}")
                val isDefault = tab.name == "default_emoji"
                if (isDefault) {
                    defaultTabId = tab.id
                    downloadEmojiRes(tab)
                } else {
                    downloadSingleEmoji(tab.id)
                }
            }
        }
    }
    // endregion

    // region Shared Entry Points

    /**
     * 下载表情资源（更新+缓存）；回调在下载完成后执行
     */
    fun downloadEmojiRes(tab: EmojiDownloadRes.EmojiTab?, callback: ZipFileWriter.ZipWriteCallback? = null) {
        val emojiId = tab?.id
        val url = tab?.url
        // The key embeds the tab id, so tab id 5 gives emoticon_res_id_5, and a null tab gives
        // emoticon_res_id_null.
        val resKey = "emoticon_res_id_$emojiId"
        EmojiResDownloader.downloadEmojiRes(executor, "emoticon_res_id_", tab, ResDownloadCallback(url, resKey, tab, emojiId, callback))
    }

    /**
     * 下载单个表情数据
     */
    fun downloadSingleEmoji(emojiId: String?) {
        // Null or empty ids are dropped before any request.
        if (TextUtils.isEmpty(emojiId)) return
        RetrofitClient.getService(EmojiApi::class.java).fetchSingleEmoji(emojiId).enqueue(SingleResCallback())
    }

    /**
     * 下载表情 Tab 列表
     */
    fun downloadEmojiList() {
        RefreshLogHolder.getLogger().info(logTag, " downloadEmoticonRes:: ")
        RetrofitClient.getService(EmojiApi::class.java).fetchEmojiTabs().enqueue(EmojiResListCallback())
    }

    /**
     * 调度重试下载
     */
    fun scheduleRetry(tab: EmojiDownloadRes.EmojiTab?) {
        if (retryCount > 0) {
            // Posts retryDownload to the main looper after timeoutMs, and only while the shared
            // budget is above zero.
            mainHandler.postDelayed({ retryDownload(tab) }, timeoutMs.toLong())
        }
    }

    private fun retryDownload(tab: EmojiDownloadRes.EmojiTab?) {
        RefreshLogHolder.getLogger().info(logTag, " downloadRetry :: giftRes = $tab ")
        // A null tab neither retries nor uses up the budget. Otherwise one unit is taken before
        // downloading again, and a new failure schedules the next attempt.
        if (tab != null) {
            retryCount--
            downloadEmojiRes(tab)
        }
    }
    // endregion

    // region Emoji Preview Cache

    /**
     * 恢复表情 ID + 预览缓存
     */
    fun restoreLatelyEmojis(): Boolean {
        // Reads the array written by saveLatelyEmojis and parses each element into an EmojiCustom
        // with Gson. Each one goes into both recent caches in stored order, which rebuilds the
        // least-to-most-recent order. A parse error, or a null key that LruCache.put rejects,
        // returns false.
        val jsonStr = StorageInitializer.getNotClearCache().getString("lately_emoji_preview", "")
        RefreshLogHolder.getLogger().info(logTag, "getDownloadRes key = lately_emoji_preview value = $jsonStr")
        if (TextUtils.isEmpty(jsonStr)) {
            return false
        }
        return try {
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getString(i)
                val bean = Gson().fromJson(json, EmojiCustom::class.java)
                emojiCache.put(bean.key, bean)
                latelyEmojiIds.put(bean.key, bean.key)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 保存表情预览列表缓存
     */
    @JvmStatic
    fun saveLatelyEmojis(emoji: EmojiCustom) {
        // Putting an existing key moves it to most recent. The whole stored array is then
        // rewritten from the snapshot, oldest first. Only the preview cache changes here, not the
        // id cache, and each element is toString(), which restoreLatelyEmojis parses with Gson, so
        // the two formats must match.
        emojiCache.put(emoji.key, emoji)
        val snapshot: Map<String?, EmojiCustom?> = emojiCache.snapshot()
        val jsonArray = JSONArray()
        for (key in snapshot.keys) {
            if (snapshot[key] != null) {
                jsonArray.put(snapshot[key]!!.toString())
            }
        }
        StorageInitializer.getNotClearCache().putString("lately_emoji_preview", jsonArray.toString())
    }

    /**
     * 恢复表情 ID 缓存
     */
    fun restoreLatelyEmojiIds(): Boolean {
        // Reads the plain id array written by saveLatelyEmojiId. Each id becomes both key and
        // value, and ids later in the array count as more recent.
        val arrayString = StorageInitializer.getNotClearCache().getString("lately_emoji", "")
        RefreshLogHolder.getLogger().info(logTag, "init arrayString = $arrayString")
        if (TextUtils.isEmpty(arrayString)) {
            return false
        }
        return try {
            val arrayJson = JSONArray(arrayString)
            RefreshLogHolder.getLogger().info(logTag, "init arrayJson = $arrayJson")
            if (arrayJson.length() > 0) {
                for (i in 0 until arrayJson.length()) {
                    latelyEmojiIds.put(arrayJson.getString(i), arrayJson.getString(i))
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 保存表情 ID 缓存
     */
    @JvmStatic
    fun saveLatelyEmojiId(emojiId: String?) {
        if (emojiId.isNullOrEmpty()) return
        // Saving an id that is already stored moves it to most recent instead of adding a
        // duplicate. With seven ids stored, a new id evicts the oldest.
        latelyEmojiIds.put(emojiId, emojiId)
        val snapshot = latelyEmojiIds.snapshot()
        val jsonArray = JSONArray()
        for (key in snapshot.keys) {
            if (snapshot[key] != null) {
                jsonArray.put(snapshot[key])
            }
        }
        StorageInitializer.getNotClearCache().putString("lately_emoji", jsonArray.toString())
    }
    // endregion

    // region Queries

    // ═══ 查询 ═══

    /**
     * 按场景ID查找表情列表
     */
    @JvmStatic
    fun getEmojisForScene(sceneId: String?): ArrayList<EmojiCustom>? {
        return emojisBySceneId[sceneId]
    }

    /**
     * 按 key 查找表情
     */
    @JvmStatic
    fun findEmoji(key: String): EmojiCustom? = emojiByKey[key]

    /**
     * 为文本添加方括号
     */
    @JvmStatic
    fun wrapWithBrackets(text: String?): String = if (TextUtils.isEmpty(text)) "" else "[$text]"

    /**
     * 获取已有表情数据的 Tab（跳过默认 Tab），没有数据的 Tab 会触发下载
     */
    @JvmStatic
    fun getLoadedEmojiTabs(): ArrayList<EmojiDownloadRes.EmojiTab> {
        // Returns only non-default tabs whose data is already in emojisBySceneId. Each other tab
        // starts an asynchronous fetch, so it appears in the result of a later call once its
        // response has arrived. An empty or unparsable stored list gives an empty result.
        val list = ArrayList<EmojiDownloadRes.EmojiTab>()
        val data = loadEmojiResFromPrefs("emoticon_res_url")?.data
        if (!data.isNullOrEmpty()) {
            for (tab in data) {
                if (tab.id == defaultTabId) continue
                if (emojisBySceneId[tab.id] != null) {
                    list.add(tab)
                    continue
                }
                downloadSingleEmoji(tab.id)
            }
        }
        return list
    }

    /**
     * 获取最近使用的表情 ID（最新的在前）
     */
    @JvmStatic
    fun getLatelyEmojiIds(): ArrayList<String> {
        val list = ArrayList<String>()
        // The snapshot runs from least to most recent, and inserting each id at index 0 reverses
        // it: ids put as a, b, c come back as c, b, a.
        val snapshot = latelyEmojiIds.snapshot()
        for (key in snapshot.keys) {
            val emojiId = snapshot[key]
            if (emojiId != null) {
                list.add(0, emojiId)
            }
        }
        return list
    }

    /**
     * 获取最近使用的表情预览（最新的在前）
     */
    @JvmStatic
    fun getLatelyEmojis(): ArrayList<EmojiCustom> {
        val list = ArrayList<EmojiCustom>()
        // Reversed the same way as getLatelyEmojiIds, so the newest preview comes first.
        val snapshot = emojiCache.snapshot()
        for (key in snapshot.keys) {
            val bean = snapshot[key]
            if (bean != null) {
                list.add(0, bean)
            }
        }
        return list
    }

    /**
     * 是否已有默认表情列表
     */
    @JvmStatic
    fun hasCustomEmojis(): Boolean = customEmojis != null
    // endregion

    // ═══ Local Emoji ═══

    // region Local Emoji Scanning

    /**
     * 扫描本地表情文件，构造 EmojiCustom 列表
     */
    private fun loadLocalEmojis(emoticonId: String?): ArrayList<EmojiCustom> {
        // 遍历本地文件
        val list = ArrayList<EmojiCustom>()
        // Files are sorted by full name and grouped into emojis by the part between the first
        // underscore and the last dot. For example, 01_smile.gif and 01_smile.png become one emoji
        // named smile with both paths set. A missing directory returns an empty list.
        val path = getEmojiResPath(emoticonId)
        val file = File(path)
        val files = file.listFiles() ?: return list
        //升序排序
        files.sortWith { file1, file2 -> file1.name.compareTo(file2.name) }
        var preName = ""
        var bean: EmojiCustom? = null
        for (file1 in files) {
            // The suffix is everything after the first dot, so a file name with two dots matches
            // neither gif nor png, case-insensitively.
            val suffix = file1.name.substringAfter(".") // gif/png
            val name = file1.name.substringBeforeLast(".").substringAfter("_")
            val uri = file1.path
            // A name change closes the previous emoji, so only adjacent files with the same name
            // share one emoji.
            if (preName != name) {
                bean?.let { list.add(it) }
                bean = EmojiCustom()
                preName = name
            }
            if (isGifSuffix(suffix)) bean?.gifPath = uri
            if (isPngSuffix(suffix)) bean?.pngPath = uri
            bean?.name = name
            LogFacade.info(logTag, "loadLocalEmotion emoticon emoticonId = $emoticonId, path = $path, name = $name, suffix = $suffix")
        }
        //添加最后一个bean
        bean?.let { list.add(it) }
        return list
    }
    // endregion

    // ═══ File Helpers ═══

    // region File / Path Helpers

    /**
     * 获取表情资源本地存储路径
     */
    @JvmStatic
    fun getEmojiResPath(emojiId: String?): String {
        // For example, id 5 gives <filesDir>/emoticon_res/emoticon_id_5, and a null id gives a
        // directory ending in emoticon_id_null.
        return "$cacheDir${File.separator}emoticon_res${File.separator}emoticon_id_$emojiId"
    }

    /**
     * 是否为 GIF 后缀
     */
    private fun isGifSuffix(suffix: String): Boolean = suffix.lowercase(Locale.ROOT) == "gif"

    /**
     * 是否为 PNG 后缀
     */
    private fun isPngSuffix(suffix: String): Boolean = suffix.lowercase(Locale.ROOT) == "png"
    // endregion

    // ═══ Emoji Res Parsing ═══

    // region SP Parsing

    /**
     * 从缓存中解析表情资源列表
     */
    fun loadEmojiResFromPrefs(key: String): EmojiDownloadRes? {
        // Returns null when nothing is stored under the key or the stored JSON fails to parse.
        val jsonData = StorageInitializer.getNotClearCache().getString(key, "")
        if (TextUtils.isEmpty(jsonData)) return null
        return try {
            Gson().fromJson(jsonData, object : TypeToken<EmojiDownloadRes?>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    // endregion
}
