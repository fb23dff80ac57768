/*
 * A two-button dialog whose top and bottom labels and colours are set through chainable setters
 * and applied to the layout when show() runs. The setters only store text and an optional colour
 * resource id in fields. show() calls the base show, then binds both buttons, then applies any
 * cancel flag that is false. A click on either button dismisses the dialog first and then notifies
 * the listener, if one is set. Fields are read only in show(), so setters called after show() take
 * effect on the next show().
 */
package com.member.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.core.common.utils.CommonUtils
import com.core.uikit.component.UiKitBaseDialog
import com.core.uikit.emoji.utils.NoDoubleClickListener

class TextTopDialog constructor(context: Context, themeResId: Int = 0) : UiKitBaseDialog(context, themeResId) {

    /**
     * Default labels used when neither setTopText nor setBottomText is called.
     */
    private var topTxt: String = "Cancel"
    private var bottomTxt: String = "Confirm"
    /**
     * show() passes these to the dialog only when they are false, so a true value leaves the base
     * dialog's own setting unchanged.
     */
    private var mCancelableTouchOutside: Boolean = true
    private var mCancelable: Boolean = true

    /**
     * These hold colour resource ids, not colour values. A null id is replaced with
     * ColorIds.textDefault when the button is bound.
     */
    private var topTxtColor: Int? = null
    private var bottomTxtColor: Int? = null

    private var mListener: OnTextClickListener? = null

    override fun getLayoutId(): Int = LayoutIds.textTopDialog

    override fun initDataAndView() { }

    interface OnTextClickListener {
        fun onTopClick(dialog: TextTopDialog)
        fun onBottomClick(dialog: TextTopDialog)
    }

    fun setOnClickListener(listener: OnTextClickListener): TextTopDialog {
        this.mListener = listener
        return this
    }

    /**
     * The string is resolved right away from the application context. Leaving out the colour
     * resets any earlier colour to null, which means the default colour is used.
     */
    fun setTopText(@StringRes resId: Int, @ColorRes topTxtColor: Int? = null): TextTopDialog {
        this.topTxt = CommonUtils.getAppContext().resources.getString(resId)
        this.topTxtColor = topTxtColor
        return this
    }

    fun setBottomText(@StringRes resId: Int, @ColorRes bottomTxtColor: Int? = null): TextTopDialog {
        this.bottomTxt = CommonUtils.getAppContext().resources.getString(resId)
        this.bottomTxtColor = bottomTxtColor
        return this
    }

    fun setTopText(btnTxt: String, @ColorRes topTxtColor: Int? = null): TextTopDialog {
        this.topTxt = btnTxt
        this.topTxtColor = topTxtColor
        return this
    }

    fun setBottomText(btnTxt: String, @ColorRes bottomTxtColor: Int? = null): TextTopDialog {
        this.bottomTxt = btnTxt
        this.bottomTxtColor = bottomTxtColor
        return this
    }

    override fun setUiBeforShow() {
        setBackgroundTransparent(true)
        setBackgroundColor(Color.TRANSPARENT)
        setDialogRudis(16F)
    }

    /**
     * The buttons are bound after super.show(). Each show re-reads the current text and colour
     * fields and replaces the click listeners.
     */
    override fun show() {
        super.show()

        setView()

        if (!mCancelable) setCancelable(mCancelable)
        if (!mCancelableTouchOutside) setCanceledOnTouchOutside(mCancelableTouchOutside)
    }

    private fun setView() {
        setTop()
        setBottom()
    }

    //设置top按钮
    private fun setTop() {
        // The lookup is nullable. If the layout has no such view, the safe calls skip the text,
        // colour and listener steps, but the null colour is still set to the default.
        val topButton = findViewById<Button?>(ViewIds.topButton)
        topButton?.text = topTxt
        if (topTxtColor == null) {
            topTxtColor = ColorIds.textDefault
        }
        // The colour is non-null here because of the default above. It is resolved against the
        // application context, not the dialog's context.
        topButton?.setTextColor(CommonUtils.getAppContext().resources.getColor(topTxtColor!!))
        topButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dialog is dismissed before the listener runs, so anything the listener opens
                // starts after this dialog has closed.
                dismiss()
                if (mListener != null) {
                    mListener!!.onTopClick(this@TextTopDialog)
                }
            }
        })
    }

    private fun setBottom() {
        // This mirrors setTop for the bottom button, with the same colour default and the same
        // dismiss-then-notify order.
        val bottomButton = findViewById<Button?>(ViewIds.bottomButton)
        bottomButton?.text = bottomTxt
        if (bottomTxtColor == null) {
            bottomTxtColor = ColorIds.textDefault
        }
        bottomButton?.setTextColor(CommonUtils.getAppContext().resources.getColor(bottomTxtColor!!))
        bottomButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                if (mListener != null) {
                    mListener!!.onBottomClick(this@TextTopDialog)
                }
            }
        })
    }

}
