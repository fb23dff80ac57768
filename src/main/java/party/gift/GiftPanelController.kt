/*
 * Manages two fragments in one FragmentManager: a gift effect fragment attached at construction,
 * and a room gift panel fragment made by a lazily fetched GiftPanelService. showGiftPanel builds
 * the recipient list from the room's members, configures the service, then adds or re-shows the
 * panel fragment under a fixed tag. After that it navigates to a route chosen by room mode.
 * isPanelShowing and hidePanel find the panel by that same tag, and the effect fragment is reused
 * by its own tag in the same way.
 */
package party.gift

import androidx.fragment.app.FragmentManager
import app.gift.GiftServiceLocator
import app.log2.LogFacade
import app.party.room.AttrIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.party.room.ViewIds
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import chat.ChatPageType
import chat.IweeType
import chat.ItemCategory
import chat.RoomType
import com.business.gift.api.ui.GiftEffectView
import com.core.common.bean.member.Member
import com.core.common.utils.ToastUtils
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import giftpanel.GiftPanelService
import app.permission.safeGetListItem
import router.Router
import user.UserManager

/**
 * 礼物面板控制
 */
class GiftPanelController(private val mFragmentManager: FragmentManager) : GiftPanelHost {

    private val TAG = GiftPanelController::class.java.simpleName

    /**
     * Set by attachGiftPanel, either to a new effect fragment or to the one already registered
     * under giftEffectPanelTag.
     */
    override var giftPanel: GiftEffectView? = null
        private set
    /**
     * Filled by the roomController getter; showGiftPanel reads this field directly.
     */
    private var roomPanelService: GiftPanelService? = null
    private val giftEffectPanelTag: String = "party_gift_effect_panel"
    private val giftRoomPanelTag: String = "party_gift_room_panel"

    /**
     * Looks up the service only while the cached one is null, so a failed lookup is tried again on
     * the next read.
     */
    override val roomController: GiftPanelService?
        get() {
            if (roomPanelService == null) {
                roomPanelService = GiftServiceLocator.getService(GiftPanelService::class.java)
            }
            return roomPanelService
        }

    /**
     * Runs in the constructor, so the effect fragment is added as soon as the controller exists.
     */
    init {
        attachGiftPanel()
    }

