/*
 * Shows a text dialog with a title, content and a single confirm button on top of UiKitBaseDialog.
 * The set… methods store values in fields and return the dialog so calls can be chained. After the
 * base show, setView binds the title, the content and the positive button from those fields, so
 * later setter calls take effect only on the next show(). Tapping the button dismisses the dialog.
 */
package com.member.common.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.resources.ColorRes
import app.resources.IdRes
import app.resources.LayoutIds
import com.core.common.utils.CommonUtils
import com.core.uikit.component.UiKitBaseDialog
import com.core.uikit.emoji.utils.NoDoubleClickListener

class TextCommonSingleButtonDialog(context: Context, themeResId: Int = 0) : UiKitBaseDialog(context, themeResId) {

    /**
     * An empty title hides the title view, and by default the title is empty.
     */
    private var mTitle = ""
    private var mContent = ".."
    private var negativeTxt = "Cancel"
    private var negativeTxtColor : Int? = null
    private var positiveTxt = "Confirm"
    /**
     * Colour resource id; null falls back to ColorRes.buttonTextDefault when the button is bound.
     */
    private var positiveTxtColor : Int? = null
    private var mCancelableTouchOutside = true
    private var mCancelable = true

    private var mListener : SingleButtonClickListener? = null

    override fun getLayoutId(): Int = LayoutIds.dialogTextCommonSingleButton

    override fun initDataAndView() {

    }

    override fun setUiBeforShow() {
        setBackgroundTransparent(true)
        setBackgroundColor(Color.TRANSPARENT)
        setDialogRudis(16f)
    }

    override fun show() {
        super.show()

        setView()
        // Only false values are applied; true leaves the base dialog's setting unchanged.
        if (!mCancelable) {
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    /**
     * Binds the title, the content and the positive button. If a view is missing from the layout,
     * findViewById returns null and the ?. calls skip it.
     */
    private fun setView() {
        setTitle()
        setContent()
        setPositive()
    }

    private fun setTitle() {
        val titleTv : TextView? = findViewById(IdRes.title_tx)

        if (!TextUtils.isEmpty(mTitle)) {
            titleTv?.visibility = View.VISIBLE
            titleTv?.text = mTitle
        } else {
            titleTv?.visibility = View.GONE
        }
    }

    private fun setContent() {
        val contentTv : TextView? = findViewById(IdRes.contentTv)
        contentTv?.text = mContent
    }


    private fun setPositive() {
        val positiveBt : Button? = findViewById(IdRes.positiveBt)
        positiveBt?.text = positiveTxt
        // The default colour is stored back into the field and kept for later shows until
        // setPositiveText sets another value.
        if (positiveTxtColor == null) positiveTxtColor = ColorRes.buttonTextDefault
        // getColor treats the value as a resource id and throws NotFoundException if no such
        // resource exists.
        positiveBt?.setTextColor(CommonUtils.getAppContext().resources.getColor(positiveTxtColor!!))

        positiveBt?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal runs on every tap that reaches onNoDoubleClick.
                dismiss()
                mListener?.let {  }
            }

        })


    }

    /**
     * Resolved immediately from the application context's resources, not when the dialog is shown.
     */
    fun setTitleText(i : Int) : TextCommonSingleButtonDialog {
        mTitle = CommonUtils.getAppContext().resources.getString(i)
        return this
    }

    fun setTitleText(title:String) : TextCommonSingleButtonDialog {
        mTitle = title
        return this
    }

    fun setContentText(i : Int) : TextCommonSingleButtonDialog {
        mContent = CommonUtils.getAppContext().resources.getString(i)
        return this
    }

    fun setContentText(content:String) : TextCommonSingleButtonDialog {
        mContent = content
        return this
    }

    fun setNegativeText(i : Int, negativeTxtColor : Int? = null) : TextCommonSingleButtonDialog {
        negativeTxt = CommonUtils.getAppContext().resources.getString(i)
        this.negativeTxtColor = negativeTxtColor
        return this
    }

    fun setNegativeText(btnTxt : String, negativeTxtColor : Int? = null) : TextCommonSingleButtonDialog {
        negativeTxt = btnTxt
        this.negativeTxtColor = negativeTxtColor
        return this
    }

    /**
     * Leaving out the colour resets it to null, so the default colour is used on the next show.
     */
    fun setPositiveText(i : Int,  positiveTxtColor : Int? = null) : TextCommonSingleButtonDialog {
        positiveTxt = CommonUtils.getAppContext().resources.getString(i)
        this.positiveTxtColor = positiveTxtColor
        return this
    }

    fun setPositiveText(btnTxt : String,  positiveTxtColor : Int? = null) : TextCommonSingleButtonDialog {
        positiveTxt = btnTxt
        this.positiveTxtColor = positiveTxtColor
        return this
    }

    fun setOnClickListener(listener : SingleButtonClickListener) : TextCommonSingleButtonDialog {
        return this
    }


    interface SingleButtonClickListener

}
