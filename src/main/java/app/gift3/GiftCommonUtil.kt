/*
 * Handles the face-tracking effects tied to gifts when a gift finishes playing. stop() is the
 * entry point. It looks at the current send and the next one, then removes the current face, swaps
 * in a bundle chosen by the next gift's price, or keeps the face because the gift id is in
 * longGiftIds. stop() sets the shared stopping flag, and preloadFaceTrackBundle() clears it. A
 * removal delayed until after a download runs only if stopping is still false when it fires.
 */
package app.gift3

import text.StringUtils
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import app.gift.download2.GiftDownloadManager
import app.util.NetworkUtils
import com.core.common.bean.gift.Gift
import com.core.common.bean.gift.GiftSend
import com.core.common.utils.CommonUtils
import app.util.JsonUtils
import logging.LoggerFactory
import svga.SvgaResolver
import user.UserManager

object GiftCommonUtil {
    private const val TAG = "GiftCommonUtil"

    /**
     * Holds gift ids as strings, so a null id is stored and matched as "null". Gifts listed here
     * keep their face when stop() finds no other reason to remove it.
     */
    private val longGiftIds = mutableListOf<String>()

    @JvmField
    var stopping = false

    /**
     * Checks stopping when the delayed runnable fires, not when it is posted, so a stop() in the
     * meantime cancels the removal.
     */
    private fun removeFaceForGift(gift: Gift?) {
        if (!stopping) {
            removeGiftFace(gift?.id ?: 0)
        }
    }

    fun removeGiftFace(giftId: Int) {
        // 空实现
    }

    fun hasFaceTrackBundle(giftSend: GiftSend): Boolean {
        val effect = giftSend.effect
        return !StringUtils.isEmpty(effect?.faceTrackBundleFile)
    }

    /**
     * The price picks a range index from priceRanges. For example, ranges [[0,100],[100,500]] and
     * price 150 give level 1, so gift 7 gets "svga_res/gift_id_7_1.bundle". Level 0, no match or a
     * null price produce no graded name.
     */
    fun buildFaceBundlePath(
        giftId: Int,
        price: Int?,
        priceRanges: Array<IntArray>?,
        faceTrackBundleFile: String?
    ): String {
        val priceLevel =
            if (price != null) findPriceRangeIndex(priceRanges, price) else -1
        val gradeBundle =
            if (price != null && priceLevel > 0) "svga_res/gift_id_${giftId}_$priceLevel.bundle" else ""
        val defaultBundle = "svga_res/gift_id_$giftId.bundle"
        return if (TextUtils.isEmpty(faceTrackBundleFile)) defaultBundle else gradeBundle
    }

    /**
     * Ranges are half-open [range[0], range[1]) and the first match wins, so price 100 with
     * [[0,100],[100,500]] returns 1. Rows shorter than two values are skipped. A null array or no
     * match returns -1.
     */
    fun findPriceRangeIndex(priceRanges: Array<IntArray>?, price: Int): Int {
        priceRanges?.forEachIndexed { index, range ->
            if (range.size >= 2 && price >= range[0] && price < range[1]) {
                return index
            }
        }
        return -1
    }

    fun resolveFaceTrackBundle(gift: Gift?, nextGiftPrice: Int?) {
        val path = buildFaceBundlePath(
            gift?.id ?: 0,
            nextGiftPrice,
            gift?.face?.price_arr,
            gift?.face?.faceTrackBundleFile
        )
        val resolvedPath = SvgaResolver.resolvePath(CommonUtils.getAppContext(), path)
        // An empty resolution leaves the gift's existing faceTrackBundleFile untouched. A
        // non-empty one is written back into the gift, which changes it for later callers.
        val finalDefaultBundle = if (StringUtils.isEmpty(resolvedPath)) null else resolvedPath

        if (finalDefaultBundle != null) {
            gift?.face?.faceTrackBundleFile = finalDefaultBundle
        }
    }

    private fun scheduleFaceDestroy(
        context: Context?,
        loadStartTime: Long,
        bundleFileName: String,
        handler: Handler?,
        gift: Gift?,
        isLoaded: Boolean
    ) {
        // Runs as the download callback, so it does nothing when the download failed or there is
        // no network.
        if (!isLoaded || !NetworkUtils.isNetworkAvailable(context)) return

        val loadElapsedTime = System.currentTimeMillis() - loadStartTime

        // 3秒内加载完成且资源存在时，延时移除人脸
        if (loadElapsedTime < 3 * 1000 &&
            !TextUtils.isEmpty(SvgaResolver.resolvePath(CommonUtils.getAppContext(), bundleFileName)) &&
            handler != null
        ) {
            val giftToDestroy = gift
            val destroyRunnable = Runnable {
                removeFaceForGift(giftToDestroy)
            }

            // The delay defaults to 5000 ms when the gift has no face config or no delay value.
            val destroyFaceDelay: Long = gift?.face?.destroy_face_delay ?: 5000L
            handler.postDelayed(destroyRunnable, destroyFaceDelay)
        }
    }

