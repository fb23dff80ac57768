// View binding of the party_live layout (the party room page), in the form of the tree's bindings.
// Package `databinding`; it sits in this subfolder, outside the `databinding` folder entry, until the
// room views it holds compile with base; then it can move next to the other bindings.
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.core.uikit.view.UiKitLoadingView
import com.core.uikit.view.makeup.view.FuBeautyControlView
import com.zaldanor.evbero.party.view.EvbeRoSeatView
import com.zaldanor.evbero.party.view.EvbeRoTopView
import com.zaldanor.evbero.party.view.NorviTraStreamingView
import com.zaldanor.evbero.view.LiveRoomBgView
import com.zaldanor.evbero.view.clearlayout.LiveCleanShowView
import com.zaldanor.evbero.view.clearlayout.LiveClearScreenLayout
import com.zaldanor.evbero.view.floatview.LiveFloatParentView

/**
 * Views of the party_live layout.
 */
class PartyLiveBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val roomBgView: LiveRoomBgView,
    @JvmField val clearScreenLayout: LiveClearScreenLayout,
    @JvmField val seatView: EvbeRoSeatView,
    @JvmField val streamingView: NorviTraStreamingView,
    @JvmField val topView: EvbeRoTopView,
    @JvmField val floatParentView: LiveFloatParentView,
    @JvmField val cleanShowView: LiveCleanShowView,
    @JvmField val loadingView: UiKitLoadingView,
    @JvmField val beautyCloseView: View,
    @JvmField val fuBeautyControl: FuBeautyControlView
) : ViewBinding {

    /**
     * Returns the same FrameLayout given to bind, typed narrower than View so callers need no
     * cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PartyLiveBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PartyLiveBinding {
            // attachToRoot false returns the new root rather than parent, while parent still
            // supplies layout params.
            val root = inflater.inflate(com.zaldanor.R.layout.party_live, parent, false)
            if (attachToParent) {
                // With a null parent nothing is attached, and the root is still bound and
                // returned.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): PartyLiveBinding {
            // Local helper that infers T from the constructor parameter it fills. It throws a
            // NullPointerException naming the id when no child under rootView has it. A child of
            // the wrong type fails with ClassCastException at the call instead.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments run left to right, so the root cast comes first and a non-FrameLayout root
            // throws before any lookup. After that, the first missing id stops the rest; for
            // example, a missing seatView leaves streamingView onward unsearched.
            return PartyLiveBinding(
                rootView as FrameLayout,
                find(com.zaldanor.R.id.roomBgView),
                find(com.zaldanor.R.id.clearScreenLayout),
                find(com.zaldanor.R.id.seatView),
                find(com.zaldanor.R.id.streamingView),
                find(com.zaldanor.R.id.topView),
                find(com.zaldanor.R.id.floatParentView),
                find(com.zaldanor.R.id.cleanShowView),
                find(com.zaldanor.R.id.loadingView),
                find(com.zaldanor.R.id.beautyCloseView),
                find(com.zaldanor.R.id.fuBeautyControl)
            )
        }
    }
}
