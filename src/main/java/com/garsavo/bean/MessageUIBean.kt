/*
 * Gathers everything needed to show one chat message: nullable holders for each kind of content,
 * sender identity and timing, bubble colours and background, and the stored MsgBean in rawMsg.
 * Callers set the payload that matches the message and leave the rest null.
 */
package com.garsavo.bean

import android.graphics.drawable.Drawable

import com.core.common.bean.BaseBean
import com.core.common.bean.family.FamilyHintBean
import com.core.common.bean.family.FamilySendGiftBean
import com.core.common.bean.gift.GiftSend
import com.core.common.bean.member.MomentDetailBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.database.bean.MsgBean

import com.core.common.bean.family.FamilyMsgBean

class MessageUIBean : BaseBean() {
    var text: TextBean? = null
    var image: ImageBean? = null
    var hint: HintBean? = null
    var audio: AudioBean? = null
    var hintVideo: HintVideoBean? = null
    var videoBean: VideoBean? = null
    var bothSideText: BothSideTextBean? = null
    var gift: GiftSend? = null
    var giftFamily: FamilySendGiftBean? = null
    var rawMsg: MsgBean? = null
    var showTime = false
    var customAction: CustomActionBean? = null
    var callCardBean: CallCardBean? = null
    /**
     * A null colour or background means no override was set for this message.
     */
    var bubbleTextColor: Int? = null
    var bubbleSubTextColor: Int? = null
    var bubbleBg: Drawable? = null

    // Always reads as null; assignments are ignored.
    var familyMsg: FamilyMsgBean?
        get() = null
        set(value) {}
    /**
     * -1 stays until a caller assigns a row type, so an unassigned bean can be told apart from any
     * real type.
     */
    var itemType = -1
    var targetId: String? = null
    var nickName: String? = null
    /**
     * Defaults to an empty string, not null, so callers can read it without null checks.
     */
    var headUrl: String = ""
    var userId: String = ""
    var sex = 0
    var msgId: String = ""
    var dateTime: Long = 0
    var memberExtendBean: MemberExtendBean.MemberStatusBean? = null
    var familyHint: FamilyHintBean? = null
    var inviteFamilyBean: InviteFamilyBean? = null
    var hintAppointmentBean: HintAppointmentBean? = null
    var teamBean: TeamBean? = null
    var partyBean: SharePartyBean? = null
    var momentBean: MomentDetailBean? = null
    var inviteJoinUnionBean: InviteJoinUnionBean? = null
    var qaButtonDef: QAButtonDefBean? = null
    var qaOptionDef: QAOptionDefBean? = null
    var exclusiveGiftMsgBean: ExclusiveGiftMsgBean? = null
}
