/*
 * Wires the gift effect pieces for one conversation. It builds a GiftPanelController, which
 * attaches the effect fragment as it is constructed, then passes that controller to a
 * GiftEffectDispatcher. Callers send message batches through dispatchEffects and open the gift box
 * through triggerGiftBox.
 */
package chat.gifteffect

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.garsavo.database.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl

class GiftEffectManager(
    private val context: Context?,
    private val conversation: ConversationBean?,
    private val fragmentManager: FragmentManager
) {
    private val tag = GiftEffectManager::class.java.simpleName
    private val tagHolder: TagHolder = DefaultTagHolder()
    var panelHost: GiftPanelHost? = null
        private set
    private val firstShowKey = "QUICKGIFT_FIST_SHOW"

    init {
        panelHost = GiftPanelController(conversation, fragmentManager)
    }

    /**
     * Kotlin runs initializers in declaration order, so panelHost is already set by the init block
     * when this runs. Declaring this property above init would pass a null host to the dispatcher.
     */
    private var effectListener: GiftEffectListener? = GiftEffectDispatcher(conversation, panelHost, tagHolder)

    fun dispatchEffects(giftMgs: ArrayList<MsgBeanImpl>?) {
        effectListener?.showEffect(giftMgs)
    }

    fun triggerGiftBox() {
        panelHost?.openGiftBox()
    }
}
