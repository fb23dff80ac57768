package liveroom

import android.app.Activity
import android.content.Context
import app.live.PlayerFlags
import com.quararo.iwee.live.ui.livefloat.LiveFloatManager
import router.Router

/**
 * The anchor's live window: the go-live preview page and its floating window. showWindow puts the
 * floating window up in the mode the type names (LiveFloatManager: 0 off-line, 6/7 face hint off/on,
 * any other the preview); openLivePage goes back from a window to the preview page (`/live/preview`,
 * the type telling from where); isShowing tells whether the floating window shows; isAnyModeActive
 * whether a preview mode (lock, recording, beauty, picture-in-picture, mute) is on.
 */
object LiveWindowManager {

    fun showWindow(activity: Activity, type: Int) {
        LiveFloatManager.show(activity, type) {}
    }

    fun openLivePage(context: Context?, type: Int) {
        Router.navigate("/live/preview", "type" to type)
    }

    fun isShowing(): Boolean = PlayerFlags.isPreviewVisible

    fun isAnyModeActive(): Boolean = PlayerFlags.isAnyModeActive
}
