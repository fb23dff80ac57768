/*
 * Keeps the local message-sync state in AppDatabase: the last synced message id, the last page,
 * conversations and messages. shouldSync decides whether a fetched message still needs storing.
 * buildControlMsg turns a message's decrypted content into a typed bean by sub_type, re-attaches
 * fields from a ControlAdditionalMsg and serializes it back to JSON. Most methods query the
 * database on the calling thread. fetchRecentAsync instead reads a max id on the io scheduler and
 * hands it to a callback on the main thread.
 */
package app.im2

import app.config3.ConfigManager
import app.util.JsonUtils
import com.core.common.bean.BaseBean
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.AppConfiguration
import com.quararo.config.bean.InMsgBoxConfig
import com.garsavo.bean.BothSideTextBean
import com.garsavo.bean.CallCardBean
import com.garsavo.bean.ImageBean
import com.garsavo.bean.InviteJoinUnionBean
import com.garsavo.bean.TextBean
import com.garsavo.bean.VideoBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.LastMsgIdBean
import com.garsavo.database.bean.LastPageBean
import com.garsavo.database.bean.MsgBean
import com.garsavo.msg.bean.ControlAdditionalMsg
import com.garsavo.msg.bean.MsgBeanImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import user.UserManager

object MessageSyncHelper {

    private val TAG: String = MessageSyncHelper::class.java.simpleName

