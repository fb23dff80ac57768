/*
 * Supplies a load-more footer for SmartRefreshLayout that shows one inflated SVGA view and drives
 * it from the layout's state changes. The constructor inflates the layout and sets the default
 * animation names, so the view exists before the layout asks for it. When the state becomes
 * PullUpToLoad, onStateChanged plays the loading animation, and when it returns to None the
 * animation stops. Every other callback is left empty or returns a fixed value, so the footer
 * takes no part in dragging, colours or the no-more-data state.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.refresh.IdRes
import app.refresh.LayoutRes
import app.refresh.RefreshManager

@SuppressLint("RestrictedApi")
class SvgaRefreshFooter(context: Context) : RefreshFooter {
    /**
     * Set once in initView and returned by getView; getView's `!!` depends on initView having run
     * in the constructor.
     */
    var rootView: View?    = null
    var svgaImage: UiKitSVGAImageView?    = null
    /**
     * Read on PullUpToLoad; a null or empty value skips playback. It can be replaced through
     * setSvgaNames at any time.
     */
    var loadingSvgaName: String? = null
    var finishSvgaName: String? = null

    init {
        initView(context)
        loadingSvgaName = "refresh_footer.svga"
        finishSvgaName = "refresh_finish.svga"
    }

    /**
     * Inflates without a parent because SmartRefreshLayout attaches the returned view itself.
     */
    private fun initView(context: Context) {
        val rootView = View.inflate(context, LayoutRes.uikit_refresh_svga, null)
        this.rootView=rootView
        svgaImage= rootView?.findViewById(IdRes.svga_image)
    }

    fun setSvgaNames(loadingName: String?, finishName: String?) {
        loadingSvgaName = loadingName
        finishSvgaName = finishName

    }
    /**
     * Passes 0 to setmLoops before showEffect, and does not stop any animation already running
     * first.
     */
    fun playSvga(svgaName: String) {
        svgaImage?.setmLoops(0)
        svgaImage?.showEffect(svgaName)
    }

    fun stopSvga() {
        svgaImage?.stopEffect()
    }

    /**
     * Translate makes the footer move along with the content as it is pulled, instead of sitting
     * fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return rootView!!
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {

    }


    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    /**
     * Only PullUpToLoad and None change the animation. Every other state is only logged.
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullUpToLoad -> {
                if (!(loadingSvgaName.isNullOrEmpty())) {
                    playSvga(loadingSvgaName ?:"refresh_footer.svga")
                }
            }

            RefreshState.None -> {
                stopSvga()
            }

            else -> {}
        }
        RefreshManager.logger.info(TAG,  " onStateChanged  ::  newState =  $newState ")
    }

    /**
     * SmartRefreshLayout reads this value as the delay in milliseconds before it closes the
     * footer. With 0 it closes at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, isSuccess: Boolean): Int {
        return 0
    }
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }
    override fun autoOpen(duration: Int, dragRate: Float, animatingToBottom: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }
    companion object {
        val TAG: String = SvgaRefreshFooter::class.java.simpleName
    }
}
