/*
 * Owns the gift effect fragment and opens the gift picker panel in a video room. Construction
 * attaches the effect fragment, or reuses one already registered under its tag, so the manager
 * keeps a single instance. showGiftPanel works out the target member and pair key, then configures
 * the panel service. It then builds the panel fragment, adds it or shows it, and navigates to a
 * tracking route. The service is looked up through GiftServiceLocator and cached in giftApi.
 */
package live.gift

import androidx.fragment.app.FragmentManager
import user.UserManager
import app.gift.GiftServiceLocator
import giftpanel.GiftPanelService
import app.liveroom.VideoRoomUtils
import app.log2.LogFacade
import router.Router
import app.resources2.AnimRes
import app.resources.ResIdsContainer
import app.resources2.ResIdsPrimary
import text.StringUtils
import chat.IweeType
import chat.ChatPageType
import chat.ItemCategory
import chat.RoomType
import com.business.gift.api.ui.GiftEffectView
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.utils.ToastUtils

class LiveGiftPanelHost(
    private var room: VideoRoom?,
    private val fragmentManager: FragmentManager
) : GiftPanelHost {

    private var panel: GiftEffectView? = null
    private var giftApi: GiftPanelService? = null
    private val TAG = LiveGiftPanelHost::class.java.simpleName

    private val effectPanelTag = "live_gift_effect_panel"
    private val roomPanelTag = "live_gift_room_panel"

    init {
        initPanel()
    }

    override fun getPanel(): GiftEffectView? = panel

    /**
     * The lookup is cached after the first non-null result; a null result is retried on the next
     * call.
     */
    override fun getGiftApi(): GiftPanelService? {
        if (giftApi == null) {
            giftApi = GiftServiceLocator.getService(GiftPanelService::class.java)
        }
        return giftApi
    }

    override fun showGiftPanel(mode: Int) {
        // If room is null, both the target member and the pair key are null.
        val targetMember = room?.let { VideoRoomUtils.findFirstOtherMember(it, UserManager.getCurrentUser().id) }
        val roomId = room?.let { VideoRoomUtils.getMemberPairKey(it) }

        LogFacade.info(TAG, "showGiftPanel:: 开启礼物组件面板")

        // A null or empty target id shows a toast and returns before any config or fragment work.
        if (StringUtils.isEmpty(targetMember?.id)) {
            ToastUtils.showToastResId(ResIdsPrimary.noGiftTarget)
            return
        }

        // This call must run before giftApi?.let, because setPanelConfig is what loads giftApi on
        // first use; without it, the first open would skip the whole block.
        setPanelConfig(ItemCategory.CLASSIC.value, mode, roomId)

        giftApi?.let { api ->
            val target = Member().apply { id = targetMember?.id }
            // Mode 0 maps to "video"; any other value maps to "voice".
            val fragment = api.createPanelFragment(
                mutableListOf(target),
                room?.live_id,
                null,
                RoomType.LIVEROOM_VIDEO,
                IweeType.IWEE,
                if (mode == 0) "video" else "voice"
            )

            fragment?.let {
                // If the new fragment is already added, or another fragment holds roomPanelTag,
                // that fragment is shown instead of adding a second one. The tagged fragment may
                // be a different instance from the new one.
                if (it.isAdded || fragmentManager.findFragmentByTag(roomPanelTag) != null) {
                    fragmentManager.beginTransaction()
                        .setCustomAnimations(AnimRes.enter, AnimRes.exit)
                        .show(if (it.isAdded) it else fragmentManager.findFragmentByTag(roomPanelTag)!!)
                        .commit()
                } else {
                    // A failure to add the fragment is caught, so the method still goes on to
                    // navigation.
                    try {
                        fragmentManager.beginTransaction()
                            .setCustomAnimations(AnimRes.enter, AnimRes.exit)
                            .add(ResIdsContainer.giftRoomPanelContainer, it, roomPanelTag)
                            .commit()
                    } catch (e: Exception) {
                        e.message
                    }
                }

                // Navigation runs whenever a fragment was created, whether it was shown or added.
                Router.navigate("/pay/sensors_scene/video_gift_box") {
                    put("targetId", targetMember?.id)
                    put("title", "1v1_link_page")
                    put("titleCn", "1v1连麦页")
                    put("liveId", room?.live_id)
                }
            }
        }
    }

    fun initPanel() {
        // Looking up by tag lets a fragment the manager already holds be reused rather than added
        // again.
        val fragment = fragmentManager.findFragmentByTag(effectPanelTag)
        if (fragment == null) {
            panel = GiftServiceLocator.createEffectFragment()
            panel?.getFragment()?.let {
                fragmentManager.beginTransaction()
                    .add(ResIdsContainer.giftEffectContainer, it, effectPanelTag)
                    .commit()
            }
        } else {
            // The cast assumes that whatever holds effectPanelTag implements GiftEffectView.
            panel = fragment as GiftEffectView?
        }
    }

    fun setPanelConfig(category: String?, mode: Int, roomId: String?) {
        if (giftApi == null) {
            giftApi = GiftServiceLocator.getService(GiftPanelService::class.java)
        }
        giftApi?.setConfig {
            // A null category falls back to the classic panel type.
            setPanelType(category ?: ItemCategory.CLASSIC.value)
            setPageType(ChatPageType.LIVEROOM)
            setMediaType(mode)
            setExtraParam("")
            setSelectMode(1)
            setRoomId(roomId)
        }
    }
}
