/*
 * Floating magnet view that inflates its own layout while it is built and offers helpers to place
 * a video view in the preview container, clear that container, and switch a padded background on
 * the root frame. Every lookup goes through mView, so each helper does nothing when the id is not
 * found.
 */
package com.quararo.iwee.live.ui.livefloat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.core.common.utils.CommonUtils
import com.core.uikit.view.floatview.FloatingMagnetView
import com.quararo.iwee.live.view.VideoBaseView
import res.DrawableRes
import res.IdRes
import app.resources2.LayoutRes
import app.fragment2.ScreenUtils

class LiveFloatView : FloatingMagnetView {

    /**
     * Inflating with this view as the root attaches the layout to it and returns that root, so
     * mView refers to this view.
     */
    private var mView: View? = inflate(getContext(), LayoutRes.live_float_view, this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun rootView(): FrameLayout? = mView?.findViewById(IdRes.float_root)

    fun addPreview(view: VideoBaseView?) {
        try {
            // Any exception from addView, such as the view already having a parent, is swallowed
            // and the preview stays unchanged.
            mView?.findViewById<CardView>(IdRes.preview_container)?.addView(view)
        } catch (e: Exception) {
        }
    }

    fun removePreview() {
        mView?.findViewById<CardView>(IdRes.preview_container)?.removeAllViews()
    }

    fun setFloatMicBg(micStatus: String?, cameraStatus: Boolean) {
        // Only "camera_close" together with cameraStatus true gets the 3 dp padding and
        // background; any other pair, including a null status, resets both.
        if (micStatus == "camera_close" && cameraStatus) {
            val padding = ScreenUtils.dp2px(3f)
            rootView()?.setPadding(padding, padding, padding, padding)
            rootView()?.background = CommonUtils.getAppContext()
                .getDrawable(DrawableRes.float_mic_bg)
        } else {
            rootView()?.setPadding(0, 0, 0, 0)
            rootView()?.background = null
        }
    }

}
