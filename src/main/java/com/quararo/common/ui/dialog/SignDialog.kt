/*
 * Shows a daily check-in popup as a full-screen DialogFragment, with seven day slots built from
 * the list and SignData passed to newInstance. onCreate unpacks the arguments and onCreateView
 * inflates the binding. onViewCreated then sizes the root, fills the slots, starts a pulsing
 * animation on the claim button and attaches the click listeners. The shared dialogType field is
 * set while the slots are filled and is attached to every tracking event, so the slots must be
 * filled before the exposure event is sent. Claiming, from the button or from a claimable slot,
 * goes through signIn, which dismisses the dialog and runs the caller's callback once the
 * repository answers.
 */
package com.quararo.common.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import analytics.EventTracker
import app.binding.SignDialogBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import image.ImageLoader
import app.live.track.ColorRes
import app.live.track.DrawableResources
import app.live.track.StringRes
import app.member2.MemberRepository
import text.StringUtils
import app.util.DensityUtils
import com.core.common.bean.member.SignData
import com.core.common.bean.member.SignDataItem
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.quararo.common.view.SignItemView
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class SignDialog : DialogFragment() {
    val TAG: String = SignDialog::class.java.simpleName
    private var mBinding: SignDialogBinding? = null
    private var mContext: Context? = null
    private var title: String? = null
    private var titleCn: String? = null
    /**
     * Day items are placed by their day_num; only values 1 to 7 get a slot, and any other value is
     * skipped by the when in initView.
     */
    private var list: ArrayList<SignDataItem> = arrayListOf()
    private var signData: SignData? = null
    /**
     * Set directly on the instance by newInstance and not placed in the arguments Bundle, so it
     * lives only in this object.
     */
    private var callback: (() -> Unit)? = null
    private var btnAnim: ObjectAnimator? = null
    private var btnAnimSet: AnimatorSet? = null
    /**
     * Tracking label, null unless some item has status 2. In that case it becomes
     * "daily_check_in_pop" followed by that item's day number, and with several such items the
     * last one in list order wins.
     */
    private var dialogType: String? = null

    companion object {
        /**
         * Packs the titles, the day list and the SignData into the arguments Bundle under the keys
         * that onCreate reads back, so the list and data must be Serializable.
         */
        fun newInstance(
            title: String, titleCn: String,
            list: ArrayList<SignDataItem>,
            data: SignData?,
            callback: () -> Unit,
        ): SignDialog =
            SignDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("titleCn", titleCn)
                    putSerializable("list", list)
                    putSerializable("signData", data)
                }
                this.callback = callback
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Reads back the entries that newInstance stored, using the same keys.
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        list = arguments?.getSerializable("list") as ArrayList<SignDataItem>
        signData = arguments?.getSerializable("signData") as SignData?
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous Dialog subclass lets the window background, the back key and show() behave
        // differently from the default.
        return object : Dialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // A transparent window background means only the inflated layout draws, with no
                // theme frame behind it.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            /**
             * Left empty without calling super, so the back key does not dismiss the dialog; it
             * closes only through the close button or a finished sign-in.
             */
            override fun onBackPressed() {
            }

            /**
             * Showing is skipped when the fragment is not operational or the host activity is
             * missing, finishing or destroyed, because adding a window to such an activity can
             * fail.
             */
            override fun show() {
                if (!FragmentPopHelper.isOperationalState(this@SignDialog)) {
                    return
                }
                val hostActivity = activity ?: return
                if (hostActivity.isFinishing) {
                    return
                }
                if (hostActivity.isDestroyed) {
                    return
                }
                super.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding; onDestroyView clears it, so a recreated view is inflated
        // fresh.
        if (mBinding == null)
            mBinding = SignDialogBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Cancels the infinitely repeating button animation before the binding is dropped, so the
     * animator stops instead of running against a detached view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        btnAnim?.cancel()
        btnAnimSet?.cancel()
        btnAnimSet = null
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
    }

    private fun initTheme() {
        // Forces the root to the full screen width and height; with no host activity, both fall
        // back to 0.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {
        mBinding?.let { binding ->
            if (!CommonUtils.isAlternateApp()) {
                // Free users get their own background and button art. They also get different
                // spacing: 15dp button top padding, 27dp button top margin and 16dp background
                // bottom padding, against 22dp, 15dp and 0 for other users.
                if (signData?.user_type == "free") {
                    binding.bg.setBackgroundResource(DrawableResources.bg_sign_dialog_free)
                    binding.tvTips.setTextColor(Color.parseColor("#EAAB58"))
                    binding.btnGet.setBackgroundResource(DrawableResources.bg_sign_btn_free)
                    binding.btnGet.setPadding(0, DensityUtils.dp2px(15), 0, 0)
                    // The as? cast depends on the parent layout's params type; when the params are
                    // not margin params, the margin change is skipped.
                    val marginParams = binding.btnGet.layoutParams as? ViewGroup.MarginLayoutParams
                    marginParams?.topMargin = DensityUtils.dp2px(27)
                    binding.bg.setPadding(0, 0, 0, DensityUtils.dp2px(16))
                } else {
                    binding.bg.setBackgroundResource(DrawableResources.bg_sign_dialog)
                    binding.tvTips.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.btnGet.setBackgroundResource(DrawableResources.bg_sign_btn)
                    binding.btnGet.setPadding(0, DensityUtils.dp2px(22), 0, 0)
                    val marginParams = binding.btnGet.layoutParams as? ViewGroup.MarginLayoutParams
                    marginParams?.topMargin = DensityUtils.dp2px(15)
                    binding.bg.setPadding(0, 0, 0, 0)
                }
            }
            // Each item is routed to its slot by day_num. Day 7 uses a simpler view showing only
            // the icon and award, so it sets dialogType itself instead of going through setItemUI.
            for (item in list) {
                when (item.day_num) {
                    1 -> setItemUI(item, binding.clSignOne, CommonUtils.getAppContext().getString(StringRes.sign_day_one))
                    2 -> setItemUI(item, binding.clSignTwo, CommonUtils.getAppContext().getString(StringRes.sign_day_two))
                    3 -> setItemUI(item, binding.clSignThree, CommonUtils.getAppContext().getString(StringRes.sign_day_three))
                    4 -> setItemUI(item, binding.clSignFour, CommonUtils.getAppContext().getString(StringRes.sign_day_four))
                    5 -> setItemUI(item, binding.clSignFive, CommonUtils.getAppContext().getString(StringRes.sign_day_five))
                    6 -> setItemUI(item, binding.clSignSix, CommonUtils.getAppContext().getString(StringRes.sign_day_six))
                    7 -> {
                        binding.item7.binding?.let { cBinding ->
                            ImageLoader.loadImage(cBinding.ivIcon, item.icon_url)
                            cBinding.tvCoin.text = item.award_name.toString()
                        }
                        if (item.status == 2) {
                            dialogType = "daily_check_in_pop7"
                        }
                    }
                }
            }
            // The tip line is shown only when sign_desc has text; a null or empty value sets it to
            // GONE so it takes no space.
            if (!StringUtils.isEmpty(signData?.sign_desc)) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = signData?.sign_desc
            } else {
                binding.tvTips.visibility = View.GONE
            }
            btnAnim()
        }
        initListener()
        // Sent after the loop so that dialogType already names the claimable day, for example
        // "daily_check_in_pop3" when day 3 has status 2.
        EventTracker.trackPopupExpose(title, titleCn, "center", dialogType, null)
    }

    private fun initListener() {
        mBinding?.let {
            // Consume clicks on the background so they don't reach the views below
            it.bg.setOnClickListener { view -> ViewClickInjector.viewOnClick(null, view) }
            // Closing logs a click with the current dialogType and then dismisses; the caller's
            // callback is not run on this path.
            it.btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    EventTracker.trackAppClick(
                        title,
                        titleCn,
                        "close",
                        "关闭",
                        dialogType
                    )
                    safeDismiss()
                }
            })

            it.btnGet.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    signIn()
                }
            })
        }
    }

    /**
     * Dismisses only while the fragment is added and operational. Allowing state loss lets the
     * dismissal go through even after the host has saved its instance state.
     */
    private fun safeDismiss() {
        if (!isAdded) return
        if (!FragmentPopHelper.isOperationalState(this)) return
        dismissAllowingStateLoss()
    }

    /**
     * Pulses the claim button between full size and 85% on both axes. REVERSE with INFINITE makes
     * it shrink and grow back in 800 ms passes until onDestroyView cancels the set.
     */
    private fun btnAnim() {
        val mBtnGet: View? = mBinding?.btnGet
        if (mBtnGet != null) {
            mBtnGet.visibility = View.VISIBLE
            val scaleX = ObjectAnimator.ofFloat(
                mBtnGet, "scaleX", 1f,
                0.85f
            )
            scaleX.repeatMode = ValueAnimator.REVERSE
            scaleX.repeatCount = ValueAnimator.INFINITE
            val scaleY = ObjectAnimator.ofFloat(
                mBtnGet, "scaleY", 1f,
                0.85f
            )
            scaleY.repeatMode = ValueAnimator.REVERSE
            scaleY.repeatCount = ValueAnimator.INFINITE
            val set = AnimatorSet()
            // The set's duration is pushed to both child animators, so the X and Y scaling stay in
            // step.
            set.duration = 800
            // Calling play() separately for each animator, with no with or before, starts both
            // together.
            set.play(scaleX)
            set.play(scaleY)
            set.start()
            btnAnimSet = set
        }
    }

    /**
     * Fills one day slot: label, icon, award name and optional multiplier, then colours it by
     * status. Status 1 is already signed, 2 is claimable, and any other value is a day not yet
     * reached.
     */
    private fun setItemUI(item: SignDataItem, root: SignItemView, day: String) {
        root.binding?.let { binding ->
            binding.tvDay.text = day
            ImageLoader.loadImage(binding.ivIcon, item.icon_url)
            binding.tvCoin.text = item.award_name.toString()
            // A null award_count counts as 0 and hides the multiplier; a count of 5 shows as "x5
            // ".
            if ((item.award_count ?: 0) > 0) {
                binding.extraCoin.visibility = View.VISIBLE
                binding.extraCoin.text = String.format("x%d ", item.award_count)
            } else {
                binding.extraCoin.visibility = View.GONE
            }
            when (item.status) {
                1 -> { //已签到
                    // Signed days are dimmed to half opacity and use the signed colour and
                    // background set.
                    binding.ivIcon.alpha = 0.5f
                    binding.extraCoin.alpha = 0.5f
                    binding.tvCoin.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_coin_text_signed
                        )
                    )
                    binding.tvDay.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_day_text_signed
                        )
                    )
                    binding.icBg.setBackgroundResource(DrawableResources.bg_sign_item_icon_signed)
                    binding.main.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.sign_item_bg_signed))
                }
                2 -> { //可签到
                    // Overwrites dialogType, so when several items are claimable, the last one
                    // processed is the one tracked.
                    dialogType = "daily_check_in_pop${item.day_num}"
                    binding.ivIcon.alpha = 1.0f
                    binding.extraCoin.alpha = 1.0f
                    binding.tvCoin.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_coin_text
                        )
                    )
                    binding.tvDay.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_day_text
                        )
                    )
                    binding.icBg.setBackgroundResource(DrawableResources.bg_sign_item_icon_available)
                    binding.main.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.sign_item_bg))
                }
                else -> {
                    binding.ivIcon.alpha = 1.0f
                    binding.extraCoin.alpha = 1.0f
                    binding.tvCoin.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_coin_text
                        )
                    )
                    binding.tvDay.setTextColor(
                        ContextCompat.getColor(
                            CommonUtils.getAppContext(),
                            ColorRes.sign_day_text
                        )
                    )
                    binding.icBg.setBackgroundResource(DrawableResources.bg_sign_item_icon)
                    binding.main.setBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.sign_item_bg))
                }
            }
            // Tapping a slot claims only when that slot is the claimable one; taps on other slots
            // do nothing.
            binding.root.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    if (item.status == 2) {
                        signIn()
                    }
                }
            })
        }
    }

    /**
     * Shows the loading view and starts the repository sign-in. The completion ignores both of its
     * arguments, so whatever the outcome it hides the loader, dismisses and runs the callback.
     */
    private fun signIn() {
        mBinding?.imgLoading?.show()
        // mBinding is read again inside the completion because the view may already be destroyed
        // by then; the safe calls make the hide a no-op in that case.
        MemberRepository.signIn { _, _ ->
            mBinding?.imgLoading?.hide()
            safeDismiss()
            callback?.invoke()
        }
        // The check-in click is logged right after the request is issued, without waiting for its
        // result.
        EventTracker.trackAppClick(
            title,
            titleCn,
            "check_in",
            "签到",
            dialogType
        )
    }
}
