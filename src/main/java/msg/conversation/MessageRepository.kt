/*
 * Sends chat messages and fetches message, conversation and member data over HTTP, handing each
 * outcome to a lambda supplied by the caller. Most methods create a MessageApi or MemberApi
 * service from RetrofitClient on every call and enqueue the request asynchronously. Several
 * methods move their result to the main thread with runDelayedOnMain or Dispatchers.Main before
 * calling back. The send paths share messageListener, which is passed into every SendMsgCallback,
 * so it must be set before a send for that send to use it. queryMessages merges control-update
 * messages, stores new messages through MessageSyncHelper and returns decrypted copies;
 * getConversation tries the local store under a mutex before a network request.
 */
package msg.conversation

import android.text.TextUtils
import app.api.MessageApi
import logging.LogHolder
import http.RequestHelper
import network.ErrorUtils
import app.http.ResponseCallback
import request.enqueue
import app.base.AppScope
import app.im2.MessageCrypto
import app.im2.MessageSyncHelper
import app.im2.RunnableQueue
import app.member2.MemberApi
import network.RetrofitClient
import app.task.MainThread.runDelayedOnMain
import text.StringUtils
import app.util.JsonUtils
import com.ralnevan.core.ApmService
import com.core.common.api.ApiResult
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.request.ShareRoomRequest
import com.core.common.bean.msg.request.MsgQuickRequest
import com.core.common.bean.msg.request.ReportStayRequest
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.bean.msg.response.RelationBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils.showShortToast
import com.core.common.utils.ToastUtils.showToast
import com.garsavo.bean.SendMsgError
import com.garsavo.bean.net.ConversationMsgBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.MsgBean
import com.garsavo.msg.bean.ControlAdditionalMsg
import com.garsavo.msg.bean.MsgBeanImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import msgcallback.SendMsgCallback
import msglistener.SendMsgListener
import net.rallazo.ApiCall
import net.rallazo.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import res.R

/**
 * Repository class for handling message-related operations.
 *
 */
class MessageRepository {
    /**
     * Used only by getConversation to serialize local conversation lookups. The wait for the lock
     * plus the lookup are together bounded by the 3000 ms timeout there.
     */
    private val mutex = Mutex()

    /**
     * Passed to each SendMsgCallback when it is constructed. Changing it later does not affect
     * requests that are already enqueued.
     */
    private var messageListener: RunnableQueue? = null

    fun setMessageListener(messageListener: RunnableQueue?) {
        this.messageListener = messageListener
    }

