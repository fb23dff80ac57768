/*
 * Shows a mic-up prompt in one of two forms. When a member is passed, it is an invitation with
 * avatar, nickname and a cancel button that counts down from 30 seconds; when no member is passed,
 * it is an application prompt with no cancel button. newInstance stores the inputs in arguments
 * and keeps the callback on the instance. onCreate reads the arguments back, and onViewCreated
 * sizes the root, fills the views and wires the buttons. The callback is invoked from confirm,
 * cancel or the end of the countdown, while the dismiss area and the back key close the dialog
 * without invoking it; EvbeRoHelper.micMuted stays true from onCreate until onDestroy.
 */
package com.zaldanor.evbero.dialog

import image.ImageLoader
import app.databinding3.DialogNorviTraMicUpBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils

class NorviTraMicUpDialog : DialogFragment() {

    /**
     * Held from onCreateView to onDestroyView; the handler and listeners reach it through ?., so a
     * tick that runs after the view is gone skips the text update.
     */
    private var mBinding: DialogNorviTraMicUpBinding? = null

    private var mPartyMember: Member? = null
    private var roomId: Int? = null
    private var liveId: Int? = null
    private var camStatus: Int? = null
    private var mode: Int? = null
    private var isSet = false

    /**
     * Starts true, so confirm reports 1 unless the user unticks the option; it keeps that value
     * even when the check button is hidden.
     */
    private var isCheck = true
    /**
     * Seconds left on the invite countdown: with 30, the button shows 30s down to 1s, and the tick
     * that finds 0 dismisses and reports (false, 0), about 30 seconds after the first tick.
     */
    private var endTime = 30

