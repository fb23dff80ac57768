/*
 * Sends swipe card requests and turns each outcome into a callback: the list and like calls report
 * true with the response data, or false with null, and say-hi reports only true or false. Each
 * public method creates a service from RetrofitClient and enqueues the call. Its enqueue helper
 * wires onResponse to a handler that checks HTTP success and then the body's isSuccess, and wires
 * onFailure to a handler that reports false. A null callback is allowed; the request still fires,
 * but nobody is notified.
 */
package app.swipe.api

import request.EnqueueBuilder
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.response.SwipeListBean
import com.core.common.bean.member.response.SwipeResultBean
import retrofit2.Response
import network.RetrofitClient
import request.enqueue
import text.StringUtils

/**
 * 刷刷卡接口的统一请求入口。负责封装列表、点赞、打招呼三类 API 的调用逻辑。
 */
object SwipeCardRepository {

    // 拉取滑动卡片列表
    fun fetchSwipeList(
        page: Int,
        gender: String,
        callback: ((Boolean, SwipeListBean?) -> Unit)?
    ) {
        // page_size is left to the interface default, so each request asks for 20 cards per page.
        RetrofitClient.create(SwipeCardApi::class.java).getSwipeList(page, gender)
            .enqueue { enqueueListCallback(callback, this) }
    }

    // 处理列表正常响应：成功就回调 data，失败/解析错误都给 false
    private fun enqueueListCallback(
        callback: ((Boolean, SwipeListBean?) -> Unit)?,
        builder: EnqueueBuilder<*>
    ) {
        // The handlers ignore the Call argument, so the outcome depends only on the response or on
        // the failure itself.
        builder.onResponse { _, response -> handleListResponse(callback, response) }
        builder.onFailure { _, _ -> handleListFailure(callback) }
    }

    private fun handleListResponse(
        callback: ((Boolean, SwipeListBean?) -> Unit)?,
        response: Response<*>
    ) {
        // The unchecked cast relies on getSwipeList being typed ResponseBaseBean<SwipeListBean>. A
        // non-2xx status such as 404 skips the body and ends in the false branch.
        val data = if (response.isSuccessful) {
            response.body() as ResponseBaseBean<SwipeListBean>?
        } else {
            null
        }
        // An HTTP 200 whose bean reports failure is also reported as false, and its data is
        // discarded. On success, data.data is passed on as it is.
        if (data != null && data.isSuccess()) {
            callback?.invoke(true, data.data)
        } else {
            callback?.invoke(false, null)
        }
    }

    private fun handleListFailure(callback: ((Boolean, SwipeListBean?) -> Unit)?) {
        // 请求异常：直接回传失败
        callback?.invoke(false, null)
    }

    // 点赞
    fun likeUser(
        targetId: String,
        likeStatus: String,
        action: String,
        callback: ((Boolean, SwipeResultBean?) -> Unit)?
    ) {
        // All three values are strings here, although the map accepts Any.
        val body = HashMap<String, Any>().apply {
            put("target_id", targetId)
            put("like_status", likeStatus)
            put("action", action)
        }
        RetrofitClient.create(SwipeCardApi::class.java).setSwipeLike(body).enqueue {
            enqueueLikeCallback(callback, this)
        }
    }

    // 点赞回调
    private fun enqueueLikeCallback(
        callback: ((Boolean, SwipeResultBean?) -> Unit)?,
        builder: EnqueueBuilder<*>
    ) {
        builder.onResponse { _, response -> handleLikeResponse(callback, response) }
        builder.onFailure { _, _ -> handleLikeFailure(callback) }
    }

    private fun handleLikeResponse(
        callback: ((Boolean, SwipeResultBean?) -> Unit)?,
        response: Response<*>
    ) {
        // Same two-step check as the list handler: HTTP success first, then the bean's own success
        // flag.
        val result = if (response.isSuccessful) {
            response.body() as ResponseBaseBean<SwipeResultBean>?
        } else {
            null
        }
        if (result != null && result.isSuccess()) {
            callback?.invoke(true, result.data)
        } else {
            callback?.invoke(false, null)
        }
    }

    private fun handleLikeFailure(callback: ((Boolean, SwipeResultBean?) -> Unit)?) {
        callback?.invoke(false, null)
    }

    // 发送打招呼消息
    fun sendSayHi(targetId: String, message: String?, callback: ((Boolean) -> Unit)?) {
        // 空消息直接丢弃，不发请求
        if (message == null || StringUtils.isEmpty(message)) return
        // Reached only for a non-empty message. An empty or null message returns before this point
        // without invoking the callback, so a caller waiting on it gets no result.
        val body = HashMap<String, Any>().apply {
            put("target_id", targetId)
            put("content", message)
        }
        RetrofitClient.create(SwipeCardApi::class.java).sendSwipeSayHi(body).enqueue {
            enqueueSayHiCallback(callback, this)
        }
    }

    // 打招呼回调：仅关心成功与否
    private fun enqueueSayHiCallback(
        callback: ((Boolean) -> Unit)?,
        builder: EnqueueBuilder<*>
    ) {
        builder.onResponse { _, response -> handleSayHiResponse(callback, response) }
        builder.onFailure { _, _ -> handleSayHiFailure(callback) }
    }

    private fun handleSayHiResponse(
        callback: ((Boolean) -> Unit)?,
        response: Response<*>
    ) {
        // ResponseBaseBean<Void> carries no data, so only the HTTP status and the bean's success
        // flag decide the result.
        val sayHi = if (response.isSuccessful) {
            response.body() as ResponseBaseBean<Void>?
        } else {
            null
        }
        if (sayHi != null && sayHi.isSuccess()) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }

    private fun handleSayHiFailure(callback: ((Boolean) -> Unit)?) {
        // 发送消息失败时回调 false
        callback?.invoke(false)
    }
}
