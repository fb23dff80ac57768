/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout built on one inflated SVGA view. The
 * constructor inflates the layout and sets the default names for the pull and finish animations.
 * When onStateChanged reaches PullDownToRefresh, it plays the pull animation. At RefreshFinish it
 * plays the finish animation, and at None it stops. onFinish then returns 1000 ms, so the finish
 * animation stays visible for that long before the layout closes the header.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.refresh.IdRes
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import text.StringUtils

@SuppressLint("RestrictedApi")
class SvgaRefreshHeader(context: Context) : RefreshHeader {

    /**
     * Used on PullDownToRefresh; null or empty skips playback.
     */
    var pullSvgaName: String? = null
    /**
     * Used on RefreshFinish and tested with StringUtils.isEmpty instead of isNullOrEmpty.
     */
    var finishSvgaName: String? = null
    var rootView:View?    = null
    var svgaImage:UiKitSVGAImageView?    = null

    init {
        initView(context)
        pullSvgaName = "refresh_header.svga"
        finishSvgaName = "refresh_finish.svga"
    }

    /**
     * Inflates without a parent, since the refresh layout adds the view returned by getView.
     */
    private fun initView(context: Context) {
        val rootView = View.inflate(context, LayoutRes.uikit_refresh_svga, null)
        this.rootView=rootView
        svgaImage=rootView?.findViewById(IdRes.svga_image)
    }
    /**
     * Stops the current effect first, so switching from the pull animation to the finish animation
     * does not overlap them.
     */
    private fun playSvga(svgaName: String) {
        stopSvga()
        svgaImage?.setmLoops(0)
        svgaImage?.showEffect(svgaName)
    }

    private fun stopSvga() {
        svgaImage?.stopEffect()
    }

    /**
     * Either name may be null or empty, and that disables its animation the next time its state is
     * entered.
     */
    fun setSvgaNames(pullName: String?, finishName: String?) {
        pullSvgaName = pullName
        finishSvgaName = finishName

    }

    /**
     * Translate moves the header together with the pulled content.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return rootView!!
    }

    /**
     * 开始动画
     *
     * @param refreshLayout     刷新布局
     * @param height            Header高度
     * @param maxDragHeight     最大拖动高度
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        RefreshLogHolder.logger.info(TAG, "onStartAnimator")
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
     * Only PullDownToRefresh, RefreshFinish and None change playback. Other states are logged
     * only.
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                if (!(pullSvgaName.isNullOrEmpty())) {
                    playSvga(pullSvgaName ?:"refresh_header.svga")
                }
            }

            RefreshState.RefreshFinish -> {
                if (!StringUtils.isEmpty(finishSvgaName)) {
                    playSvga(finishSvgaName ?:"refresh_finish.svga")
                }
            }

            RefreshState.None -> {
                stopSvga()
            }

            else -> {}
        }
        RefreshLogHolder.logger.info(TAG, " onStateChanged  ::  newState =  $newState ")
    }

    /**
     * SmartRefreshLayout waits this many milliseconds before closing the header, which leaves 1000
     * ms for the finish animation.
     */
    override fun onFinish(refreshLayout: RefreshLayout, isSuccess: Boolean): Int {
        return 1000
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animatingToBottom: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    companion object {
        val TAG: String = SvgaRefreshHeader::class.java.simpleName
    }
}