    /**
     * Read once when the object is initialised. If the module config or its in_msg_box_setting is
     * null, each field below falls back to its default.
     */
    private val config: InMsgBoxConfig? =
        (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.in_msg_box_setting
    private var chatDepth = config?.chat_depth ?: 5
    @Suppress("unused")
    private var intimacyValue = config?.intimacy_value ?: 10
    @Suppress("unused")
    private var lastMsgActiveTime = (config?.last_msg_active_time ?: 24) * 3600 * 1000L

    /**
     * Returns -1 when no row is stored, so updateLastMsgIdIfNewer treats any id of 0 or more as
     * newer.
     */
    fun getLastMsgId(): Int {
        return AppDatabase.getDatabase(CommonUtils.getAppContext()).lastMsgIdDao.getLastMsgId()?.lastId ?: -1
    }

    /**
     * Returns -1 when no page has been saved yet.
     */
    fun getLastPage(): Int {
        return AppDatabase.getDatabase(CommonUtils.getAppContext()).familyMsgIdDao.getLastPage()?.lastPage ?: -1
    }

    /**
     * Each stored row is converted with newMsg(), and its data is then passed to
     * MessageCrypto.decryptMessage inside apply.
     */
    fun getMessagesByConversation(receiverId: String?): List<MsgBeanImpl> {
        return AppDatabase.getDatabase(CommonUtils.getAppContext()).userDao
            .getMessagesByConversationId(receiverId).map { it.newMsg() }.map {
                it.apply {
                    MessageCrypto.decryptMessage(data)
                }
            }
    }

    fun getConversation(receiverId: String?): ConversationBean? {
        return AppDatabase.getDatabase(CommonUtils.getAppContext()).conversationDao.getConversationByTargetUid(receiverId)
    }

    /**
     * Null or empty lists return early, so the DAO is never called with nothing to insert.
     */
    fun saveConversations(items: List<ConversationBean?>?) {
        if (!items.isNullOrEmpty()) {
            AppDatabase.getDatabase(CommonUtils.getAppContext()).conversationDao.insertAll(items)
        }
    }

    fun saveMessages(items: List<MsgBean?>?) {
        if (!items.isNullOrEmpty()) {
            AppDatabase.getDatabase(CommonUtils.getAppContext()).userDao.insertMsgs(items)
        }
    }

    /**
     * The read and the write here are two separate database calls. runLastMsgIdUpdate runs them
     * inside one transaction.
     */
    private fun updateLastMsgIdIfNewer(maxId: Int) {
        if (maxId > getLastMsgId()) {
            saveLastMsgId(maxId)
        }
    }

    fun saveLastMsgId(lastId: Int) {
        AppDatabase.getDatabase(CommonUtils.getAppContext()).lastMsgIdDao.insertLastMsgId(LastMsgIdBean().apply {
            this.lastId = lastId
        })
    }

    /**
     * The page number and the over flag are stored together in one LastPageBean.
     */
    fun saveLastPage(lastPage: Int, over: Boolean) {
        AppDatabase.runWithDatabase { db: AppDatabase ->
            db.familyMsgIdDao.insertLastPage(LastPageBean().apply {
                this.lastPage = lastPage
                this.isOver = over
            })
        }
    }

    /**
     * A null receiverId returns without touching the database.
     */
    fun saveConversationPage(receiverId: String?, page: Int) {
        if (receiverId == null) {
            return
        }
        AppDatabase.runWithDatabase { db: AppDatabase -> db.conversationDao.updatePage(receiverId, page) }
    }

    /**
     * True when send_uid equals receiverId. A null bean with a null receiverId also yields true,
     * since both sides are null.
     */
    fun isSentBy(bean: MsgBean?, receiverId: String?): Boolean {
        return if (bean?.send_uid == receiverId) {
            true
        } else false
    }

    fun hasMsg(msgId: String?): Boolean {
        val result: MsgBean? = AppDatabase.getDatabase(CommonUtils.getAppContext()).userDao.getMsgById(msgId)
        return result != null
    }

    /**
     * All four checks must pass, and the && order means the hasMsg database lookup only runs for
     * newer, non-control-update messages. The time check is strict: created_at 1000 against
     * lastMsgTimestamp 1000 gives false.
     */
    fun shouldSync(
        msg: MsgBean,
        lastMsgTimestamp: Long,
        userId: String?
    ): Boolean {
        // 用lastMsgTimestamp过滤过期消息
        return msg.created_at > lastMsgTimestamp
                && msg.sub_type != "ControlCommandUpdateAdditionalDef"
                && !hasMsg(msg.msg_id)
                && !isSentBy(msg, userId)
    }

    /**
     * Null content is decrypted as an empty string. The image, both-side text, text and video
     * sub_types copy both additional and base_message from msg. Call card and invite-join copy
     * only base_message. An unlisted sub_type, or a parse that returns null, leaves parsedBean
     * null, and that null is what gets serialized.
     */
    fun buildControlMsg(bean: MsgBean?, msg: ControlAdditionalMsg?): String {
        val content = MessageCrypto.decryptWithSuffix(bean?.content ?: "")
        var parsedBean: BaseBean? = null
        when (bean?.sub_type) {
            "CommonCallDef" -> {
                val callCardBean = JsonUtils.fromJson(content, CallCardBean::class.java)
                if (callCardBean != null) {
                    callCardBean.base_message = msg?.base_message
                }
                parsedBean = callCardBean
            }
            "InviteJoinUnionDef" -> {
                val inviteJoinUnionBean =
                    JsonUtils.fromJson(
                        content,
                        InviteJoinUnionBean::class.java
                    )
                if (inviteJoinUnionBean != null) {
                    inviteJoinUnionBean.base_message = msg?.base_message
                }
                parsedBean = inviteJoinUnionBean
            }
            "ImageNeedAuditDef",
            "ImageEmojiDef",
            "ImageDef",
            "ImagePrivateDef" -> {
                val imageBean = JsonUtils.fromJson(content, ImageBean::class.java)
                if (imageBean != null) {
                    imageBean.additional = msg?.additional
                }
                if (imageBean != null) {
                    imageBean.base_message = msg?.base_message
                }
                parsedBean = imageBean
            }
            "BothSideTextDef" -> {
                val bothSideTextBean =
                    JsonUtils.fromJson(
                        content,
                        BothSideTextBean::class.java
                    )
                if (bothSideTextBean != null) {
                    bothSideTextBean.additional = msg?.additional
                }
                if (bothSideTextBean != null) {
                    bothSideTextBean.base_message = msg?.base_message
                }
                parsedBean = bothSideTextBean
            }
            "TextDef" -> {
                val textBean = JsonUtils.fromJson(content, TextBean::class.java)
                if (textBean != null) {
                    textBean.additional = msg?.additional
                }
                if (textBean != null) {
                    textBean.base_message = msg?.base_message
                }
                parsedBean = textBean
            }
            "VideoDef" -> {
                val videoBean = JsonUtils.fromJson(content, VideoBean::class.java)
                if (videoBean != null) {
                    videoBean.additional = msg?.additional
                }
                if (videoBean != null) {
                    videoBean.base_message = msg?.base_message
                }
                parsedBean = videoBean
            }
        }
        return JsonUtils.toJson(parsedBean)
    }

    /**
     * Wraps the compare-and-save in runInTransaction, so reading the stored id and writing the new
     * one happen in one transaction.
     */
    fun runLastMsgIdUpdate(maxId: Int) {
        AppDatabase.getDatabase(CommonUtils.getAppContext()).runInTransaction(Runnable {
            updateLastMsgIdIfNewer(maxId)
        })
    }

    /**
     * Emits the anchor max id when the current user isAnchor, otherwise the general max id. The
     * value is cast to Int before action runs on the main thread.
     */
    fun fetchRecentAsync(action: (Int) -> Unit) {
        Observable.create<Any> { observable ->
            AppDatabase.runWithDatabase { db: AppDatabase ->
                observable.onNext(
                    if (UserManager.getInstance()
                            .getUser().isAnchor()
                    ) db.conversationDao.getAnchorMaxId() else db.conversationDao.getMaxId()
                )
                observable.onComplete()
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { maxId: Any? -> action(maxId as Int) }, Consumer { error: Throwable? -> })
    }

}
