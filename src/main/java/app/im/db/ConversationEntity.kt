/*
 * Room row for one conversation in im_db_conversation, keyed by convId, so a second insert with
 * the same convId is ignored by ConversationDao.insert. ImDbManager.toConversationEntity fills
 * every field from a server ConversationInfo except type.
 */
package app.im.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 会话表
 *
 */
@Entity(tableName = "im_db_conversation", primaryKeys = ["convId"])
class ConversationEntity {

    var type = 0

    /**
     * 会话 Id
     */
    @NonNull
    @ColumnInfo(name = "convId")
    var convId: String? = null

    /**
     * 会话最新消息的 msgId
     */
    @ColumnInfo(name = "latestMsgId")
    var latestMsgId: Long? = null

    /**
     * 会话中消息 的未读数量
     */
    @ColumnInfo(name = "unReadCount")
    var unReadCount: Long? = null

    /**
     * 会话 创建时间
     */
    @ColumnInfo(name = "createTime")
    var createTime: Long? = null

    /**
     * 会话更新时间
     */
    @ColumnInfo(name = "updateTime")
    var updateTime: Long? = null

    /**
     * 会话摘要
     */
    @ColumnInfo(name = "summary")
    var summary: String? = null
    //是否可见
    @ColumnInfo(name = "isVisible")
    var isVisible: Boolean? = null

    /**
     * 会话内的消息Seq ID
     */
    @ColumnInfo(name = "convSeqId")
    var convSeqId: Long? = null
}
