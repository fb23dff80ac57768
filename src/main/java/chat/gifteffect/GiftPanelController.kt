/*
 * Manages the two gift fragments of a conversation screen. The effect view fragment is attached as
 * the controller is constructed, reusing one already registered under its tag. openGiftBox
 * configures the panel service, builds the gift panel fragment for the conversation's single
 * recipient, adds it or shows it again, and then navigates to a route carrying the target id. The
 * panel service is fetched lazily from GiftServiceLocator and cached.
 */
package chat.gifteffect

import android.util.Log
import androidx.fragment.app.FragmentManager
import app.gift.GiftServiceLocator
import chat.ChatPageType
import chat.IweeType
import chat.ItemCategory
import chat.RoomType
import com.business.gift.api.ui.GiftEffectView
import com.core.common.bean.member.Member
import com.garsavo.database.bean.ConversationBean
import giftpanel.GiftPanelService
import router.Router
import text.StringUtils
import res.AnimRes
import res.ResIds

class GiftPanelController(
    private var conversation: ConversationBean?,
    private val mFragmentManager: FragmentManager
) : GiftPanelHost {

    private val tag = GiftPanelController::class.java.simpleName
    override var giftPanel: GiftEffectView? = null

    private var panelServiceCache: GiftPanelService? = null

    /**
     * If the locator returns null, nothing is cached and the next access asks the locator again.
     */
    override val panelService: GiftPanelService?
        get() {
            if (panelServiceCache == null) {
                val service = GiftServiceLocator.getService(GiftPanelService::class.java)
                panelServiceCache = service
            }
            return panelServiceCache
        }

    private val effectPanelTag = "conversation_gift_effect_panel"
    private val roomPanelTag = "conversation_gift_room_panel"

    init {
        attachEffectPanel()
    }

    override fun openGiftBox() {
        val targetId = conversation?.target_uid
        // Without a target uid the method does nothing: no configuration, no fragment, no
        // navigation.
        if (StringUtils.isEmpty(targetId)) return

        // configureRoomPanel reads the panelService getter, which fills panelServiceCache. The
        // cache read below depends on this call coming first; otherwise the service stays null and
        // the box never opens.
        configureRoomPanel(ItemCategory.CLASSIC.value)

        val service = panelServiceCache
        service?.let {
            // The conversation's one member is the chosen recipient (the panel's coin check counts chosen members),
            // shown by the panel's one-receiver header with the conversation's name and avatar.
            val target = Member().apply {
                id = conversation?.target_uid
                isSelected = true
                nickname = conversation?.target_nick_name
                avatar_url = conversation?.target_avatar_url
            }

            val panelFragment = it.createPanelFragment(
                mutableListOf(target),
                conversation?.conversation_id,
                null,
                RoomType.CONVERSATION,
                IweeType.IWEE,
                "chat"
            )

            panelFragment?.let { fragment ->
                if (!fragment.isAdded && mFragmentManager.findFragmentByTag(roomPanelTag) == null) {
                    try {
                        mFragmentManager.beginTransaction()
                            .setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
                            .add(ResIds.roomPanelContainer, fragment, roomPanelTag)
                            .commit()
                    } catch (e: Exception) {
                        Log.e(tag, "Failed to add room gift panel", e)
                        // If the add fails, the error is logged and the method returns before
                        // navigating.
                        return
                    }
                } else {
                    mFragmentManager.beginTransaction()
                        .setCustomAnimations(AnimRes.enterAnim, AnimRes.exitAnim)
                        .show(if (fragment.isAdded) fragment else mFragmentManager.findFragmentByTag(roomPanelTag)!!)
                        .commit()
                }
                // Runs after both the add branch and the show branch, so each successful open
                // navigates once.
                Router.navigate("/pay/sensors_scene/chat_gift_box") {
                    put("targetId", conversation?.target_uid)
                }
            }
        }
    }

    private fun attachEffectPanel() {
        val fragment = mFragmentManager.findFragmentByTag(effectPanelTag)
        // A fragment already registered under effectPanelTag is reused, so constructing the
        // controller again adds no second effect fragment.
        if (fragment == null) {
            this.giftPanel = GiftServiceLocator.createEffectFragment()
            giftPanel?.getFragment()?.let { fragment ->
                mFragmentManager.beginTransaction()
                    .add(ResIds.giftPanelContainer, fragment, effectPanelTag)
                    .commit()
            }
        } else {
            // The fragment stored under this tag must implement GiftEffectView, or this cast
            // throws.
            this.giftPanel = fragment as GiftEffectView
        }
    }

    private fun configureRoomPanel(style: String?) {
        // The configuration is applied only when a service is found. A null style falls back to
        // the classic category.
        panelService?.setConfig {
            setPanelType(style ?: ItemCategory.CLASSIC.value)
            setPageType(ChatPageType.CONVERSATION)
            setMediaType(0)
            setExtraParam("")
        }
    }
}