    override fun showGiftPanel(
        liveEvbeRoInfoBean: NorviTraRoomInfoBean?,
        activeMember: Member?,
        mediaType: Int,
        showBackPack: Boolean
    ) {
        // Copies the room members, sorted by mic_id, into a mutable list; the list is null when
        // the room or its member list is null.
        var targetMemberList =
            liveEvbeRoInfoBean?.live_members?.let { list -> list.sortedWith(MicIdComparator()) }
                ?.let { it.toMutableList() }

        // An active member who is not in the list is put at the front; with a null list nothing is
        // added.
        targetMemberList?.firstOrNull { it.id == activeMember?.id } ?: run {
            activeMember?.also { targetMemberList?.add(0, it) }
        }

        // The current user is removed only when there are two or more entries. Example: members A,
        // B and the user become A, B, but a list holding only the user keeps the user as the
        // target.
        if ((targetMemberList?.size ?: 0) > 1) {
            targetMemberList = targetMemberList?.filter { it.id != UserManager.session().currentMember.id }
                ?.toMutableList()
        }
        targetMemberList?.onEach {
            it.isSelected = it.id == activeMember?.id//清空其他成员选中状态
        }

        // If nothing is selected, for example because the active member was the current user and
        // was filtered out, the first entry is selected, so a non-empty list opens with one
        // target.
        targetMemberList?.firstOrNull { it.isSelected }
            ?: targetMemberList?.safeGetListItem(0)?.also { it.isSelected = true }
        LogFacade.debug(TAG, "targetMemberList :: ${targetMemberList?.toString()}")
        LogFacade.debug(
            TAG,
            "live_members :: ${liveEvbeRoInfoBean?.live_members?.toString()}"
        )
        // toString on a nullable value gives the text "null" when the room or room_id is null, so
        // roomId itself is never null.
        val roomId = liveEvbeRoInfoBean?.room_id.toString()
        LogFacade.info(TAG, "showGiftPanel:: 开启礼物组件面板")
        // Comes after the logging but before any service or fragment work, so a null or empty list
        // only shows the toast.
        if (targetMemberList.isNullOrEmpty()) {
            ToastUtils.showToastResId(StringRes.noTargetMember)
            return
        }
        // Must run before roomPanelService is used below, because its roomController call is what
        // fills that field.
        configureRoomPanel(
            if (showBackPack) ItemCategory.BACKPACK.value else ItemCategory.CLASSIC.value,
            mediaType,
            roomId
        )
        roomPanelService?.let { controller ->
            val fragment = controller.createPanelFragment(
                targetMemberList,
                liveEvbeRoInfoBean?.live_id?.toString(),
                liveEvbeRoInfoBean?.room_id?.toString(),
                when (liveEvbeRoInfoBean?.mode) {
                    // Modes 2 and 3 give a voice room, 4 a show room, and any other or null mode a
                    // party room; the route below uses the same split.
                    2, 3 -> RoomType.VOICE_ROOM

                    4 -> RoomType.SHOW_ROOM
                    else -> RoomType.PARTY_ROOM
                },
                IweeType.IWEE,
                if (mediaType == 0) "video" else "voice"
            )

            // A fragment that is neither added nor matched by tag is added with the panel
            // animations; otherwise the added fragment, or the one found by tag, is shown again.
            fragment?.let { f ->
                if (!f.isAdded && mFragmentManager.findFragmentByTag(giftRoomPanelTag) == null) {
                    // Any exception from building or committing the add is caught and dropped, and
                    // the navigation below still runs.
                    try {
                        mFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                AttrIds.panelEnter,
                                AttrIds.panelExit
                            )
                            .add(ViewIds.giftRoomPanelContainer, f, giftRoomPanelTag)
                            .commit()
                    } catch (e: Exception) {
                        e.message
                    }
                } else {
                    // This branch is reached only when f is added or the tag matches, so the tag
                    // lookup is non-null whenever f is not added.
                    mFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            AttrIds.panelEnter,
                            AttrIds.panelExit
                        )
                        .show(if (f.isAdded) f else mFragmentManager.findFragmentByTag(giftRoomPanelTag)!!)
                        .commit()
                }
                // Picks the route and its extras by the same mode split used for the room type.
                when (liveEvbeRoInfoBean?.mode) {
                    2, 3 -> {
                        Router.navigate("/pay/sensors_scene/voice_gift_box") {
                            withString("targetId", activeMember?.id)
                            withString("title", "honey_room_page")
                            withString("titleCn", "甜心房")
                        }
                    }

                    4 -> {
                        Router.navigate("/pay/sensors_scene/common") {
                            withString("scene", ChatSourceType.LIVE.value)
                            withString("referScene", PromptScene.GIFT_BOX.value)
                            withString(
                                "title",
                                EvbeRoHelper.getRoomPageName(4)
                            )
                            withString(
                                "titleCn",
                                EvbeRoHelper.getRoomTitleCn(4)
                            )
                        }
                    }

                    else -> {
                        Router.navigate("/pay/sensors_scene/party_gift_box") {
                            withString("targetId", activeMember?.id)
                            withString("title", "party_room_page")
                            withString("titleCn", "语音房")
                        }
                    }
                }

            }
        }
    }


    /**
     * Reads the fragment under the tag instead of a held reference, so it reflects whatever the
     * manager currently holds.
     */
    override fun isPanelShowing(): Boolean {
        val panel = mFragmentManager.findFragmentByTag(giftRoomPanelTag) ?: return false
        return panel.isAdded && !panel.isHidden
    }

    /**
     * Does nothing when no fragment has the tag or it is already hidden; the hide uses the same
     * animations as showing.
     */
    override fun hidePanel() {
        val panel = mFragmentManager.findFragmentByTag(giftRoomPanelTag) ?: return
        if (panel.isAdded && !panel.isHidden) {
            mFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AttrIds.panelEnter,
                    AttrIds.panelExit
                )
                .hide(panel)
                .commit()
        }
    }

    /**
     * Reuses a fragment already under the effect tag, which must be a GiftEffectView or the cast
     * throws. Otherwise it creates one and adds it; giftPanel stays set even when getFragment
     * returns null and nothing is added.
     */
    private fun attachGiftPanel() {

        val findFragmentByTag = mFragmentManager.findFragmentByTag(giftEffectPanelTag)
        if (findFragmentByTag == null) {
            giftPanel = GiftServiceLocator.createEffectFragment()
            giftPanel?.getFragment()?.also { f ->
                mFragmentManager.beginTransaction()
                    .add(ViewIds.giftEffectPanelContainer, f, giftEffectPanelTag)
                    .commit()
            }
        } else {
            giftPanel = findFragmentByTag as GiftEffectView
        }

    }

    /**
     * A null styleType falls back to the classic category, and nothing is set when no service is
     * found.
     */
    private fun configureRoomPanel(styleType: String?, mediaType: Int, roomId: String?) {
        roomController?.setConfig {
            setPanelType(styleType ?: ItemCategory.CLASSIC.value)
            setPageType(ChatPageType.PARTY)
            setMediaType(mediaType)
            setExtraParam("")
            setSelectMode(1)
            setRoomId(roomId)
        }
    }
}
