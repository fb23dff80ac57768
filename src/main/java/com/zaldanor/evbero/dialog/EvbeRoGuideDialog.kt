/*
 * Shows a prompt for a live room built from a serialized MsgContent: the room cover, an animated
 * wave, up to six member avatars, the message text and the audience count. onCreate reads the
 * arguments and reports the popup. onCreateView inflates the binding once, fills the views and
 * starts a 10-second countdown. The countdown shows the remaining seconds on the join button and
 * dismisses the dialog when it ends. Tapping join runs the callback, dismisses the dialog and
 * routes to the live screen. onDestroyView stops the wave, drops the binding and cancels the
 * timer.
 */
package com.zaldanor.evbero.dialog

import app.util.DensityUtils
import image.ImageLoader
import app.party.room.ColorIds
import app.party.room.StringRes
import app.databinding3.EvbeRoGuideBinding
import app.fragment2.FragmentPopHelper
import app.norvitra.NorviTraRepository
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.core.common.bean.msg.MsgContent
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import com.zaldanor.evbero.dialog.adapter.MemberAvatarAdapter
import router.Router

class EvbeRoGuideDialog : BaseDialogFragment() {

    companion object {

        private const val PARAM_MSG_CONTENT = "msg_content"

        /**
         * Only the content goes into the arguments bundle; the callback is kept solely in a field
         * of this instance.
         */
        fun newInstance(content: MsgContent?, callback: (() -> Unit)? = null): EvbeRoGuideDialog {
            val dialog = EvbeRoGuideDialog()
            (Bundle().apply {
                putSerializable(PARAM_MSG_CONTENT, content)
            })?.also { dialog.arguments = it }
            dialog.callback = callback
            return dialog
        }
    }

    private var binding: EvbeRoGuideBinding? = null
    private var msgContent: MsgContent? = null
    private var callback: (() -> Unit)? = null

    private fun initView() {
        // Without a context nothing is filled in, and the views keep their layout defaults.
        val context = context ?: return
        ImageLoader.load(binding?.avatar, msgContent?.live_room?.room_cover)
        binding?.waveView?.run {
            setAutoPlay(false)
            setColor(ContextCompat.getColor(this.context, ColorIds.guideWave))
            speed = 800
            setInitialRadius(DensityUtils.dp(20))
            alphaDiffValue = 60
            style = Paint.Style.FILL
            start()
        }

        binding?.recyclerView?.let { recyclerView ->
            val adapter = MemberAvatarAdapter(context)
            // Show at most six member avatars
            adapter.setMembers(msgContent?.live_room?.live_members?.take(6))
            recyclerView.adapter = adapter
        }
        // A null message shows empty text and a null audience count shows "0".
        binding?.contentText?.text = msgContent?.content ?: ""
        binding?.audienceText?.text = msgContent?.live_room?.total_audience ?: "0"
        binding?.joinButton?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(v: View?) {
                // The callback runs before the dismiss and the navigation.
                callback?.invoke()
                safeDismiss()
                Router.navigate(
                    "/evbeRo/live",
                    "live_id" to msgContent?.live_room?.live_id,
                    "room_id" to msgContent?.live_room?.room_id,
                    "room_mode" to msgContent?.live_room?.mode,
                    "source" to 39,
                    "page" to "home_page",
                )
            }

        })
    }

    private fun safeDismiss() {
        // Dismisses only while the fragment is added and the helper reports an operational state;
        // otherwise the call does nothing.
        if (this.isAdded && FragmentPopHelper.isOperationalState(this@EvbeRoGuideDialog)) {
            this.dismissAllowingStateLoss()
        }
    }

    private var timer: CountDownTimer? = null

    // Dismisses the dialog after 10 seconds, showing the remaining seconds on the join button
    private fun startCountdown() {

        timer = object : CountDownTimer(10000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 9,400 ms remaining shows 9.
                val remainingSeconds = millisUntilFinished / 1000
                binding?.joinButton?.run {
                    text = this@EvbeRoGuideDialog.context?.getString(
                        StringRes.joinCountdown,
                        remainingSeconds
                    )
                }
            }

            override fun onFinish() {
                safeDismiss()
            }
        }

        timer?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument leaves msgContent null, and every later read handles
        // null.
        msgContent = arguments?.getSerializable(PARAM_MSG_CONTENT) as? MsgContent

        NorviTraRepository.reportEvbeRoPop(msgContent?.type, msgContent?.live_room?.room_id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new view after onDestroyView rebuilds the views and starts a fresh countdown.
        if (binding == null) {
            binding = EvbeRoGuideBinding.inflate(inflater, container, false)
            initView()
            startCountdown()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wave is stopped before the binding is cleared, because its only reference is through
        // the binding.
        binding?.waveView?.stop()
        binding = null
        // Cancelling the timer ensures no later tick or finish runs once the view is gone.
        timer?.cancel()
    }

}
