/*
 * Decides whether an emoji tab's resource pack needs downloading and starts that download.
 * downloadEmojiRes compares the zip name in the tab URL with a value stored under the key
 * oldGiftMd5 plus tab id. When they match, it only reloads the default tab's cached emoji list
 * into EmojiCache. Otherwise it marks that key as downloading in resStatusMap and runs a Retrofit
 * download on the given executor, with the response going to the caller's Callback.
 */
package app.fragment2

import android.text.TextUtils
import app.api.GiftService
import retrofit2.Callback
import app.emoji.EmojiCache
import network.RetrofitClient
import app.refresh.RefreshLogHolder
import app.storage.StorageInitializer
import app.util.JsonUtils
import com.core.uikit.emoji.bean.EmojiCustom
import com.core.uikit.emoji.bean.EmojiDownloadRes
import okhttp3.ResponseBody
import org.json.JSONArray
import java.util.HashMap
import java.util.concurrent.ExecutorService

object EmojiResDownloader {
    @JvmField
    val TAG: String = EmojiResDownloader::class.java.simpleName.toString()

    const val STATE_DOWNLOADING = 1
    const val STATE_DONE = 2
    const val STATE_FAILED = 3

    /**
     * Created lazily by setResStatus; this file only ever writes STATE_DOWNLOADING into it.
     */
    @JvmField
    var resStatusMap: HashMap<String, Int>? = null

    @JvmStatic
    fun downloadGiftSvga(giftSvgaRes: String, emojiSvgaUrl: String?, callback: Callback<ResponseBody>) {
        setResStatus(giftSvgaRes, STATE_DOWNLOADING)
        RetrofitClient.retrofit.create(GiftService::class.java).download(emojiSvgaUrl).enqueue(callback)
    }

    @JvmStatic
    fun extractResName(url: String?): String? {
        if (url == null) return null

        return url.substringAfterLast("/").substringBeforeLast(".zip")
    }

    @JvmStatic
    @Synchronized
    fun getResStatus(giftId: String): Int {
        // 0 means the key was never set, which matches no STATE_ constant, so it passes the check
        // in downloadEmojiRes.
        return resStatusMap?.get(giftId) ?: 0
    }

    @JvmStatic
    fun isResOutdated(oldGiftMd5: String?, giftId: String?, giftSvgaUrl: String?): Boolean {
        if (TextUtils.isEmpty(giftSvgaUrl)) {
            return false
        }
        val currentResMd5 = extractResName(giftSvgaUrl)
        val oldMd5 = StorageInitializer.getNotClearCache().getString("${oldGiftMd5}${giftId}")
        RefreshLogHolder.logger.info(TAG, " id -> $giftId,currentResMd5 -> $currentResMd5,oldGiftMd5 = $oldMd5,url = $giftSvgaUrl ")
        // Outdated whenever the stored name differs from the current zip name, e.g. stored abc122
        // against URL name abc123; an empty URL counts as current.
        return oldMd5 != currentResMd5
    }

    @JvmStatic
    @Synchronized
    fun setResStatus(giftId: String, status: Int) {
        if (resStatusMap == null) {
            resStatusMap = HashMap()
        }
        resStatusMap?.put(giftId, status)
    }

    fun downloadEmojiRes(executor: ExecutorService, oldGiftMd5: String?, t: EmojiDownloadRes.EmojiTab?, callback: Callback<ResponseBody>) {
        val giftId = t?.id
        val giftSvgUrl = t?.url

        if (!isResOutdated(oldGiftMd5, giftId, giftSvgUrl)) {
            RefreshLogHolder.logger.info(TAG, "downLoadResFiles :: giftId = $giftId  url = $giftSvgUrl  exist  return ")
            // Up-to-date path: only the default tab rebuilds EmojiCache from the JSON array under
            // pref_emoji_list, skipping entries that fail to parse; a repeated key keeps the later
            // entry in emojiByKey.
            if (EmojiCache.defaultTabId == giftId) {
                val emojiIconListJson = StorageInitializer.getNotClearCache().getString("pref_emoji_list","")
                if (!TextUtils.isEmpty(emojiIconListJson)){
                    val emojisList: MutableList<EmojiCustom> = java.util.ArrayList()
                    val emojiJsonArray = JSONArray(emojiIconListJson)
                    val size = emojiJsonArray.length()
                    for (i in 0 until size) {
                        val emoji = JsonUtils.fromJson(emojiJsonArray.get(i).toString(), EmojiCustom::class.java)
                        if (emoji != null){
                            emojisList.add(emoji)
                            EmojiCache.emojiByKey[emoji.key] = emoji
                        }
                    }
                    EmojiCache.customEmojis = ArrayList(emojisList)
                }
            }
            return
        }
        val giftSvgaRes = "$oldGiftMd5${giftId}"
        // getResStatus and setResStatus lock this same object, so the check and set act as one
        // step and concurrent calls for one key start at most one download.
        val shouldDownload = synchronized(this) {
            if (getResStatus(giftSvgaRes) != STATE_DOWNLOADING) {
                setResStatus(giftSvgaRes, STATE_DOWNLOADING)
                true
            } else {
                false
            }
        }
        if (shouldDownload) {
            executor.execute {
                downloadGiftSvga(giftSvgaRes, giftSvgUrl, callback)
            }
        }
    }
}
