package com.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * Base of the ui kit's plain dialogs. The content is getLayout() when a subclass gives a view,
 * else the layout getLayoutId(). Each show first shows the dialog, then lets setUiBeforShow reset
 * the views, so a subclass's show fills them afterwards.
 */
abstract class UiKitBaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {

    abstract fun getLayoutId(): Int

    abstract fun initDataAndView()

    open fun getLayout(): View? = null

    open fun setUiBeforShow() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = getLayout()
        if (layout != null) setContentView(layout) else setContentView(getLayoutId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (contentStyled) applyContentBackground()
        initDataAndView()
    }

    override fun show() {
        super.show()
        setUiBeforShow()
    }

    private var contentColor = Color.WHITE
    private var contentRadiusDp = 0f
    private var contentStyled = false

    /** A transparent window background, else a white one. */
    fun setBackgroundTransparent(transparent: Boolean) {
        window?.setBackgroundDrawable(ColorDrawable(if (transparent) Color.TRANSPARENT else Color.WHITE))
    }

    /** Background colour of the dialog's content view. */
    fun setBackgroundColor(color: Int) {
        contentColor = color
        applyContentBackground()
    }

    /** Corner radius, in dp, of the dialog's content background. */
    fun setDialogRudis(radiusDp: Float) {
        contentRadiusDp = radiusDp
        applyContentBackground()
    }

    private fun applyContentBackground() {
        contentStyled = true
        val content = window?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
        content.background = GradientDrawable().apply {
            setColor(contentColor)
            cornerRadius = contentRadiusDp * context.resources.displayMetrics.density
        }
    }
}
