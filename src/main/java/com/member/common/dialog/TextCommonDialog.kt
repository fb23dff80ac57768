/*
 * Shows a two-button text dialog on top of UiKitBaseDialog. The set… methods only store text,
 * colour resource ids and the listener in fields, and they return the dialog so calls can be
 * chained. No view is touched until show(). show() runs the base show first, and then setView
 * binds the title, the content and both buttons from the fields, so values set after show() appear
 * only on the next show(). A tap on either button dismisses the dialog and then calls the matching
 * ButtonClickListener method with this dialog.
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

class TextCommonDialog(context: Context, themeResId: Int = 0) : UiKitBaseDialog(context, themeResId) {

    /**
     * An empty title hides the title view when the dialog is shown, and the default is empty, so a
     * dialog without setTitleText shows no title.
     */
    private var mTitle = ""
    private var mContent = ".."
    private var negativeTxt = "Cancel"
    /**
     * Holds a colour resource id, not a colour value; null means ColorRes.buttonTextDefault is
     * used when the button is bound.
     */
    private var negativeTxtColor : Int? = null
    private var positiveTxt = "Confirm"
    private var positiveTxtColor : Int? = null
    private var mCancelableTouchOutside = true
    private var mCancelable = true

    private var mListener : ButtonClickListener? = null

    override fun getLayoutId(): Int = LayoutIds.dialogTextCommon

    override fun initDataAndView() {

    }

    /**
     * Makes the window background transparent and passes a 16f radius to the base dialog before it
     * is shown.
     */
    override fun setUiBeforShow() {
        setBackgroundTransparent(true)
        setBackgroundColor(Color.TRANSPARENT)
        setDialogRudis(16f)
    }

    override fun show() {
        super.show()

        setView()
        // Only a false flag is pushed to the dialog; with true the base dialog's own setting is
        // left as it is.
        if (!mCancelable) {
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }
    }

    private fun setView() {
        setTitle()
        setContent()
        setNegative()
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

    private fun setNegative() {
        val negativeBt : Button? = findViewById(IdRes.negativeBt)
        negativeBt?.text = negativeTxt
        // The default is written back into the field, so it stays in place across later shows
        // until a setter stores a new value.
        if (negativeTxtColor == null) negativeTxtColor = ColorRes.buttonTextDefault
        // Resources.getColor throws NotFoundException for an id that names no resource, so a raw
        // ARGB int passed to a setter fails here.
        negativeBt?.setTextColor(CommonUtils.getAppContext().resources.getColor(negativeTxtColor!!))
        negativeBt?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Dismissal happens before the callback, so the listener receives a dialog that is
                // already dismissed.
                dismiss()
                mListener?.onNegativeClick(this@TextCommonDialog)
            }

        })


    }

    private fun setPositive() {
        val positiveBt : Button? = findViewById(IdRes.positiveBt)
        positiveBt?.text = positiveTxt
        if (positiveTxtColor == null) positiveTxtColor = ColorRes.buttonTextDefault
        positiveBt?.setTextColor(CommonUtils.getAppContext().resources.getColor(positiveTxtColor!!))

        positiveBt?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                mListener?.onPositiveClick(this@TextCommonDialog)
            }

        })


    }

    /**
     * The string is resolved at once from the application context's resources, not from the
     * dialog's context.
     */
    fun setTitleText(i : Int) : TextCommonDialog {
        mTitle = CommonUtils.getAppContext().resources.getString(i)
        return this
    }

    fun setTitleText(title:String) : TextCommonDialog {
        mTitle = title
        return this
    }

    fun setContentText(i : Int) : TextCommonDialog {
        mContent = CommonUtils.getAppContext().resources.getString(i)
        return this
    }

    fun setContentText(content:String) : TextCommonDialog {
        mContent = content
        return this
    }

    /**
     * Leaving out the colour resets it to null, so a colour given earlier is dropped and the
     * default returns on the next show.
     */
    fun setNegativeText(i : Int, negativeTxtColor : Int? = null) : TextCommonDialog {
        negativeTxt = CommonUtils.getAppContext().resources.getString(i)
        this.negativeTxtColor = negativeTxtColor
        return this
    }

    fun setNegativeText(btnTxt : String, negativeTxtColor : Int? = null) : TextCommonDialog {
        negativeTxt = btnTxt
        this.negativeTxtColor = negativeTxtColor
        return this
    }

    fun setPositiveText(i : Int,  positiveTxtColor : Int? = null) : TextCommonDialog {
        positiveTxt = CommonUtils.getAppContext().resources.getString(i)
        this.positiveTxtColor = positiveTxtColor
        return this
    }

    fun setPositiveText(btnTxt : String,  positiveTxtColor : Int? = null) : TextCommonDialog {
        positiveTxt = btnTxt
        this.positiveTxtColor = positiveTxtColor
        return this
    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    fun setOnClickListener(listener : ButtonClickListener) : TextCommonDialog {
        mListener = listener
        return this
    }


    interface ButtonClickListener {

        fun onPositiveClick(dialog: TextCommonDialog)

        fun onNegativeClick(dialog: TextCommonDialog)
    }

}
