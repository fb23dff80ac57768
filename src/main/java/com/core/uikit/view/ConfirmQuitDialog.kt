/*
 * Shows a full-screen confirm dialog whose texts and flags travel in its arguments Bundle:
 * newInstance writes them, onCreate reads them back into fields, and onViewCreated sizes the root,
 * applies the fields to the views and wires the clicks. The positive and negative buttons dismiss
 * and then report true or false through callback. Outside taps, back presses and the countdown
 * only dismiss. An optional countdown runs a one-second CountDownTimer that shows the remaining
 * time as HH:MM:SS and closes the dialog early once it falls to showTime. Every dismissal goes
 * through safeDismiss.
 */
package com.core.uikit.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.core.common.listeners.NoDoubleClickListener
import databinding.ConfirmQuitDialogBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import kotlin.math.roundToInt

class ConfirmQuitDialog : DialogFragment() {

    /**
     * Texts that are null or empty keep whatever the layout already shows; see initView.
     */
    private var contentText: String? = null
    private var negativeText: String? = null
    private var positiveText: String? = null
    private var titleText: String? = null

    // 是否隐藏取消按钮（默认不隐藏）
    private var hideNegativeText: Boolean? = false

    // 倒计时时间（有值且有效才有效）
    private var countdown: Int? = 0

    // 剩余秒数不大于该值时直接关闭
    private var showTime: Int? = 0

    // 是否显示警告提示（默认不显示）
    private var showWarn: Boolean? = false

    // 是否需要点击外部退出（默认需要）
    private var outsideDismiss: Boolean? = true

    // 是否可以返回键退出（默认可以）
    private var cancellable: Boolean? = true

    // 文案居中（默认居中，否则居左）
    private var contentCenter: Boolean? = true


    /**
     * Countdown length in seconds, copied from countdown only when it is positive; startTime turns
     * it into milliseconds.
     */
    private var endTime = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by newInstance and not kept in the arguments Bundle; it is called with true for the
     * positive button and false for the negative one.
     */
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so timer ticks
     * after the view is gone write nothing.
     */
    private var mBinding: ConfirmQuitDialogBinding? = null


