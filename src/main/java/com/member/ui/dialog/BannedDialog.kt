/*
 * Shows a ban notice that cannot be cancelled, with title, body, button label, time prefix and
 * unban time taken from a serialized BannedMoment that create puts in the arguments. onCreate
 * reads those arguments. onCreateView inflates the binding once and runs initView, which fills the
 * title, content and button and starts a countdown that ticks once per second. Each exit reports
 * through one completion callback: the countdown finishing reports true, while the button, cancel
 * and back paths report false. The countdown subscription is kept in disposable so that exit and
 * onDestroyView can stop it.
 */
package com.member.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding2.ButtonPanelBindingBase
import app.fragment2.FragmentPopHelper
import text.StringUtils
import app.util.DensityUtils
import app.util.TimeUtils
import com.ralnevan.core.ApmService
import com.core.common.bean.member.BannedMoment
import com.core.uikit.containers.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.HashMap
import java.util.concurrent.TimeUnit

class BannedDialog() : BaseDialogFragment() {
    private var _binding: ButtonPanelBindingBase? = null
    private var bannedMoment: BannedMoment? = null
    private var bgResId: Int = 0
    private var btnText: String = ""
    private var mContentText: String = ""
    /**
     * Seconds left until the unban, computed as epoch seconds minus the current time. Zero or less
     * hides the countdown line.
     */
    private var remainTime: Long = 0L
    private var mTitleText: String = ""
    private var disposable: Disposable? = null
    /**
     * Set only by create and not stored in the arguments, so it is null on an instance built any
     * other way.
     */
    private var mOnCompleteAction: ((success: Boolean) -> Unit)? = null
    private var mTimePrefix: String = ""

    companion object {

        private const val PARAMS_BANNED = "params_banned"

        /**
         * The BannedMoment goes into the arguments so that onCreate can read it back, while the
         * callback is kept in a field.
         */
        fun create(bannedMoment: BannedMoment, onCompleteAction: (success: Boolean) -> Unit) : BannedDialog {
            val dialog = BannedDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAMS_BANNED, bannedMoment)
            dialog.arguments = bundle
            dialog.mOnCompleteAction = onCompleteAction
            return dialog
        }
    }

    /**
     * Stops the countdown first so onComplete cannot report true later. It dismisses only while
     * the fragment is added and in a state FragmentPopHelper accepts, then reports false in every
     * case.
     */
    private fun exit() {
        disposable?.dispose()
        if (this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
        mOnCompleteAction?.invoke(false)
    }

    fun setButton(btText: String) : BannedDialog {
        this.btnText = btText
        return this
    }

    fun setButtonResource(bgResId: Int) : BannedDialog {
        this.bgResId = bgResId
        return this
    }

    fun setContent(content: String) : BannedDialog {
        this.mContentText = content
        return this
    }

    fun setRemainTime(remainTime: Long) : BannedDialog {
        // Turns an absolute time in epoch seconds into seconds remaining, so 1000 with the clock
        // at 940 s gives 60.
        this.remainTime = remainTime - System.currentTimeMillis() / 1000
        return this
    }

    fun setTitle(title: String) : BannedDialog {
        this.mTitleText = title
        return this
    }

    private fun initView() {
        // Fixes the dialog width at 280 dp and lets the height follow the content.
        dialog?.window?.setLayout(DensityUtils.dp(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        setTitleView()
        setButtonView()
        setTimeTask()
        dialog?.setOnCancelListener {
            mOnCompleteAction?.invoke(false)
        }

        // With both settings, outside taps and the standard cancel path no longer close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    private fun setButtonView() {
        if (!StringUtils.isEmpty(btnText)) {
            _binding?.tvButton?.text = btnText
            _binding?.tvButton?.isVisible = true
        }
        if (bgResId != 0) {
            _binding?.tvButton?.setBackgroundResource(bgResId)
        }
        // Reports false without dismissing the dialog itself.
        _binding?.tvButton?.setOnClickListener {
            mOnCompleteAction?.invoke(false)
        }
    }

    private fun setTimeTask() {
        // The countdown line stays hidden when the moment has a banned_hour of -1 or when no time
        // remains.
        if ((bannedMoment != null && bannedMoment?.banned_hour == -1L) || remainTime <= 0){
            _binding?.tvTime?.isVisible = false
        }else {
            _binding?.tvTime?.isVisible = true

            if (disposable == null || disposable?.isDisposed == false){
                disposable?.dispose()
            }
            // Emits 0 to remainTime, the first at once and then one per second, and completes
            // right after the last. With 3 it shows 3, 2, 1, 0 and completes about 3 s in.
            Observable.intervalRange(0, remainTime + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        // Dismisses only while added and operational, yet reports true either way.
                        if (this@BannedDialog.isAdded && FragmentPopHelper.isOperationalState(this@BannedDialog)) {
                            dismissAllowingStateLoss()
                        }
                        mOnCompleteAction?.invoke(true)
                    }

                    // An error is only tracked as an event, so the dialog stays open and the
                    // callback is not invoked.
                    override fun onError(e: Throwable) {
                        ApmService.getEventService().track("banded_dialog") {
                            putErrorMessage(e, this)
                        }
                    }

                    override fun onNext(v: Long) {
                        // Each tick shows the prefix followed by the seconds still left. With
                        // remainTime 60 and v 15, formatTime receives 45.
                        val text = "$mTimePrefix${TimeUtils.formatTime(remainTime - v)}"
                        _binding?.tvTime?.text = text
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Keeps the subscription so that exit and onDestroyView can cancel it.
                        disposable = d
                    }

                    private fun putErrorMessage(e: Throwable, it: HashMap<String, String>) {
                        it.put("error", e.message ?: "error message is null")
                    }
                })
        }
    }

    private fun setTitleView() {
        if (!StringUtils.isEmpty(mTitleText)) {
            _binding?.tvTitle?.text = mTitleText
            _binding?.tvTitle?.isVisible = true
            // The body is shown only when a title is present, and a present body makes the title
            // bold.
            if (!StringUtils.isEmpty(mContentText)) {
                _binding?.tvTitle?.apply {
                    paint?.isFakeBoldText =  true
                }
                _binding?.tvContent?.isVisible = true
                _binding?.tvContent?.text = mContentText
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values from the BannedMoment replace any set earlier through the builder setters.
        // Without a BannedMoment, the setter values stay.
        bannedMoment = arguments?.getSerializable(PARAMS_BANNED) as BannedMoment?
        bannedMoment?.let {
            mTitleText = it.title
            mContentText = it.body
            btnText = it.button_content
            mTimePrefix = it.extra
            remainTime = it.unbanned_time - System.currentTimeMillis() / 1000
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // _binding is never cleared, so inflation and initView run only on the first call for this
        // instance.
        if (_binding == null){
            _binding = ButtonPanelBindingBase.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no later tick or completion reaches a destroyed view.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses go through exit, which reports false.
        setOnBackListener {
            exit()
        }
    }

}
