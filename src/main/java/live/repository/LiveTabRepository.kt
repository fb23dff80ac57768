/*
 * Wraps live-tab network calls behind callbacks: each method builds a Retrofit service through
 * RetrofitClient.create, sends one asynchronous request and turns the response into a callback
 * result. Success means an HTTP success status and, for the ResponseBaseBean endpoints, a non-null
 * body whose isSuccess() is true. sayHi and getVideoList post their callbacks through
 * MainThread.runDelayedOnMain, while sendInsteadMessage and getOperationPosition invoke them
 * straight from the enqueue handlers.
 */
package live.repository

import app.member2.MemberApi
import app.task.MainThread
import logging.LogHolder
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.msg.request.MsgInsteadRequest
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.common.bean.live.ChatInfo
import com.quararo.iwee.live.data.VideoListBean
import network.RetrofitClient
import reporter.ErrorReporter
import request.enqueue

object LiveTabRepository {
    fun sendInsteadMessage(
        memberId: Long,
        targetId: String?,
        page: String,
        cb: (InsteadMsgBean?) -> Unit
    ) {
        // A new MemberApi service is created on every call, and nothing is cached in this object.
        val memberApi =
            RetrofitClient.create(MemberApi::class.java)

        // memberId is narrowed with toInt(), which keeps only the low 32 bits of the Long.
        memberApi.sendInstead(
            MsgInsteadRequest(
                instead_source = "InsteadSourcePageStay",
                source_type = page,
                s_a = targetId,
                source_value = memberId.toInt()

            )
        ).enqueue {
            // cb runs only for a successful HTTP status, with the inner data or null. Error
            // statuses do nothing and failures only log, so cb is never called in those cases.
            onResponse { _, response ->
                if (response.isSuccessful) {
                    val data = response.body()
                    cb.invoke(data?.data)
                }
            }
            onFailure { _, e ->
                LogHolder.getLogger()
                    .error("LiveTabRepository", "msgInStead :: onFailure ${e?.message}")
            }
        }
    }

    fun sayHi(
        targetId: String,
        completeNum: Int?,
        callback: ((Boolean, ChatInfo?) -> Unit)?
    ) {
        // complete_num is left out of the body when completeNum is null, rather than being sent as
        // null.
        val params = HashMap<String, Any>().apply {
            put("target_id", targetId)
            if (completeNum != null) {
                put("complete_num", completeNum)
            }
        }

        val liveApi = RetrofitClient.create(LiveRoomApi::class.java)
        liveApi.sendPaidSayHi(params).enqueue {
            onResponse { _, response ->
                MainThread.runDelayedOnMain {
                    // Data may still be null here, because true only means that the HTTP status,
                    // the body and isSuccess() all passed.
                    if (response.isSuccessful && response.body() != null && response.body()?.isSuccess() == true) {
                        callback?.invoke(true, response.body()?.data)
                    } else {
                        //500100,提示不弹窗
                        if (response.body()?.code == 500100) {
                            // The error text is toasted only for this server code, and every other
                            // failure reaches the callback without a message.
                            response.body()?.error?.let { it -> ToastUtils.showToast(it) }
                        }
                        callback?.invoke(false, null)
                    }
                }
            }
            // Network failures report false without showing anything.
            onFailure { _, e ->
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }


    /**
     * 获取运营位数据
     */
    fun getOperationPosition(callback: ((Boolean, OperationPositionBean?) -> Unit)?) {
        val liveApi = RetrofitClient.create(LiveRoomApi::class.java)
        // This uses the same success rule as sayHi, but the callback is not moved to the main
        // thread.
        liveApi.getPaidUserList().enqueue {
            onResponse { _, response ->
                if (response.isSuccessful && response.body() != null && response.body()?.isSuccess() == true) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            onFailure { _, e ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 获取视频列表数据
     *
     * @param language 语言
     * @param page     页码
     * @param pageSize 每页数量
     * @param online   是否在线
     * @param gender 性别
     * @param needEvbeRo  是否需要派对房
     * @param callback 回调（是否成功, 列表数据）
     */
    fun getVideoList(
        language: String,
        page: Int,
        pageSize: Int,
        online: Int,
        req_nation: String,
        gender: String,
        needEvbeRo: Int? = null,
        callback: ((Boolean, VideoListBean?) -> Unit)?
    ) {
        LogHolder.getLogger().info(
            "LiveTabRepository",
            "getVideoList :: language=$language,page=$page,size=$pageSize,online=$online"
        )
        // need_party_room is added to the query only when needEvbeRo is non-null, because Retrofit
        // drops null @Query values.
        RetrofitClient
            .create(LiveRoomApi::class.java)
            .getVideoList(
                language = language,
                page = page,
                pageSize = pageSize,
                online = online,
                req_nation = req_nation,
                gender = gender,
                isTwoCols = needEvbeRo
            )?.async {
            // On success res.data is passed on as it is, including null, and on failure the
            // callback gets (false, null).
            setOnResult { success, res ->
                LogHolder.getLogger()
                    .info("LiveTabRepository", "getVideoList :: success :: $success, ${res.data}")
                MainThread.runDelayedOnMain {
                    if (success) {
                        callback?.invoke(true, res.data)
                    } else {
                        callback?.invoke(false, null)
                    }
                }
            }
            // The error goes to ErrorReporter with the app context, and then callback
            // receives (false, null) on the main thread.
            setOnError{ exp->
                exp.printStackTrace()
                ErrorReporter.report(CommonUtils.getAppContext(), exp)
                MainThread.runDelayedOnMain {
                    callback?.invoke(false, null)
                }
            }
        }
    }
}