    /** Counts down once per second on the cancel button, then dismisses as declined. **/
    private val mHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == APPLY_MIC_UP_TIME) {
            if (endTime > 0) {
                mBinding?.cancelButton?.text =
                    CommonUtils.getAppContext().getString(StringRes.cancelButtonText) + "(" + endTime + "s)"
                endTime--
                showTime(1000)
            } else {
                safeDismiss()
                callback?.invoke(false, 0)
            }
        }
        true
    }

    private fun initListener() {
        mBinding?.run {
            // Closes without invoking the callback, so a tap outside the content gives the caller
            // no answer.
            dismissArea.setOnClickListener {
                safeDismiss()
            }
            contentLayout.setOnClickListener {
                // Consumes clicks without any action
            }

            checkButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Flips the option and swaps the start drawable to match it, leaving the other
                    // three sides empty.
                    if (isCheck) {
                        isCheck = false
                        checkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            DrawableIds.iconUnchecked,
                            0,0,0
                        )
                    } else {
                        isCheck = true
                        checkButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            DrawableIds.iconChecked,
                            0,0,0
                        )
                    }
                }

            })

            confirmButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                    // camStatus 2 overrides the option: camStatus 2 with the box ticked reports 2,
                    // while camStatus 0 reports 1 when ticked and 0 when unticked.
                    if (camStatus == null || camStatus != 2) {
                        callback?.invoke(true, if (isCheck) 1 else 0)
                    } else {
                        callback?.invoke(true, 2)
                    }
                }

            })
            cancelButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                    callback?.invoke(false, 0)
                }

            })
        }
    }

    private fun initTheme() {
        mBinding?.run {
            // Stretches the root to the full screen size; with no activity attached, each
            // dimension falls back to 0.
            root.layoutParams?.width = activity?.run {
                ScreenUtils.screenWidth(this)
            } ?: 0
        }
        mBinding?.run {
            root.layoutParams?.height = activity?.run {
                ScreenUtils.screenHeight(this)
            } ?: 0
        }
    }

    private fun initView() {
        mBinding?.run {
            // A member means another user is inviting; no member means the user is applying.
            if (mPartyMember != null) {
                memberGroup.visibility = View.VISIBLE
                avatarImage.visibility = View.VISIBLE
                nicknameText.visibility = View.VISIBLE
                nicknameText.text = mPartyMember?.nickname
                ImageLoader.load(avatarImage, mPartyMember?.avatar)

                titleText.text = CommonUtils.getAppContext().getString(StringRes.inviteTitle)
                confirmButton.text = CommonUtils.getAppContext().getString(StringRes.inviteConfirm)

                cancelButton.visibility = View.VISIBLE
                // A delay of 0 posts the first tick at once, so the "(30s)" label appears as soon
                // as the view is filled.
                showTime(0)

                EvbeRoHelper.trackPopupExpose(
                    "invite_on_mic_pop",
                    liveId = liveId,
                    ownerId = roomId.toString(),
                    mode = mode
                )
            } else {
                memberGroup.visibility = View.GONE
                avatarImage.visibility = View.GONE
                nicknameText.visibility = View.GONE
                titleText.text = CommonUtils.getAppContext().getString(StringRes.applyTitle)
                confirmButton.text = CommonUtils.getAppContext().getString(StringRes.applyConfirm)
                // With no cancel button and no countdown, the apply prompt closes only through
                // confirm, the dismiss area or back.
                cancelButton.visibility = View.GONE

                EvbeRoHelper.trackPopupExpose(
                    "apply_for_mic_pop",
                    liveId = liveId,
                    ownerId = roomId.toString(),
                    mode = mode
                )
            }

            // This only hides the option, and isCheck stays true, so confirm in mode 2 or 3 with
            // camStatus other than 2 reports 1.
            if (camStatus == 2
                || (mode != null && mode == 2)
                || (mode != null && mode == 3)
            ) {
                checkButton.visibility = View.GONE
            }
        }
    }

    /**
     * Only set by newInstance and never stored in arguments. An instance the system rebuilds has
     * none and dismisses itself in onCreate.
     */
    private var callback: ((Boolean, Int) -> Unit)? = null

    private fun safeDismiss() {
        // Skips the dismiss when the fragment is not added or FragmentPopHelper reports it as not
        // operational; dismissAllowingStateLoss lets it proceed after state is saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /** Schedules the next countdown tick after [delayed] ms **/
    private fun showTime(delayed: Long) {
        mHandler.sendEmptyMessageDelayed(APPLY_MIC_UP_TIME, delayed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system, the dialog has no callback, so it closes rather than drop the answer.
        if (savedInstanceState != null && callback == null) dismissAllowingStateLoss()

        // getInt returns 0 for a missing key, and newInstance stores null inputs as 0, so these
        // fields are non-null whenever arguments exist.
        mPartyMember = arguments?.getSerializable("member") as Member?
        roomId = arguments?.getInt("roomId")
        liveId = arguments?.getInt("liveId")
        camStatus = arguments?.getInt("camStatus")
        mode = arguments?.getInt("mode")

        EvbeRoHelper.micMuted = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the DialogFragment's style; back presses go through safeDismiss, so they close
        // the dialog without invoking the callback.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is held; onDestroyView clears it, so each new view
        // hierarchy gets a fresh binding.
        if (mBinding == null) {
            mBinding = DialogNorviTraMicUpBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending tick so the handler cannot dismiss or invoke the callback after
        // destruction.
        mHandler.removeMessages(APPLY_MIC_UP_TIME)

        EvbeRoHelper.micMuted = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        // Applies the window settings once per instance: no background, full width, no dim and no
        // decor padding.
        if (!isSet) {
            isSet = true
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so mBinding is set; for an invitation, initView also starts the
        // countdown.
        initTheme()
        initView()
        initListener()
    }

    companion object {
        /**
         * @param callback (Boolean,Int)
         * -> [Boolean] : whether the request was confirmed
         * -> [Int] : on confirm, 2 if camStatus is 2, else 1 or 0 by the check option;
         *            0 when not confirmed
         */
        fun newInstance(
            roomId: Int?,
            liveId: Int?,
            member: Member? = null,
            camStatus: Int?,
            mode: Int? = null,
            callback: (Boolean, Int) -> Unit
        ): NorviTraMicUpDialog {
            val dialog = NorviTraMicUpDialog()

            // Arguments carry the inputs across recreation, with nulls stored as 0; the callback
            // cannot go into a Bundle, so it is set on the instance below.
            dialog.arguments = Bundle().apply {
                putSerializable("member", member)
                putInt("roomId", roomId ?: 0)
                putInt("liveId", liveId ?: 0)
                putInt("camStatus", camStatus ?: 0)
                putInt("mode", mode ?: 0)
            }

            dialog.callback = callback

            return dialog
        }

        /**
         * Message code shared by showTime, the handler and the removeMessages call in onDestroy.
         */
        const val APPLY_MIC_UP_TIME = 0x01
    }
}