    /**
     * Both buttons request dismissAllowingStateLoss before invoking callback.
     */
    private fun initListener() {
        mBinding?.apply {

            // A tap here dismisses without calling callback, and only when outsideDismiss is
            // exactly true; a null from missing arguments counts as false.
            viewOutside.setOnClickListener {
                if (outsideDismiss == true) {
                    safeDismiss()
                }
            }

            // 拦截内容区域点击，避免触发外部关闭
            layoutContent.setOnClickListener { }

            tvNegative.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    safeDismiss()
                    callback?.invoke(false)
                }
            })

            tvPositive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View) {
                    safeDismiss()
                    callback?.invoke(true)
                }
            })

        }
    }

    /**
     * Stretches the root to the screen size reported by ScreenUtils; with no activity the size
     * falls back to 0, and a null layoutParams leaves the root unchanged.
     */
    private fun initTheme() {
        mBinding?.root?.let {
            it.layoutParams?.width = activity?.let { it1 -> ScreenUtils.getScreenWidth(it1) } ?: 0
        }

        mBinding?.root?.let {
            it.layoutParams?.height = activity?.let { it1 -> ScreenUtils.getScreenHeight(it1) } ?: 0
        }
    }

    /**
     * Only non-empty texts replace the layout's text, and the title is made visible only when it
     * has text.
     */
    private fun initView() {
        mBinding?.apply {

            if (!TextUtils.isEmpty(contentText)) {
                tvContent.text = contentText
            }

            if (!TextUtils.isEmpty(negativeText)) {
                tvNegative.text = negativeText
            }

            if (!TextUtils.isEmpty(positiveText)) {
                tvPositive.text = positiveText
            }

            if (!TextUtils.isEmpty(titleText)) {
                tvTitle.isVisible = true
                tvTitle.text = titleText
            }

            if (hideNegativeText == true) {
                tvNegative.isVisible = false
            }

            // A zero or negative countdown leaves tvCountdown untouched and starts no timer.
            countdown?.let {
                if (it > 0) {
                    endTime = it
                    tvCountdown.isVisible = true
                    startTime()
                }
            }

            if (showWarn == true) {
                viewWarn.isVisible = true
            }

            // A null value from missing arguments also takes this branch and aligns the content to
            // the start.
            if (contentCenter != true) {
                tvContent.gravity = Gravity.START
            }
        }
    }

    /**
     * Counts down endTime seconds with a tick each second; onFinish closes the dialog if no tick
     * has already done so.
     */
    private fun startTime() {
        val time = endTime * 1000L
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // 直接关闭
                safeDismiss()
            }

            override fun onTick(ms: Long) {
                // Rounds the remaining milliseconds to whole seconds, e.g. 89980 ms gives 90.
                val time = (ms / 1000.toDouble()).roundToInt()

                // 剩余时间不大于 showTime 时直接关闭
                if (time > (showTime ?: 0)) {
                    // Splits the seconds into clock parts: 3725 gives 3725 / 3600 = 1 hour, 125 /
                    // 60 = 2 minutes and 5 seconds, shown as 01:02:05.
                    val second = time.rem(60)
                    val minute = time.rem(3600) / 60
                    val hour = time / 3600
                    mBinding?.tvCountdown?.text = String.format("%02d:%02d:%02d", hour, minute, second)
                } else {
                    // Reached once the rounded seconds drop to showTime or below; with countdown
                    // 90 and showTime 5 the display starts at 00:01:30 and the tick that rounds to
                    // 5 closes the dialog.
                    safeDismiss()
                }
            }
        }.start()
    }

    /**
     * Dismisses only while the fragment is added and FragmentPopHelper.isOperationalState accepts
     * it; dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
     * state.
     */
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * When arguments is null every field becomes null, so the == true checks treat each flag as
     * off. A missing key reads as false, 0 or null, so the true defaults hold only for dialogs
     * built by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentText = arguments?.getString("contentText")
        negativeText = arguments?.getString("negativeText")
        positiveText = arguments?.getString("positiveText")
        titleText = arguments?.getString("titleText")
        hideNegativeText = arguments?.getBoolean("hideNegativeText")
        countdown = arguments?.getInt("countdown")
        showTime = arguments?.getInt("showTime")
        showWarn = arguments?.getBoolean("showWarn")
        outsideDismiss = arguments?.getBoolean("outsideDismiss")
        cancellable = arguments?.getBoolean("cancellable")
        contentCenter = arguments?.getBoolean("contentCenter")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme and overrides back handling and show on the dialog itself.
        return object : Dialog(requireActivity(), theme) {

            // 是否可以返回键退出（默认可以）
            override fun onBackPressed() {
                // super.onBackPressed is not called, so back never cancels the dialog by itself;
                // it closes only through safeDismiss when cancellable is true.
                if (cancellable == true) {
                    safeDismiss()
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                // 去除原生背景
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            }

            // 宿主页面已结束或销毁时不再显示
            override fun show() {
                // show is skipped when the fragment is not operational or the activity is null,
                // finishing or destroyed, and the dialog then never appears.
                if (FragmentPopHelper.isOperationalState(this@ConfirmQuitDialog)) {
                    if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                        super.show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that still exists; onDestroyView clears it, so each new view is
        // inflated fresh.
        mBinding ?: let {
            mBinding = ConfirmQuitDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three read mBinding, which onCreateView has just set.
        initTheme()
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only here and not in onDestroyView, so it can outlive the view;
        // its ticks then find mBinding null.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        /**
         * Null flags and numbers are replaced by their defaults before going into the Bundle,
         * while null texts are stored as they are and leave the layout text in place.
         */
        fun newInstance(
            titleText: String? = "",
            contentText: String? = "",
            negativeText: String? = "",
            positiveText: String? = "",
            hideNegativeText: Boolean? = false,
            countdown: Int? = 0,
            showTime: Int? = 0,
            showWarn: Boolean? = false,
            outsideDismiss: Boolean? = true,
            cancellable: Boolean? = true,
            contentCenter: Boolean? = true,
            callback: (isQuit: Boolean) -> Unit,
        ): ConfirmQuitDialog {
            val dialog = ConfirmQuitDialog()
            val bundle = Bundle()
            bundle.putString("contentText", contentText)
            bundle.putString("negativeText", negativeText)
            bundle.putString("positiveText", positiveText)
            bundle.putString("titleText", titleText)
            bundle.putBoolean("hideNegativeText", hideNegativeText ?: false)
            bundle.putInt("countdown", countdown ?: 0)
            bundle.putInt("showTime", showTime ?: 0)
            bundle.putBoolean("showWarn", showWarn ?: false)
            bundle.putBoolean("outsideDismiss", outsideDismiss ?: true)
            bundle.putBoolean("cancellable", cancellable ?: true)
            bundle.putBoolean("contentCenter", contentCenter ?: true)
            dialog.arguments = bundle
            dialog.callback = callback
            return dialog
        }
    }


}
