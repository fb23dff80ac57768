/*
 * Moves server protobuf data into the local Room database and back: ConversationInfo and MsgData
 * are copied into entities and saved, and stored rows are queried by id or sequence range or
 * purged by age. Each database call is wrapped in try/catch, so a failure ends as a log line, an
 * empty list, false or null rather than a thrown exception. saveMsg inserts only messages that
 * pass shouldSaveMsg, and both saves rely on IGNORE conflict handling, where -1 marks a duplicate
 * key. The flag helpers test single bits of a header's flags.
 */
package app.im.db

import com.obrovan.base.miim.db.AppDatabase
import com.obrovan.base.miim.im.bean.`ConversationListOuterClass$ConversationInfo` as ConversationInfo
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$MsgData` as MsgData
import com.obrovan.base.miim.im.bean.oss.OssBean
import com.obrovan.base.ossupload.oss.bean.OssUploadBean
import com.tencent.mars.xlog.Log
import app.util.JsonUtils
import util.TimeUtil

import java.util.concurrent.TimeUnit

object ImDbManager {
    private val TAG = ImDbManager::class.java.simpleName

    /**
     * 清除过期消息
     */
    fun clearExpiredMsgs(days: Long) {
        try {
            // Cutoff is one hour older than the given days; for days = 7 it is now − 604,800,000 −
            // 3,600,000 = now − 608,400,000 ms, and rows with a null sendTime never match the
            // comparison, so they stay.
            val expiredTime: Long =
                (TimeUtil.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)) - TimeUnit.HOURS.toMillis(1)
            // count is the number of rows deleted.
            val count: Int = AppDatabase.getInstance().messageDao().deleteBefore(expiredTime)
            Log.i(TAG, "Mars IM  clearMsg count  $count")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ConversationInfo 转换为会话实体
     */
    private fun toConversationEntity(msgData: ConversationInfo): ConversationEntity? {
        // type is not copied and stays 0; an existing convId makes the later insert skip this
        // whole entity.
        val conversationEntity = ConversationEntity()
        conversationEntity.convId = (msgData.convId)
        conversationEntity.latestMsgId = (msgData.latestMsgId)
        conversationEntity.convSeqId = (msgData.convSeqId)
        conversationEntity.summary = (msgData.summary)
        conversationEntity.createTime = (msgData.createTime)
        conversationEntity.isVisible = (msgData.isVisible)
        conversationEntity.updateTime = (msgData.updateTime)
        conversationEntity.unReadCount = (msgData.unReadCount)
        return conversationEntity
    }

    /**
     * MsgData 转换为消息实体
     */
    private fun toMsgEntity(msgData: MsgData, from: String): MsgEntity? {
        val msgEntity = MsgEntity()
        msgEntity.svrMsgId = (msgData.header.svrMsgId)
        msgEntity.sendId = (msgData.header.sendId)
        msgEntity.convId = (msgData.header.convId)
        msgEntity.recvId = (msgData.header.recvId)
        msgEntity.cliMsgId = (msgData.header.cliMsgId)
        // contentType is stored as its toString() text and the payload bytes as UTF-8 text.
        msgEntity.contentType = (msgData.header.contentType.toString())
        msgEntity.content = (msgData.data.toStringUtf8())
        msgEntity.sendTime = (msgData.header.sendTime)
        msgEntity.convSeqId = (msgData.header.convSeqId)
        msgEntity.from = (from)
        return msgEntity
    }

    /**
     * 查询信息
     */
    fun queryMsgs(conversationId: String, fromSeq: Long, toSeq: Long): List<MsgEntity> {
        try {
            // Both ends are inclusive: fromSeq 10 and toSeq 12 return seq 10, 11 and 12 in
            // ascending order, and fromSeq greater than toSeq returns nothing.
            return AppDatabase.getInstance().messageDao().queryMsgs(conversationId, fromSeq, toSeq)
        } catch (e: Exception) {
            // The exception is dropped, so the caller gets the same empty list as for a range with
            // no rows.
            e.message
        }
        return emptyList()
    }

    /**
     * convId is the primary key, so the count is 0 or 1.
     */
    fun hasConversation(conversationId: String): Boolean {
        try {
            val count = AppDatabase.getInstance().conversationDao().countByConvId(conversationId)
            return count > 0
        } catch (e: Exception) {
            e.message
        }
        // If the query fails, this reports the conversation as absent.
        return false
    }

    /**
     * 查询指定消息是否存在
     */
    fun hasMsg(svrMsgId: Long): Boolean {
        try {
            // svrMsgId is the primary key, so the count is 0 or 1; a failed query also gives
            // false.
            val count = AppDatabase.getInstance().messageDao().countByMsgId(svrMsgId)
            return count > 0
        } catch (e: Exception) {
            e.message
        }
        return false
    }

    /**
     * 保存会话
     */
    fun saveConversation(conversation: ConversationInfo) {
        // time1 only feeds the elapsed milliseconds in the success log.
        val time1 = System.currentTimeMillis()
        try {
            val insertMsg = AppDatabase.getInstance().conversationDao()
                .insert(toConversationEntity(conversation))
            // -1 means a row with this convId already exists; that row is left as it was, so newer
            // summary or unread values are not stored.
            if (insertMsg == -1L) {
                Log.i(TAG, "Mars DB insert fail Conversation")
            } else {
                Log.i(
                    TAG,
                    "Mars DB enter success Conversation " + (System.currentTimeMillis() - time1) + "ms " + insertMsg
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Mars DB insert Conversation exception " + e.message)
        }
    }

    /**
     * 存储消息
     */
    fun saveMsg(msgData: MsgData, from: String) {
        val time1 = System.currentTimeMillis()
        Log.i(TAG, "Mars DB start db")
        // A message that fails the filter is skipped without any further log line.
        if (shouldSaveMsg(msgData)) {
            try {
                val insertMsg = AppDatabase.getInstance().messageDao()
                    .insert(toMsgEntity(msgData, from))
                // -1 means a message with this svrMsgId is already stored.
                if (insertMsg == -1L) {
                    Log.i(TAG, "Mars DB insert fail")
                } else {
                    Log.i(
                        TAG,
                        "Mars DB enter success " + (System.currentTimeMillis() - time1) + "ms " + insertMsg
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Mars DB insert exception " + e.message)
            }
        }
    }

    /**
     * isSystemMsg:是否为系统消息（flags 含 0x80）
     * return false:否 true:是
     */
    public fun isSystemMsg(msgData: MsgData): Boolean {
        var isSystemMsg = false
        // Example: flags 0x81 (129) gives 129 and 128 = 128, so true; flags 0x7F gives 0, so
        // false.
        msgData.header?.convSeqId?.let {
            if (msgData.header.flags and 128L == 128L) {
                isSystemMsg = true
            }
        }
        return isSystemMsg
    }

    //只存储带 cliMsgId 且 flags 含 0x8 的消息
    private fun shouldSaveMsg(data: MsgData): Boolean {
        // Example: a non-null cliMsgId with flags 9 gives 9 and 8 = 8, so the message is saved;
        // flags 6 gives 0, so it is not.
        return data.header?.cliMsgId != null && (data.header.flags and 8L) == 8L
    }


    /** A message kept in the member's server inbox (it has a box sequence id) is acknowledged once received. */
    fun needAck(data: MsgData): Boolean = data.header.boxSeqId > 0

    fun isSpecialFlag(flags: Long): Boolean {
        // Tests bit 0x1000: flags 4097 gives true, flags 2048 gives false.
        return flags and 4096L == 4096L
    }

    fun parseOssUpload(ossJson: String): OssUploadBean? {
        try {
            // If fromJson returns null, every field below becomes null and maxFileSize falls back
            // to 20480; if it throws, the method returns null.
            val msgBeanByJson =
                JsonUtils.fromJson(ossJson, OssBean::class.java)
            val ossUploadBean = OssUploadBean()
            ossUploadBean.localPath = (msgBeanByJson?.local_path)
            ossUploadBean.remotePath = (msgBeanByJson?.remote_path)
            ossUploadBean.remoteFileName = (msgBeanByJson?.file_name)
            // 20480 is used whenever the JSON has no max_file_size.
            ossUploadBean.maxFileSize = (msgBeanByJson?.max_file_size ?: 20480L)
            ossUploadBean.bucket = (msgBeanByJson?.bucket)
            ossUploadBean.endpoint = (msgBeanByJson?.endpoint)
            ossUploadBean.accessToken = (msgBeanByJson?.access_token)
            ossUploadBean.accessKeySecret = (msgBeanByJson?.access_key_secret)
            ossUploadBean.accessKeyId = (msgBeanByJson?.access_key_id)
            ossUploadBean.expiration = (msgBeanByJson?.expiration)
            ossUploadBean.ossCallbackUrl = (msgBeanByJson?.oss_callback_url)
            ossUploadBean.ossCallbackVarClientId = (msgBeanByJson?.oss_callback_var_client_id)
            ossUploadBean.ossCallbackVarId = (msgBeanByJson?.oss_callback_var_id)
            return ossUploadBean
        } catch (e: Exception) {
            e.message
        }
        return null
    }
}
