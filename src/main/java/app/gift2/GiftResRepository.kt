/*
 * Fetches gift resource data and reports the outcome through a callback taking a success flag and
 * the response. Each method builds a GiftApi service from the shared Retrofit instance, runs the
 * call through the request extension, and maps success to (true, body) and failure to (false,
 * null), logging both.
 */
package app.gift2

import network.request
import app.gift.download2.GiftDownloadManager
import network.RetrofitClient
import com.business.gift.download.bean.GiftResResponse

class GiftResRepository {
    private val mLogTag = GiftResRepository::class.java.simpleName

    // 获得所有礼物的资源地址
    fun getGiftRes(giftType: String?, cb: (Boolean, GiftResResponse?) -> Unit) {
        GiftDownloadManager.logger.info(mLogTag, "getGiftRes:: ")
        // A new service proxy is created on every call; a null giftType leaves the query parameter
        // out, as Retrofit skips null query values.
        RetrofitClient.retrofit.create(GiftApi::class.java).getGiftResource(giftType).request {
            onSuccess { _, giftResRsp ->
                GiftDownloadManager.logger.info(
                    mLogTag, "getGiftRes:: onResponse size = " + giftResRsp?.resUrlList?.size
                )
                // Success still reports true when the body is null, so callers must check the
                // response as well.
                cb.invoke(true, giftResRsp)
            }
            onFailure { _, t ->
                cb.invoke(false, null)
                GiftDownloadManager.logger.error(
                    mLogTag,
                    "getGiftRes:: onFailure msg= " + t?.message
                )
            }
        }
    }

    fun getGiftResWithIds(list: List<String>?, cb: (Boolean, GiftResResponse?) -> Unit) {
        GiftDownloadManager.logger.info(mLogTag, "getGiftResWithIds:: ")
        RetrofitClient.retrofit.create(GiftApi::class.java).getGiftResourcesWithIds(list).request {
            onSuccess { _, giftResRsp ->
                GiftDownloadManager.logger.info(
                    mLogTag,
                    "getGiftResWithIds:: onResponse size = " + giftResRsp?.resUrlList?.size
                )
                cb.invoke(true, giftResRsp)
            }
            onFailure { _, t ->
                cb.invoke(false, null)
                GiftDownloadManager.logger.error(
                    mLogTag,
                    "getGiftResWithIds:: onFailure msg= " + t?.message
                )
            }
        }
    }
}
