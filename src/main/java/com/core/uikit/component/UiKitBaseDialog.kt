package com.core.uikit.component

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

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
        initDataAndView()
    }

    override fun show() {
        super.show()
        setUiBeforShow()
    }
}
