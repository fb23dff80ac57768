/*
 * Reports gift-panel and room analytics events. Gift-panel events pass an event name to
 * ApmService.getEventService().track, with a block whose receiver is a HashMap<String, String>
 * filled by one of the private fill helpers. Element clicks instead build an Event and send it
 * through CustomEventTracker.trackEventFromJson. Most public methods also write a log line through
 * LogHolder.logger.
 */
package app.track

import analytics2.Event
import logging.LogHolder
import chat.RoomType
import com.ralnevan.core.ApmService
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.utils.CustomEventTracker
import service.ModuleService
import a5.ServiceLocator
import java.util.HashMap

object EventTracker {

    private val tag = EventTracker::class.java.simpleName

    val logger = ServiceLocator.get(ModuleService::class.java)

    fun trackAvatarFramePanel(mode: String?, sceneId: String?) {
        LogHolder.logger.info(tag, "trackAvatarFramePanel:: ")

    }

    /**
     * Nullable values pass through toString, so a null sceneId is sent as the text "null" rather
     * than left out.
     */
    private fun fillPanelChargeParams(
        mode: String?,
        sceneId: String?,
        sceneType: String?,
        h: HashMap<String, String>
    ) {
        h["sceneType"] = sceneType.toString()
        h["sceneId"] = sceneId.toString()
        h["mode"] = mode.toString()
    }

    /**
     * With a null gift, giftName, giftPrice and giftCount are each sent as the text "null".
     */
    private fun fillGiftSendParams(
        mode: String?,
        sceneId: String?,
        sceneType: String?,
        gift: Gift?,
        h: HashMap<String, String>
    ) {
        h["sceneType"] = sceneType.toString()
        h["sceneId"] = sceneId.toString()
        h["mode"] = mode.toString()
        h["giftName"] = gift?.name.toString()
        h["giftPrice"] = gift?.price.toString()
        h["giftCount"] = gift?.count.toString()
    }

    /**
     * Maps the room type to an English page name and a Chinese title; party and show rooms also
     * carry room_type and room_live_id. A null or unlisted type sends both titles as empty
     * strings.
     */
    fun trackElementClick(target: RoomType?, elementContent: String?, elementContentCn: String?, roomId: String?){
        val event = Event("AppClickEvent")
        val title_cn: String
        val titleName: String


        when (target) {
            RoomType.LIVEROOM_VIDEO -> {
                title_cn = "1v1 连麦页"
                titleName = "1v1_link_page"
            }
            RoomType.LIVEROOM_AUDIO -> {
                title_cn = "1v1语音通话页"
                titleName = "1v1_voice_page"
            }
            RoomType.CONVERSATION -> {
                title_cn = "私信详情页"
                titleName = "msg_detail_page"
            }
            RoomType.PARTY_ROOM -> {
                // target is non-null inside this branch, so target.value reads directly.
                event.putString("room_type", target.value)
                event.putString("room_live_id", roomId)
                title_cn = "派对房"
                titleName = "party_room_page"
            }
            RoomType.SHOW_ROOM -> {
                event.putString("room_type", target.value)
                event.putString("room_live_id", roomId)
                title_cn = "秀场直播房间页"
                titleName = "live_room_page"
            }
            else -> {
                title_cn = ""
                titleName = ""
            }
        }

        // The escaped keys start with a literal dollar sign, as "$title".
        event.putString("\$title", titleName)
        event.putString("title_cn", title_cn)
        event.putString("\$element_content", elementContent)
        event.putString("element_content_cn", elementContentCn)
        // Sent for every room type, including the empty-title case.
        CustomEventTracker.trackEventFromJson(event)
    }


    fun trackTabChange(sceneType: String?, sceneId: String?, mode: String, member: Member?) {
        LogHolder.logger.info(tag, "trackTabChange:: ")
        // Inside the block, this is the HashMap the event's parameters are built in, passed on to
        // the fill helper.
        ApmService.getEventService().track("gift_tab_change") {
            fillTabChangeParams(mode, sceneId, sceneType, this)
        }
    }

    /**
     * mode is non-null here, so it is stored as is, without toString.
     */
    private fun fillTabChangeParams(mode: String, sceneId: String?,sceneType: String?,h: HashMap<String, String>) {
        h["sceneType"] = sceneType.toString()
        h["sceneId"] = sceneId.toString()
        h["mode"] = mode
    }

    fun trackClickMemberAvatar(member: Member?) {
        LogHolder.logger.info(tag, "trackClickMemberAvatar:: ")

    }

    fun trackClickMemberDesc(member: Member?) {
        LogHolder.logger.info(tag, "trackClickMemberDesc:: ")

    }

    fun trackPanelCharge(sceneType: String?, sceneId: String?, mode: String?) {
        LogHolder.logger.info(tag, "trackPanelCharge:: ")
        // Sends gift_click_charge with sceneType, sceneId and mode.
        ApmService.getEventService().track("gift_click_charge") {
            fillPanelChargeParams(mode, sceneId, sceneType, this)
        }
    }


    /**
     * Unlike its neighbours it writes no log line before sending gift_send_success.
     */
    fun trackGiftSendSuccess(sceneType: String?, sceneId: String?, mode: String?, gift: Gift?) {

        ApmService.getEventService().track("gift_send_success") {
            fillGiftSendParams(mode, sceneId, sceneType, gift, this)
        }
    }

    fun trackShowGiftPanel(sceneType: String?, sceneId: String?, mode: String?) {
        LogHolder.logger.info(tag, "trackShowGiftPanel:: ")
        // Sends gift_show_panel with the same three entries as the charge event.
        ApmService.getEventService().track("gift_show_panel") {
            fillGiftPanelParams(mode, sceneId, sceneType, this)
        }

    }

    /**
     * Same keys and null handling as fillPanelChargeParams.
     */
    private fun fillGiftPanelParams(mode: String?, sceneId: String?, sceneType: String?, h: HashMap<String, String>) {
        h["sceneType"] = sceneType.toString()
        h["sceneId"] = sceneId.toString()
        h["mode"] = mode.toString()
    }
}