    fun stop(
        giftSend: GiftSend,
        nextGift: GiftSend?,
        context: Context?,
        handler: Handler?
    ) {
        // Set before any branch, so any pending delayed removal from an earlier preload is
        // stopped.
        stopping = true

        if (nextGift == null) {
            // 长礼物，放弃停止
            if (longGiftIds.contains(giftSend.gift?.id.toString())) {
                LoggerFactory.getLogger().wtf(TAG,"----stop :: abort stop id = ${giftSend.gift?.id.toString()},not nextGift face fade----")
            } else {
                // 无下一个礼物，移除人脸
                removeGiftFace(giftSend.gift?.id ?: 0)
                LoggerFactory.getLogger().wtf(TAG,"----stop :: id = ${giftSend.gift?.id.toString()},not nextGift face fade----")
            }
            return
        }

        when {
            // 礼物分级模式
            isFaceTrackGradeMode(giftSend, nextGift) -> {
                // Only sends for which isSentByCurrentUser is true get recorded as long gifts.
                // Later stops of the same id then keep the face.
                if (isSentByCurrentUser(giftSend)) {
                    if (!longGiftIds.contains(giftSend.gift?.id.toString())) {
                        longGiftIds.add(giftSend.gift?.id.toString())
                    }
                }
                // 移除当前礼物识别人脸
                giftSend.gift?.id?.let { removeGiftFace(it) }
                // 替换人脸
                resolveFaceTrackBundle(giftSend.gift, nextGift.gift?.price)
                // 人脸资源为空时请求下载
                preloadFaceTrackBundle(context, giftSend.gift, handler)
                LoggerFactory.getLogger().wtf(
                    TAG,
                    "----stop-礼物分级:: nextGift name = ${giftSend.gift?.name}, gift_id = ${nextGift.gift?.id}, price = ${nextGift.gift?.price}, bundleFile =  ${nextGift.gift?.face?.faceTrackBundleFile}----"
                )
            }

            // 绑定模式，后一个礼物是前一个礼物的子礼物
            isChildGiftNext(giftSend, nextGift) -> {
                LoggerFactory.getLogger().wtf(TAG,"----stop-绑定模式:: nextGift name = ${giftSend.gift?.name}, gift id =  ${nextGift.gift?.id.toString()}----")
            }

            // 长礼物，不移除人脸
            longGiftIds.contains(giftSend.gift?.id.toString()) -> {
                LoggerFactory.getLogger().wtf(TAG,"----stop-时间到:: abort stop gift name = ${giftSend.gift?.name}, gift_id = ${giftSend.gift?.id.toString()} face fade----")
            }

            else -> {
                // 移除当前礼物识别人脸
                giftSend.gift?.id?.let { removeGiftFace(it) }
                LoggerFactory.getLogger().wtf(TAG,"----stop-时间到:: gift name = ${giftSend.gift?.name}, gift_id = ${giftSend.gift?.id.toString()} face fade----")
            }
        }
    }

    fun isChildGiftNext(giftSend: GiftSend, nextGift: GiftSend?): Boolean {
        return null != nextGift && giftSend.gift?.child_id == nextGift.gift?.id
    }

    fun isFaceTrackGradeMode(giftSend: GiftSend, nextGift: GiftSend?): Boolean {
        // A missing next gift is never graded. A missing next price counts as 0, so it matches a
        // range that starts at 0.
        nextGift ?: return false
        LoggerFactory.getLogger().info(
            TAG, "isFaceTrackGradeMode:: price_arr =" +
                    JsonUtils.getGson().toJson(giftSend.gift?.face?.price_arr) + ", nextGift price=" + nextGift.gift?.price.toString()
        )
        val result = findPriceRangeIndex(giftSend.gift?.face?.price_arr, nextGift.gift?.price ?: 0) >= 0
        LoggerFactory.getLogger().wtf(TAG, "isFaceTrackGradeMode:: nextGift null is false ,result = $result")
        return result
    }

    fun isSentByCurrentUser(giftSend: GiftSend): Boolean {
        // Compares the send's target id with the current member's id. If both are null, it returns
        // true.
        return giftSend.target?.id == UserManager.getInstance().currentMember?.id
    }

    fun preloadFaceTrackBundle(
        context: Context?,
        gift: Gift?,
        handler: Handler?
    ) {
        // Downloads only when no bundle path is set yet. It clears stopping so that the removal
        // scheduled after the download can run.
        if (TextUtils.isEmpty(gift?.face?.faceTrackBundleFile)) {
            stopping = false
            val bundleFileName = "svga_res/gift_id_${gift?.id}.bundle"
            val loadStartTime = System.currentTimeMillis()
            GiftDownloadManager.getResDownloader().downloadSingleGiftRes(
                "${gift?.id}", true
            ) { isLoaded ->
                scheduleFaceDestroy(context, loadStartTime, bundleFileName, handler, gift, isLoaded)
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter what stop() sees.
     */
    fun getLongGiftIds(): MutableList<String> {
        return longGiftIds
    }

    fun clearLongGiftFace() {
        LoggerFactory.getLogger().info(TAG, "clearLongGiftFace:: ")
        longGiftIds.clear()
    }
}
