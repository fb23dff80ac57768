/*
 * Builds the MessageUIBean row for one stored MsgBean. It copies the ids and time, then takes the
 * avatar and nickname from the current member when that member sent the message, or else from the
 * message with the conversation as fallback. It then parses the content JSON into the payload
 * field that matches sub_type and sets itemType. shouldShowTime compares two timestamps against a
 * five-minute gap.
 */
package messageui

import app.util.JsonUtils
import com.core.common.bean.gift.GiftSend
import com.garsavo.bean.BothSideTextBean
import com.garsavo.bean.HintAppointmentBean
import com.garsavo.bean.HintBean
import com.garsavo.bean.HintVideoBean
import com.garsavo.bean.ImageBean
import com.garsavo.bean.MessageUIBean
import com.garsavo.bean.QAButtonDefBean
import com.garsavo.bean.QAOptionDefBean
import com.garsavo.bean.SharePartyBean
import com.garsavo.bean.TextBean
import com.garsavo.bean.VideoBean
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.MsgBean
import user.UserManager

/**
 * Turns a stored message into the row the chat list draws: its payload parsed from the content by
 * sub_type, and the view type MessageAdapter builds for it (own messages on the right, the
 * other side's on the left).
 */
object MessageUiMapper {

    /** Two neighbouring messages further apart than this each show their time. */
    private const val SHOW_TIME_GAP = 5 * 60 * 1000L

    fun toUiBean(msg: MsgBean, conversation: ConversationBean? = null): MessageUIBean {
        val bean = MessageUIBean()
        // The member is read again on each call. isSameUser is false for a null or empty send_uid,
        // so such a message is drawn as the other side's.
        val me = UserManager.getInstance().getMember()
        val mine = isSameUser(msg.send_uid, me.id)
        bean.rawMsg = msg
        bean.msgId = msg.msg_id
        bean.dateTime = msg.created_at
        bean.userId = msg.send_uid ?: ""
        bean.targetId = conversation?.target_uid
        if (mine) {
            bean.headUrl = me.avatar ?: ""
            bean.nickName = me.nickname
        } else {
            // Fallback order is the message's own avatar, then the conversation's target avatar,
            // then an empty string. The nickname has no empty fallback and may stay null.
            bean.headUrl = msg.avatar_url ?: conversation?.target_avatar_url ?: ""
            bean.nickName = msg.nickname ?: conversation?.target_nick_name
        }
        val content = msg.content
        // A null or unlisted sub_type reaches the else branch and gets itemType 3 with no payload.
        when (msg.sub_type) {
            "TextDef" -> {
                // When parsing yields null, the raw content is wrapped as plain text, so a text
                // row always has a TextBean.
                bean.text = JsonUtils.fromJson(content, TextBean::class.java) ?: TextBean(content = content)
                // Sender-dependent types come in pairs: the other side gets the lower number and
                // the member the next one (5/6, 11/12, 7/8, 9/10, 17/18, 30/31).
                bean.itemType = if (mine) 6 else 5
            }
            "BothSideTextDef" -> {
                // In this and every later branch the parse result is stored as is, so a payload
                // that does not parse stays null while itemType is still set.
                bean.bothSideText = JsonUtils.fromJson(content, BothSideTextBean::class.java)
                bean.itemType = if (mine) 12 else 11
            }
            "ImageDef", "ImagePrivateDef", "ImageEmojiDef", "ImageNeedAuditDef" -> {
                bean.image = JsonUtils.fromJson(content, ImageBean::class.java)
                bean.itemType = if (mine) 8 else 7
            }
            "VideoDef" -> {
                bean.videoBean = JsonUtils.fromJson(content, VideoBean::class.java)
                // Video, hint, the two QA kinds and appointment hints use one view type whatever
                // the sender.
                bean.itemType = 23
            }
            "ConsumeRecordDef" -> {
                bean.gift = JsonUtils.fromJson(content, GiftSend::class.java)
                bean.itemType = if (mine) 10 else 9
            }
            "HintDef" -> {
                bean.hint = JsonUtils.fromJson(content, HintBean::class.java)
                bean.itemType = 4
            }
            "QAOptionDef" -> {
                bean.qaOptionDef = JsonUtils.fromJson(content, QAOptionDefBean::class.java)
                bean.itemType = 19
            }
            "QAButtonDef" -> {
                bean.qaButtonDef = JsonUtils.fromJson(content, QAButtonDefBean::class.java)
                bean.itemType = 22
            }
            "HintVideoDef" -> {
                bean.hintVideo = JsonUtils.fromJson(content, HintVideoBean::class.java)
                bean.itemType = if (mine) 18 else 17
            }
            "HintAppointmentDef" -> {
                bean.hintAppointmentBean = JsonUtils.fromJson(content, HintAppointmentBean::class.java)
                bean.itemType = 29
            }
            "ShareRoom" -> {
                bean.partyBean = JsonUtils.fromJson(content, SharePartyBean::class.java)
                bean.itemType = if (mine) 31 else 30
            }
            else -> bean.itemType = 3
        }
        return bean
    }

    fun convert(msg: MsgBean): MessageUIBean = toUiBean(msg)

    /**
     * abs makes the argument order irrelevant. Times 0 and 300000 differ by exactly the gap, so
     * the result is false; 0 and 300001 give true.
     */
    fun shouldShowTime(time: Long, otherTime: Long): Boolean = Math.abs(time - otherTime) > SHOW_TIME_GAP

    fun needShowTime(time: Long, otherTime: Long): Boolean = shouldShowTime(time, otherTime)

    /**
     * Two null or two empty ids never match.
     */
    fun isSameUser(uid: String?, otherUid: String?): Boolean = !uid.isNullOrEmpty() && uid == otherUid
}
