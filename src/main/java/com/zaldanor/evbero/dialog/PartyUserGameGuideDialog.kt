/*
 * Shows a bottom-anchored guide prompt for a NorviTraGame that counts down, then closes itself,
 * with start, cancel and close buttons. newInstance packs the game and ids into arguments and
 * stores the callback. onCreateView inflates the binding once, and initView fills the texts from
 * the arguments and starts the pulsing start-button animation and the countdown. A main-looper
 * handler reposts message 1 each second until endTime reaches zero, then dismisses. Every
 * dismissal goes through safeDismiss, and onDestroy stops the animation and drops pending ticks.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.databinding3.GameGuideDialogBinding
import app.fragment2.FragmentPopHelper
import image.ImageLoader.loadImage
import app.party.room.EvbeRoHelper
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraGame

class PartyUserGameGuideDialog : LiveBaseBottomDialogFragment() {

    companion object {
        const val SHOW_CLOSE_GAME_TIME = 1
        const val TAG = "PartyUserGameGuideDialog"

        fun newInstance(
            live_id: Int?,
            user_id: Int?,
            remind: NorviTraGame,
            mode: Int? = null,
            callback: ((type: Int) -> Unit)
        ): PartyUserGameGuideDialog {
            val fragment = PartyUserGameGuideDialog()
            val arg = Bundle()
            arg.putSerializable("game", remind)
            // Null ids and mode are stored as 0. user_id goes under the roomId key, and the
            // tracking calls later send it as ownerId.
            arg.putInt("liveId", live_id ?: 0)
            arg.putInt("roomId", user_id ?: 0)
            arg.putInt("mode", mode ?: 0)
            fragment.arguments = arg
            fragment.callback = callback
            return fragment
        }
    }

    private var isSet = false
    private var binding: GameGuideDialogBinding? = null
    private var liveId: Int? = null
    private var roomId: Int? = null
    private var remind: NorviTraGame? = null
    /**
     * Seconds left in the countdown. initView replaces it with the game's game_guide_show_time, or
     * 5 when that is null, and the handler decrements it.
     */
    private var endTime = 30
    private var mode: Int? = null
    private var callback: ((type: Int) -> Unit)? = null

    private val scaleAnimation: ScaleAnimation by lazy {
        // Scales the view from 1.0 to 1.1 on both axes around its own center, so the start button
        // swells for 500 ms and shrinks back for 500 ms, without end.
        val scaleAnimation = ScaleAnimation(
            1.0f, 1.1f, 1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500 // 动画时长为500毫秒
        scaleAnimation.repeatMode =
            Animation.REVERSE // 动画重复的模式为REVERSE，意味着动画会在起始状态和结束状态之间反复播放
        scaleAnimation.repeatCount = Animation.INFINITE // 动画重复无限次
        scaleAnimation
    }

    private fun initView() {
        // Blocks back-press and outside-touch dismissal, so only the buttons or the countdown
        // close the dialog.
        isCancelable = false
        liveId = arguments?.getInt("liveId")
        roomId = arguments?.getInt("roomId")
        remind = arguments?.getSerializable("game") as NorviTraGame?
        mode = arguments?.getInt("mode")
        remind?.let {
            endTime = it.game_guide_show_time ?: 5
            binding?.tvGuideDesc?.text = it.game_guide_desc ?: ""
            binding?.tvCancel?.text = it.game_guide_cancel_desc ?: ""
            binding?.tvConfirm?.text = it.game_guide_confirm_desc ?: ""
            binding?.ivGameIcon?.clipToOutline = true
            loadImage(binding?.ivGameIcon, it.icon_url)
            // Posts the first tick at once; the label set just below covers the moment before that
            // tick runs.
            showTime(0)
            binding?.tvCountdown?.text = "${endTime}S"
            binding?.btnStart?.startAnimation(scaleAnimation)
        }
        binding?.let {
            it.tvCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    EvbeRoHelper.trackAppClick(
                        content = "don't_play",
                        contentCn = "不玩了",
                        liveId = liveId,
                        ownerId = roomId.toString(),
                        popupType = "play_game",
                        mode = mode
                    )
                }
            })
        }
        binding?.let {
            it.btnStart.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                    // Only the start button reports back, with type 1; cancel, close and the
                    // timeout dismiss without calling callback.
                    callback?.invoke(1)
                    EvbeRoHelper.trackAppClick(
                        content = "start_playing",
                        contentCn = "开始游戏",
                        liveId = liveId,
                        ownerId = roomId.toString(),
                        popupType = "play_game",
                        mode = mode
                    )
                }
            })
        }
        binding?.let {
            it.btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    safeDismiss()
                }
            })
        }
    }

    private fun safeDismiss() {
        // Dismisses only while attached and in a state FragmentPopHelper accepts.
        // dismissAllowingStateLoss avoids the exception a plain dismiss can throw once state is
        // saved.
        if (this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wiring only when binding is null limits initView, and so the countdown start, to one run
        // per instance.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = GameGuideDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun showTime(delay: Long) {
        mHandler.sendEmptyMessageDelayed(1, delay)
    }

    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> {
                // Each tick shows the current value, then decrements and reposts one second later.
                // With endTime 3 the label reads 3S, 2S and 1S at about 0, 1 and 2 seconds, and
                // the tick at about 3 seconds finds 0 and dismisses.
                if (endTime > 0) {
                    binding?.tvCountdown?.text = "${endTime}S"
                    endTime--
                    showTime(1000)
                } else {
                    safeDismiss()
                }
            }

            else -> {}
        }
        true
    }

    override fun onResume() {
        super.onResume()
        EvbeRoHelper.trackPopupExpose(
            popupType = "play_game",
            liveId = liveId,
            ownerId = roomId.toString(),
            popupPosition = "bottom",
            mode = mode,
        )
    }

    override fun onStart() {
        // isSet limits this window setup to the first onStart, and it runs before the base
        // onStart. It pins the window to the bottom at full width, removes background and dim, and
        // zeroes decor padding.
        if (!isSet) {
            isSet = true
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
            dialog?.window?.setBackgroundDrawable(null)
            dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.setDimAmount(0.0f)
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        scaleAnimation.cancel()
        // Removing message 1 keeps a pending tick from touching the binding or dismissing after
        // destroy.
        mHandler.removeMessages(1)
    }
}
