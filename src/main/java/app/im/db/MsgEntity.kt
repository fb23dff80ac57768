package app.im.db

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 消息表
 */
@Entity(tableName = "im_db_msg")
class MsgEntity {

    /**
     * toMsgEntity never sets status, priority or readStatus, so saved rows keep 0 for all three.
     */
    @ColumnInfo(name = "status")
    var status = 0

    /**
     * 服务消息Id ,接口直接获取
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "svrMsgId")
    var svrMsgId: Long? = null

    /**
     * 客户端消息Id
     */
    @NonNull
    @ColumnInfo(name = "cliMsgId")
    var cliMsgId: String? = null

    /**
     * 消息接收者 Id
     */
    @ColumnInfo(name = "recvId")
    var recvId: String? = null

    /**
     * 消息发送者 Id
     */
    @ColumnInfo(name = "sendId")
    var sendId: String? = null

    /**
     * 会话 Id
     */
    @ColumnInfo(name = "convId")
    var convId: String? = null

    /**
     * 消息类型
     */
    @ColumnInfo(name = "contentType")
    var contentType: String? = null

    /**
     * 内容
     */
    @NonNull
    @ColumnInfo(name = "content")
    var content: String? = null

    /**
     * 消息发送时间戳
     */
    @ColumnInfo(name = "sendTime")
    var sendTime: Long? = null

    /**
     * 消息优先级
     */
    @ColumnInfo(name = "priority")
    var priority = 0

    /**
     * 服务端拓展字段
     */
    @ColumnInfo(name = "extra")
    var extra: String? = null

    //已读状态
    @ColumnInfo(name = "readStatus")
    var readStatus = 0

    /**
     * 会话内的消息Seq ID from 服务器
     * 默认 0
     */
    @ColumnInfo(name = "convSeqId")
    var convSeqId:Long = 0
    //消息来源
    @ColumnInfo(name = "from")
    var from: String? = null
}