    /**
     * 发送文本消息
     */
    fun sendTextMessage(memberId: String, content: String, extra: String? = null, integer: Int? = null, action: (MsgBean?, SendMsgError?) -> Unit) {
        // Content that fails to encrypt yields null, which the branches below turn into
        // action(null, null).
        val encryptContent = MessageCrypto.encryptContent(content) // 加密消息内容
        // Null both when no extra is given and when its encryption fails; either way the message
        // is sent without the extra part.
        val encryptExtra = extra?.let { MessageCrypto.encryptContent(it) } // 加密消息附加信息

        if (encryptContent != null && encryptExtra != null) { // 如果加密成功
            // Subtype is only sent when integer is non-null and non-zero; its default here is
            // null, so by default no subtype part goes out.
            sendMessage(memberId, encryptContent, encryptExtra, "TextDef", integer, action) // 发送加密消息
        } else if (encryptContent != null) { // 如果只有加密内容
            sendMessage(memberId, encryptContent, type = "TextDef", integer = integer, callback = action) // 发送加密消息
        } else {
            // Neither a message nor an error is reported, so callers must read (null, null) as a
            // failed send with no detail.
            action(null, null) // 返回空
        }
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(memberId: String, content: File, isPrivate: Boolean = false, action: (MsgBean?, SendMsgError?) -> Unit) {
        // The flag only changes the type string; the same file upload path is used for both.
        val type = if (isPrivate) "ImagePrivateDef" else "ImageDef" // 根据是否私有选择消息类型
        return uploadFileMessage(memberId, content, type, action) // 调用上传文件消息方法
    }

    /**
     * 发送表情消息
     */
    fun sendEmojiMessage(memberId: String, content: String, action: (MsgBean?, SendMsgError?) -> Unit) {
        // The emoji content is passed through unencrypted, unlike the content in sendTextMessage.
        return sendMessage(memberId, content, type = "ImageEmojiDef", callback = action) // 调用发送消息方法
    }

    /**
     * 发送消息的通用方法
     *
     * @param memberId 消息接收方的ID
     * @param content 消息内容
     * @param extra 消息的附加信息
     * @param type 消息类型
     * @param integer 消息的子类型，为0时不发送
     * @param callback 消息发送完成后的回调，携带发送结果和错误信息
     */
    fun sendMessage(memberId: String, content: String, extra: String? = null, type: String, integer: Int? = 0, callback: (MsgBean?, SendMsgError?) -> Unit) {
        val memberIdBody = memberId.toRequestBody("text/plain".toMediaTypeOrNull()) // 接收者 ID
        val typeBody = type.toRequestBody("text/plain".toMediaTypeOrNull()) // 消息类型
        // String interpolation turns null into "null", but this part is only attached when
        // sendSubtype is true.
        val subtypeBody = "$integer".toRequestBody("text/plain".toMediaTypeOrNull()) // 子类型，转为字符串
        // For example, integer = 3 sends the part "3", while 0 or null leaves the subtype out
        // entirely.
        val sendSubtype = integer != null && integer != 0
        // When extra is null this would read "null", so the call below passes null instead of this
        // part.
        val extraBody = "$extra".toRequestBody("text/plain".toMediaTypeOrNull()) // 额外信息
        // Text content goes in the same meta[content] form field that uploadFileMessage uses for
        // the file.
        val contentBody = MultipartBody.Part.createFormData("meta[content]", content) // 消息内容，使用 multipart 格式

        // 调用 MessageApi 的 uploadFile 方法，传入所需参数
        RetrofitClient.instance.create(MessageApi::class.java).uploadFile(
            memberIdBody, typeBody, contentBody, if (extra == null) null else extraBody, if (sendSubtype) subtypeBody else null
        )?.enqueue(SendMsgCallback(messageListener, object : SendMsgListener {
            // Message and error are forwarded unchanged; SendMsgCallback decides which of them is
            // set.
            override fun onResult(msg: MsgBean?, error: SendMsgError?) {
                callback(msg, error)
            }
        }))
    }

    /**
     * 发送分享房间请求
     */
    fun shareRoom(request: ShareRoomRequest, callback : ((Boolean) -> Unit)?) {
        val msgApi = RetrofitClient.instance.create(MessageApi::class.java)
        // Both the result and the error path end in a callback on the main thread, so the callback
        // is never invoked synchronously here.
        msgApi.shareRoom(request).async {
            setOnResult { r, result ->
                onShareRoomResult(r, result, callback)
            }
            setOnError { _ ->
                onShareRoomError(callback)
            }
        }
    }


    /**
     * 处理分享房间请求的结果
     */
    private fun onShareRoomResult(isSuccess: Boolean, result: ApiResponse<*>, callback: ((Boolean) -> Unit)?) {
        // The toasts and the callback are both run through runDelayedOnMain, so UI work happens
        // there.
        runDelayedOnMain {
            if (isSuccess) {
                // 显示成功提示
                showToast(CommonUtils.getAppContext().getString(R.string.share_success))
                callback?.invoke(true) // 调用成功回调
            } else {
                // The server's error text is shown only when it is non-empty; the callback gets
                // false in either case.
                if (!StringUtils.isEmpty(result.error)) {
                    // 显示错误信息
                    showShortToast(result.error) // 短提示错误信息
                }
                callback?.invoke(false)
            }
        }
    }

    /**
     * A transport error reports false with no toast, unlike a failed server result.
     */
    private fun onShareRoomError(callback: ((Boolean) -> Unit)?) {
        runDelayedOnMain {
            callback?.invoke(false)
        }
    }

    /**
     * 发送快速消息给指定的成员
     */
    fun sendQuickMsg(request: MsgQuickRequest, callback: (Boolean) -> Unit) {
        val messageApi = RetrofitClient.instance.create(MessageApi::class.java)
        messageApi.sendQuickMsg(request).enqueue {
            onSuccess { _, response ->
                val data: ResponseBaseBean<*>? = response.body()
                // True requires an HTTP success, a non-null body and a body that reports
                // isSuccess; any other case, and any transport failure, gives false.
                if (response.isSuccessful && data != null && data.isSuccess()) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }

    /**
     * 查询快速消息历史记录
     */
    fun fetchQuickMsgHistory(request: MsgQuickRequest, callback: (Boolean) -> Unit) {
        val apiService = RetrofitClient.instance.create(MessageApi::class.java)
        // Only success or failure reaches the caller; the history data in the body is not passed
        // on.
        val call = apiService.fetchQuickMsgHistory(request)
        call.enqueue {
            onSuccess { _, response ->
                val data: ResponseBaseBean<*>? = response.body()
                // 判断res是否代表基本操作成功
                if (response.isSuccessful && data != null && data.isSuccess()) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }

    /**
     * 查询指定会话的消息列表
     */
    fun queryMessages(conversationId: String?, startId: Int, endId: Int = 20, action: (List<MsgBeanImpl>) -> Unit) { // 获取消息 API 接口
        // endId defaults to 20 and is passed to the API unchanged.
        val call: ApiCall<ConversationMsgBean?> = RetrofitClient.instance.create(MessageApi::class.java).queryMessages(conversationId, startId, endId) // 调用 API 方法
        call.async { // 异步处理请求
            // Only a successful result is handled; on failure no setOnError is registered, and
            // action is never called.
            setOnResult { r, result -> // 设置结果回调
                if (r) { // 如果操作成功
                    // A mutable copy is made so that controlled messages can be removed and
                    // replaced while walking the list.
                    val filterMsgArr = result.data?.list?.toMutableList() // 消息列表

                    if (filterMsgArr.isNullOrEmpty()) { // 如果没有消息
                        runDelayedOnMain { // 在主线程中执行
                            action(emptyList()) // 返回空列表
                        }
                    } else {
                        // The walk runs backwards, and the replacement index below corrects for
                        // the shift a removal causes. Example: [A, B, C] where C at index 2
                        // controls A. A is found at 0 and removed, giving [B, C]; 0 is within 0
                        // until 2, so slot 1 (C) becomes the updated A.
                        for (index in filterMsgArr.size - 1 downTo 0) {
                            val msg = filterMsgArr[index]
                            if (msg.sub_type == "ControlCommandUpdateAdditionalDef") {
                                // 移除被控制的原消息，由更新后的消息替换当前控制消息
                                val updateEntity = filterMsgArr.firstOrNull { it.msg_id == msg.controled_msg?.msg_id }
                                // The position is taken before removal to tell whether the removed
                                // message sat ahead of the control message. It is -1 when the
                                // target is absent, and then no shift occurs.
                                val removedAt = filterMsgArr.indexOf(updateEntity)
                                filterMsgArr.remove(updateEntity)

                                val controledMsg = msg.controled_msg
                                // With no controlled message attached, nothing is put in place of
                                // the control message, and it stays in the list.
                                if (controledMsg != null) {
                                    // The control message carries its update as encrypted JSON;
                                    // null content is decrypted as an empty string.
                                    val additionalMsg = JsonUtils.fromJson(MessageCrypto.decryptWithSuffix(msg.content ?: ""), ControlAdditionalMsg::class.java)
                                    val replaceMsg = MessageSyncHelper.buildControlMsg(controledMsg, additionalMsg)
                                    // The merged message is encrypted again, so the list holds
                                    // encrypted content throughout, as the saving and decryption
                                    // steps below expect.
                                    controledMsg.content = MessageCrypto.encryptWithSuffix(replaceMsg)
                                    // When the removed target came after the control message
                                    // (removedAt > index), nothing shifted and index is used as
                                    // is.
                                    filterMsgArr[if (removedAt in 0 until index) index - 1 else index] = controledMsg
                                }
                            }
                        }

                        val saveList = mutableListOf<MsgBean>()
                        // Messages already stored are dropped from both the save and the returned
                        // list, so action receives only messages that were new to the local store.
                        for (impl in filterMsgArr) {
                            if (!MessageSyncHelper.hasMsg(impl.msg_id)) {
                                saveList.add(impl)
                            }
                        }
                        MessageSyncHelper.saveMessages(saveList)

                        runDelayedOnMain { // 在主线程中执行
                            // Each saved message is converted with newMsg, and decryptMessage is
                            // called on its data; that call's return value is discarded and the
                            // item itself is returned.
                            action(saveList.map { it.newMsg() }.map { it.let { item -> MessageCrypto.decryptMessage(item.data); item } }) // 返回过滤后的消息列表
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新消息为已读状态
     */
    fun readMessage(msgKey: String?, loadLastMsg: Int, action: (ReadMsgBean?) -> Unit) { // 获取消息 API 接口
        val msgApi = RetrofitClient.instance.create(MessageApi::class.java)
        // A null call means nothing is sent, and action is not called.
        msgApi.readMessage(msgKey, loadLastMsg)?.enqueue(
            ReadMsgCallback(action)
        )
    }

    class ReadMsgCallback(private val callback: (ReadMsgBean?) -> Unit): ResponseCallback<ReadMsgBean>() {
        override fun onResult(call: retrofit2.Call<ResponseBaseBean<ReadMsgBean>>, data: ReadMsgBean?) {
            // A null payload is silently dropped, so action only ever receives non-null data.
            if (data != null) {
                callback(data)
            }
        }

        /**
         * Errors and failures are only reported through RequestHelper. The callback is never
         * invoked for them.
         */
        override fun onError(call: retrofit2.Call<ResponseBaseBean<ReadMsgBean>>, result: ApiResult?) {
            RequestHelper.handleFailure(CommonUtils.getAppContext(), result)
        }

        override fun onFailure(call: retrofit2.Call<ResponseBaseBean<ReadMsgBean>>, t: Throwable) {
            RequestHelper.handleError(CommonUtils.getAppContext(), t, null)
        }
    }

    /**
     * 获取与指定成员的关系
     */
    fun getRelation(memberId: String?, action: (RelationBean?) -> Unit) {
        // A null or empty id returns at once without calling action.
        if (TextUtils.isEmpty(memberId)) {
            return
        }
        val msgApi = RetrofitClient.instance.create(MessageApi::class.java)
        msgApi.getRelation(memberId).enqueue(RelationCallback(action))
    }

    /**
     * 处理关系查询的响应
     */
    class RelationCallback(private val callback: (RelationBean?) -> Unit): retrofit2.Callback<ResponseBaseBean<RelationBean>> {
        override fun onResponse(
            call: retrofit2.Call<ResponseBaseBean<RelationBean>>,
            response: retrofit2.Response<ResponseBaseBean<RelationBean>>
        ) {
            // Only successful HTTP responses call back, and the payload may still be null.
            // Failures, handled below, call nothing.
            if (response.isSuccessful) {
                val data = response.body()
                callback(data?.data)
            }
        }

        override fun onFailure(call: retrofit2.Call<ResponseBaseBean<RelationBean>>, t: Throwable) {}
    }

    /**
     * 获取会话信息，先查本地数据库，查不到时请求网络
     */
    fun getConversation(conversationId: String, type: String?, action: (ConversationBean?) -> Unit) { // 记录开始时间
        // Start time for the costTime value reported with the tracking event.
        val startTime = System.currentTimeMillis()
        // If AppScope.scope is null, nothing is launched and action is never called.
        AppScope.scope?.launch(Dispatchers.IO) { // 在IO线程中执行
            try {
                // Null here means either no local conversation or that the 3000 ms limit ran out;
                // both cases fall through to the network request.
                val conversationBean = withTimeoutOrNull(3000) {
                    mutex.withLock {
                        MessageSyncHelper.getConversation(conversationId)
                    }
                }

                if (conversationBean != null) {
                    withContext(Dispatchers.Main) { // 在UI线程中执行
                        // Records the conversation id, "database" as the source and the elapsed
                        // milliseconds before handing over the result.
                        ApmService.getEventService().track("/conversation/getConversation") {
                            it["conversationId"] = conversationId
                            it["source"] = "database" // 记录数据来源为数据库
                            it["costTime"] = "${System.currentTimeMillis() - startTime}"
                        }
                        action(conversationBean) // 返回会话信息
                    }
                } else { // 从网络请求填充
                    val messageApi = RetrofitClient.instance.create(MessageApi::class.java) // 创建消息 API 接口实例
                    val entity = try { // 调用 API 方法
                        // execute() blocks, which is why this runs inside the Dispatchers.IO
                        // coroutine.
                        val response = messageApi.getConversationDetail(conversationId, type).execute()
                        if (response.isSuccessful) {
                            val data = response.body() // 获取响应
                            data?.data?.toConversation() // 转换为会话信息
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // Request exceptions become null, so action still runs on Main and
                        // receives null with the source "network".
                        null
                    }

                    withContext(Dispatchers.Main) { // 回到UI线程
                        ApmService.getEventService().track("/conversation/getConversation") {
                            it["conversationId"] = conversationId
                            it["source"] = "network" // 记录数据来源为网络
                            it["costTime"] = "${System.currentTimeMillis() - startTime}"
                        }
                        action(entity) // 返回获取到的会话信息
                    }
                }
            } catch (ignored: Exception) {
                withContext(Dispatchers.Main) { // 回到UI线程
                    action(null) // 返回 null
                }
            }
        }
    }

    /**
     * 根据成员ID获取成员的状态信息
     */
    fun getMemberStatus(memberId: String?, action: (MemberExtendBean.MemberStatusBean?) -> Unit) {
        // A null id sends nothing and calls nothing.
        if (memberId != null) {
            val msgApi = RetrofitClient.instance.create(MessageApi::class.java)
            val call = msgApi.fetchMemberStatus(
                listOf(memberId),
                listOf(
                    "OnlineMod",
                    "AlbumMod",
                    "TagMod",
                    "UploadVideoMod",
                    "CoinSeller"
                )
            )
            call.enqueue(MemberStatusCallback(action))
        }
    }

    class MemberStatusCallback(private val callback: (MemberExtendBean.MemberStatusBean?) -> Unit) :
        retrofit2.Callback<ResponseBaseBean<MemberExtendBean>> {
        override fun onResponse(
            call: retrofit2.Call<ResponseBaseBean<MemberExtendBean>>,
            response: retrofit2.Response<ResponseBaseBean<MemberExtendBean>>
        ) {
            if (response.isSuccessful) {
                // Only one id is requested, so the first entry of member_list is that member's
                // status; an empty list gives null.
                val memberStatus = response.body()?.data?.member_list?.firstOrNull()
                callback(memberStatus)
            }
        }

        /**
         * Network failures call nothing.
         */
        override fun onFailure(call: retrofit2.Call<ResponseBaseBean<MemberExtendBean>>, t: Throwable) {}
    }

    /**
     * 根据快速消息Id获取QuickMsgBean实体
     */
    fun fetchQuickMsgById(msgId: String?, callback: (Boolean, QuickMsgBean?) -> Unit) {
        val call = RetrofitClient.instance.create(MessageApi::class.java).fetchQuickMsgById(msgId)
        call.enqueue {
            onSuccess { _, response ->
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    callback(true, response.body()?.data)
                } else {
                    callback(false, null)
                }
            }

            onFailure { _, _ ->
                callback(false, null)
            }
        }
    }

    /**
     * 获取本地消息数据
     */
    fun getLocalMessages(conversationId: String?, action: (List<MsgBeanImpl>) -> Unit) { // 创建 Observable 以异步获取数据
        // The database read runs on the io scheduler and the list is delivered on the main thread.
        // The empty error handler means a failure calls nothing.
        Observable.create<List<MsgBeanImpl>> { observable ->
            AppDatabase.runWithDatabase { db -> // 在数据库中异步获取消息
            observable.onNext(MessageSyncHelper.getMessagesByConversation(conversationId)) // 发出数据
            observable.onComplete() // 完成操作
        } }.subscribeOn(Schedulers.io()) // 在 IO 线程中订阅
            .observeOn(AndroidSchedulers.mainThread()) // 在主线程中观察结果
            .subscribe({ list ->
                action(list) // 返回消息列表
            }, { err ->
            })
    }

    /**
     * The callback comes before caption, so a caption must be passed by name.
     */
    fun uploadFileMessage(memberId: String, content: File, type: String, callback: (MsgBean?, SendMsgError?) -> Unit, caption: String? = null) {
        val memberIdBody = memberId.toRequestBody("text/plain".toMediaTypeOrNull()) // 接收者 ID
        val typeBody = type.toRequestBody("text/plain".toMediaTypeOrNull()) // 消息类型
        // The caption part is attached only when a caption is given.
        val captionBody = caption?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) } // 文件标题
        val requestFile: RequestBody =
            content.asRequestBody("multipart/form-bean".toMediaTypeOrNull())
        // The file's own name is sent as the filename of the meta[content] part.
        val fileBody = MultipartBody.Part.createFormData("meta[content]", content.getName(), requestFile)

        // No extra or subtype part is passed for file messages.
        RetrofitClient.instance.create(MessageApi::class.java).uploadFile(memberIdBody, typeBody, fileBody, caption = captionBody)
            ?.enqueue(SendMsgCallback(messageListener, object : SendMsgListener {
                override fun onResult(msg: MsgBean?, error: SendMsgError?) {
                    callback(msg, error)
                }
            }))
    }

    /**
     * 检查成员是否存在
     */
    fun checkMember(memberId: String?, callback: (Boolean, String?) -> Unit) { // 检查成员 ID 是否为空
        // A null id is answered synchronously with (false, null).
        if (memberId == null) { // 如果为空
            callback(false, null) // 返回失败
            return // 返回
        }

        val data = HashMap<String, Any>() // 创建请求数据
        data["target_id"] = memberId // 设置成员 ID

        // The check is made with MemberApi.follow on target_id; a successful result is reported as
        // (true, null) on the main thread.
        RetrofitClient.instance.create(MemberApi::class.java).follow(data).async { // 发起 API 请求
            setOnResult { b, result -> // 设置结果回调
                runDelayedOnMain {
                    if (b) { // 请求成功
                        callback(true, null) // 返回成功
                    } else {
                        // Error text is passed on only for code 500100; for example, code 400
                        // yields (false, null).
                        callback(false, if (result.code == 500100) result.error else null) // 请求失败，仅错误码 500100 时返回错误信息
                    }
                }
            }
            // A transport error is turned into a readable message via ErrorUtils and reported with
            // false on the main thread.
            setOnError { throwable ->
                val errResult = ApiResult().apply { error = ErrorUtils.toErrorMessage(CommonUtils.getAppContext(), throwable) }
                runDelayedOnMain {
                    callback(false, errResult.error)
                }
            }
        }
    }

    fun fetchQuickMsgPoll(request: MsgQuickRequest, callback: (Boolean) -> Unit) {
        RetrofitClient.instance.create(MessageApi::class.java).fetchQuickMsgPoll(request).enqueue {
            onSuccess { _, response ->
                val data: ResponseBaseBean<*>? = response.body()

                // The same success rule as sendQuickMsg applies; the response data is not
                // returned.
                if (response.isSuccessful && data != null && data.isSuccess()) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }

    fun reportStay(calledId: String?, stayTime: Int) {
        val msgApi = RetrofitClient.instance.create(MessageApi::class.java)
        // No handlers are set in the async block, so the outcome of the report is ignored.
        msgApi.reportStay(ReportStayRequest(calledId, stayTime)).async { }
    }

    companion object {
        val TAG = MessageRepository::class.java.simpleName
    }
}
