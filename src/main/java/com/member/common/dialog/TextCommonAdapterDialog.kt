/*
 * A two-button text dialog configured by chained setters that store title, content, button labels,
 * button colours and tracking fields. Nothing reaches the views until show(), which calls setView
 * to push the stored values into the layout and, when a pop type is set, reports exposure. Each
 * button dismisses the dialog and, with a non-empty pop type, sends a click event with a fixed
 * label. setUiBeforShow gives the window a transparent background and a 16f corner radius.
 */
package com.member.common.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import analytics.EventTracker
import analytics2.Event
import app.resources.ColorRes
import app.resources.IdRes
import app.resources.LayoutIds
import text.StringUtils
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.component.UiKitBaseDialog
import com.core.uikit.emoji.utils.NoDoubleClickListener

class TextCommonAdapterDialog(context: Context, themeResId: Int = 0) : UiKitBaseDialog(context, themeResId) {

    /**
     * An empty value turns off all tracking: the exposure event in show and the click events of
     * both buttons.
     */
    private var alsPopType = ""
    private var alsPosition = ""
    private var negativeTxt: String = "Cancel"
    private var positiveTxt: String = "Confirm"
    private var alsTitle: String = ""
    private var alsTitleCn: String = ""
    /**
     * show() applies this and mCancelable only when they are false; true leaves the base dialog's
     * setting untouched.
     */
    private var mCancelableTouchOutside: Boolean = true
    private var mCancelable: Boolean = true
    /**
     * Shown as is when no content text was set.
     */
    private var mContent: String = ".."
    private var mTitle: String = ""
    /**
     * Color resource id; null means ColorRes.dialogButtonText is used when the buttons are set up.
     */
    private var negativeTxtColor: Int? = null
    private var positiveTxtColor: Int? = null
    private var mListener: OnDialogClickListener? = null

    interface OnDialogClickListener {
    }

    fun setAlsMessage(alsTitle: String, alsTitleCn: String, alsPopType: String, alsPosition: String): TextCommonAdapterDialog {
        this.alsTitle = alsTitle
        this.alsTitleCn = alsTitleCn
        this.alsPopType = alsPopType
        this.alsPosition = alsPosition
        return this
    }

    fun setContentText(content: String): TextCommonAdapterDialog {
        mContent = content
        return this
    }

    /**
     * The resource overloads resolve the string at once through the application context, not the
     * dialog's context.
     */
    fun setContentText(resId: Int): TextCommonAdapterDialog {
        mContent = CommonUtils.getAppContext().getResources().getString(resId)
        return this
    }

    fun setNegativeText(btnTxt: String, resColor: Int? = null): TextCommonAdapterDialog {
        negativeTxt = btnTxt
        negativeTxtColor = resColor
        return this
    }

    fun setNegativeText(resId: Int, resColor: Int? = null): TextCommonAdapterDialog {
        negativeTxt = CommonUtils.getAppContext().getResources().getString(resId)
        negativeTxtColor = resColor
        return this
    }

    fun setOnClickListener(listener: OnDialogClickListener): TextCommonAdapterDialog {
        mListener = listener
        return this
    }

    fun setPositiveText(btnTxt: String, resColor: Int? = null): TextCommonAdapterDialog {
        positiveTxt = btnTxt
        positiveTxtColor = resColor
        return this
    }

    fun setPositiveText(resId: Int, resColor: Int? = null): TextCommonAdapterDialog {
        positiveTxt = CommonUtils.getAppContext().getResources().getString(resId)
        positiveTxtColor = resColor
        return this
    }

    fun setTitleText(title: String): TextCommonAdapterDialog {
        mTitle = title
        return this
    }

    fun setTitleText(resId: Int): TextCommonAdapterDialog {
        mTitle = CommonUtils.getAppContext().getResources().getString(resId)
        return this
    }

    /**
     * An empty title hides the title view entirely instead of leaving a blank line.
     */
    private fun setTitle() {
        val tvTitle: TextView? = findViewById(IdRes.tvTitle)
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = mTitle
        } else {
            tvTitle?.visibility = View.GONE
        }
    }

    private fun setContent() {
        var view = findViewById<TextView>(IdRes.tvContent)
        view?.text = mContent
    }

    private fun setNegative() {
        var view = findViewById<Button>(IdRes.btnNegative)
        view?.text = negativeTxt
        // The default is written back into the field, so the !! on the next line cannot meet null.
        negativeTxtColor = negativeTxtColor ?: ColorRes.dialogButtonText
        view?.setTextColor(CommonUtils.getAppContext().resources.getColor(negativeTxtColor!!))
        view?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dialog closes before the event is sent, so a failure in tracking does not
                // keep it open.
                dismiss()
                mListener?.run {
                }
                if (!StringUtils.isEmpty(alsPopType)) {
                    // The tracked labels stay "cancel"/"取消" whatever text the button shows; the
                    // positive button does the same with "confirm"/"确认".
                    EventTracker.trackAppClick(alsTitle, alsTitleCn, "cancel", "取消", alsPopType)
                }
            }
        })
    }

    private fun setPositive() {
        var view = findViewById<Button>(IdRes.btnPositive)
        view?.text = positiveTxt
        positiveTxtColor = positiveTxtColor ?: ColorRes.dialogButtonText
        view?.setTextColor(CommonUtils.getAppContext().resources.getColor(positiveTxtColor!!))
        view?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismiss()
                mListener?.run {
                }
                if (!StringUtils.isEmpty(alsPopType)) {
                    EventTracker.trackAppClick(alsTitle, alsTitleCn, "confirm", "确认", alsPopType)
                }
            }
        })
    }

    /**
     * Order does not matter between these calls; each touches its own view.
     */
    private fun setView() {
        setTitle()
        setContent()
        setNegative()
        setPositive()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialogTextCommonAdapter
    }

    override fun initDataAndView() {
    }

    override fun setUiBeforShow() {
        // Both the transparent flag and a transparent color are set so the rounded corners from
        // the radius show through.
        setBackgroundTransparent(true)
        setBackgroundColor(Color.TRANSPARENT)
        setDialogRudis(16f)
    }

    override fun show() {
        // super.show() runs first so the dialog's content views exist by the time setView looks
        // them up by id.
        super.show()
        setView()
        if (!mCancelable) {
            setCancelable(mCancelable)
        }
        if (!mCancelableTouchOutside) {
            setCanceledOnTouchOutside(mCancelableTouchOutside)
        }

        // Exposure is reported on each show() call, so showing the same instance twice reports
        // twice.
        if (!StringUtils.isEmpty(alsPopType)) {
            //上报UI出现
            Event("common_popup_expose").run {
                putString("\$title", mTitle)//UI 标题
                putString("common_popup_position", alsPosition)//UI 出现的位置
                putString("common_popup_type", alsPopType)//UI 类名
                CustomEventTracker.track(this)
            }
        }
    }

}
