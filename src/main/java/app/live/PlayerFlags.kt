/*
 * Process-wide mutable player flags, set and read directly, plus two derived checks that are
 * computed on each read.
 */
package app.live

import android.view.View
import floatwindow.FloatingWindow

object PlayerFlags {
    var isFloating: Boolean = false
    var isLocked: Boolean = false
    var isPipMode: Boolean = false
    var isBeautyEnabled: Boolean = false
    var isMuted: Boolean = false
    var isRecording: Boolean = false
    var isPreviewing: Boolean = false

    val isPreviewVisible: Boolean
        get() = FloatingWindow.getInstance()?.getFloatView() != null &&
            FloatingWindow.getInstance()?.getFloatView()?.visibility == View.VISIBLE

    /**
     * Only these five flags count; isFloating and isPreviewing do not affect the result.
     */
    val isAnyModeActive: Boolean
        get() = isLocked || isRecording || isBeautyEnabled || isPipMode || isMuted
}
