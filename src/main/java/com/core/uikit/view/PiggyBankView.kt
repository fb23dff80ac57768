/*
 * Displays a piggy-bank card with three parts: an amount line holding the current count, the total
 * drawn as gift images, and a claim button whose look follows the total and the claim status. The
 * host calls initView, which loads data through refreshData and wires the listeners. Both the
 * first fetch and a successful claim store claim_status in mClaimStatus before calling updateView,
 * because updateView reads it to pick the button state and texts. A successful claim also plays a
 * win animation, hides it 3 seconds later and posts EventClaimPiggy.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.core.common.bean.member.response.PiggyBean
import com.core.common.event.EventClaimPiggy
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftNumberImageUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.ToastUtils
import com.core.common.utils.setOnNoDoubleClickListener
import app.refresh.DrawableResIds
import app.refresh.StringResIds
import app.task.MainThread
import app.util.DensityUtils
import app.norvitra.NorviTraRepository
import text.StringUtils
import databinding.PiggyBankViewBinding
import eventbus.EventBusHelper

class PiggyBankView : ConstraintLayout {
    companion object {
        const val TAG = "PiggyBankView"
    }

    private var mBinding: PiggyBankViewBinding? = null
    /**
     * Stays null until a fetch succeeds; updateView treats the value 1 as already claimed.
     */
    private var mClaimStatus: Int? = null

    /**
     * Each constructor inflates the layout and attaches it to this view, so the binding exists
     * before initView or updateView runs.
     */
    constructor(context: Context) : super(context) {
        mBinding = PiggyBankViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mBinding = PiggyBankViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mBinding = PiggyBankViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun initView() {
        refreshData()
        mBinding?.tvGet?.setOnNoDoubleClickListener {
            // Sends the claim request. On success the returned item supplies the new status and
            // counts; on failure a message is shown only when the error is non-empty.
            NorviTraRepository.fetchPiggyBankInfo { success: Boolean, item: PiggyBean?, error: String? ->
                if (success) {
                    ToastUtils.showToast(CommonUtils.appContext.getString(StringResIds.piggy_claim_success))
                    mClaimStatus = item?.claim_status
                    updateView(item?.current_count, item?.total_count)
                    showSvg()
                    // The win animation started by showSvg keeps running until this task stops it
                    // and hides it 3000 ms later.
                    MainThread.runDelayedOnMain(3000) {
                        mBinding?.svgaWin?.stopEffect()
                        mBinding?.svgaWin?.visibility = View.GONE
                    }

                    // This event is posted only after a successful claim.
                    EventBusHelper.post(EventClaimPiggy())
                } else {
                    if (!StringUtils.isEmpty(error)) {
                        ToastUtils.showToast(error)
                    }
                }
            }
        }
        // A tap anywhere on the card hides the notice, while the question icon toggles it.
        mBinding?.root?.setOnNoDoubleClickListener {
            mBinding?.tvNotice?.visibility = View.GONE
        }
        mBinding?.ivQuestion?.setOnNoDoubleClickListener {
            mBinding?.tvNotice?.visibility =
                if (mBinding?.tvNotice?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }


    fun refreshData() {
        NorviTraRepository.fetchPiggyBank { success, item ->
            if (success) {
                mClaimStatus = item?.claim_status
                updateView(item?.current_count, item?.total_count)
                // Only refreshData sets the notice text, so a claim leaves the text unchanged.
                mBinding?.tvNotice?.text = "" + item?.notice
            }
        }
    }

    private fun showSvg() {
        mBinding?.svgaWin?.visibility = View.VISIBLE
        mBinding?.svgaWin?.setmLoops(-1)
        mBinding?.svgaWin?.showEffectDrawable("party_bg_banner_win.svga", null, null, null)
    }

    private fun showSvgThumb(flag: Boolean) {
        // Any running thumb effect is stopped before it starts again, so each enabling updateView
        // restarts the guide instead of layering it; with false the guide is stopped and removed
        // from layout.
        if (flag) {
            mBinding?.svgaThumb?.visibility = View.VISIBLE
            mBinding?.svgaThumb?.stopEffect()
            mBinding?.svgaThumb?.setmLoops(0)
            mBinding?.svgaThumb?.showEffectTo("thumb_guide.svga", null, null, null)
        } else {
            mBinding?.svgaThumb?.stopEffect()
            mBinding?.svgaThumb?.visibility = View.GONE
        }
    }

    /**
     * 更新控件
     */
    fun updateView(currentCount: Int?, totalCount: Int?) {
        // Nothing is drawn while there is no binding.
        mBinding ?: return
        // The amount line reads: label, space, the level icon at 10 by 10 when it loads, space,
        // then the current count in yellow; a null count shows as 0.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(CommonUtils.appContext.getString(StringResIds.piggy_amount_label))
        spannableStringBuilder.append(" ")
        val drawable: Drawable? = ContextCompat.getDrawable(
            CommonUtils.appContext,
            SpannableUtils.getDefaultLevelResId()
        )
        if (null != drawable) {
            spannableStringBuilder.append(
                SpannableUtils.createDrawableTagString(
                    drawable, 10, 10
                )
            )
        }
        spannableStringBuilder.append(" ")


        val number = SpannableString((currentCount ?: 0).toString())
        number.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, number.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(number)



        mBinding?.tvAmount?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvAmount?.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)


        //GIFT
        val giftViews = GiftNumberImageUtils.createGiftViews(
            totalCount ?: 0, context, GiftNumberImageUtils.GiftImageType.GOLD, 16, false, 1.7f
        )
        // Old gift views are removed first so repeated updates do not stack them.
        mBinding?.giftContainer?.removeAllViews()
        for (i in giftViews.indices) {
            mBinding?.giftContainer?.addView(giftViews[i])
        }
        //GIFT
        val layoutParams = mBinding?.giftContainer?.layoutParams
        val marginLayoutParams = (if (layoutParams is MarginLayoutParams) layoutParams else null)
        // Three or fewer gift views get a 20dp end margin and more get 10dp; the params are
        // written back only when they are margin params.
        marginLayoutParams?.setMarginEnd(DensityUtils.dpToPx(if (giftViews.size <= 3) 20 else 10))
        if (null != marginLayoutParams) {
            mBinding?.giftContainer?.layoutParams = marginLayoutParams
        }


        // The button is active only while there is something to claim and it has not been claimed yet
        if ((totalCount ?: 0) > 0 && mClaimStatus != 1) {
            mBinding?.tvGet?.setBackgroundResource(DrawableResIds.bg_piggy_get_enabled)
            mBinding?.tvGet?.setTextColor(Color.parseColor("#A81E15"))
            mBinding?.tvGet?.setClickable(true)
            showSvgThumb(true)
        } else {
            mBinding?.tvGet?.setBackgroundResource(DrawableResIds.bg_piggy_get_disabled)
            mBinding?.tvGet?.setTextColor(Color.parseColor("#7D7D7D"))
            mBinding?.tvGet?.setClickable(false)
            showSvgThumb(false)
        }

        // The claimed texts need both a positive total and status 1, so a total of 0 with status 1
        // shows the unclaimed texts on a disabled button.
        if ((totalCount ?: 0) > 0 && mClaimStatus != null && mClaimStatus == 1) {
            mBinding?.tvStatus?.setText(CommonUtils.appContext.getString(StringResIds.piggy_status_claimed))
            mBinding?.tvGet?.setText(CommonUtils.appContext.getString(StringResIds.piggy_claimed))
        } else {
            mBinding?.tvStatus?.setText(CommonUtils.appContext.getString(StringResIds.piggy_status_unclaimed))
            mBinding?.tvGet?.setText(CommonUtils.appContext.getString(StringResIds.piggy_claim))
        }
    }
}
