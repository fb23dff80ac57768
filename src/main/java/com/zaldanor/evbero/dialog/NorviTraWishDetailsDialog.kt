/*
 * Shows a room owner's wish as a bottom dialog: the owner avatar, the first three patron avatars,
 * the wished gift, progress toward the wish count, an answers list and a live countdown to the
 * wish's end. Arguments from create are read in initView, which also wires the rules toggle and
 * the fulfill button; initData then fills the views from the bean and restarts the countdown. A
 * refresh event from the event bus replaces the bean and runs initData again. onStart sets up the
 * window once and logs an exposure each time.
 */
package com.zaldanor.evbero.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.databinding3.DialogNorviTraWishDetailsBinding
import app.fragment2.FragmentPopHelper
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.core.uikit.containers.LiveBaseBottomDialogFragment
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.data.event.NorviTraWishRefreshEvent
import com.zaldanor.evbero.dialog.adapter.WishAnswerAdapter
import eventbus.EventBusHelper
import app.permission.safeGetListItem
import image.load
import router.Router.inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NorviTraWishDetailsDialog : LiveBaseBottomDialogFragment() {
    private var binding: DialogNorviTraWishDetailsBinding? = null
    /**
     * Nullable because initView reads it through arguments?, which gives null when no arguments
     * are set; only true hides the fulfill button.
     */
    private var isOwner: Boolean? = false
    private var ownerMember: Member? = null
    private var liveId: Int? = null
    private var mode: Int? = null
    private var wishInfoBean: NorviTraWishInfoBean? = null
    /**
     * Set directly on the instance, not through the Bundle, so a fragment the system recreates
     * with its no-arg constructor has no callback.
     */
    private var callback: ((Gift?) -> Unit)? = null

    companion object {
        const val TAG = "NorviTraWeeklyDialog"
        const val PARAM_IS_OWNER = "isOwner"
        const val PARAM_MEMBER = "ownerMember"
        const val PARAM_WISH_INFO = "wishInfoBean"
        const val PARAM_LIVE_ID = "liveId"

        fun create(
            isOwner: Boolean,
            member: Member?,
            liveId: Int?,
            bean: NorviTraWishInfoBean?,
            mode: Int?,
            callback: ((Gift?) -> Unit)?
        ): NorviTraWishDetailsDialog {
            return NorviTraWishDetailsDialog().also {
                it.callback = callback
                it.arguments = Bundle().apply {
                    putBoolean(PARAM_IS_OWNER, isOwner)
                    putSerializable(PARAM_MEMBER, member)
                    putSerializable(PARAM_WISH_INFO, bean)
                    // A null liveId or mode is stored as 0, so after initView these fields hold 0
                    // rather than null.
                    putInt(PARAM_LIVE_ID, liveId ?: 0)
                    // This plain "mode" key must match the literal read back in initView, since it
                    // has no constant.
                    putInt("mode", mode ?: 0)
                }
            }
        }
    }

    private fun exit() {
        // Dismisses only while attached and in an operational state; allowing state loss avoids
        // the exception a dismiss after state saving would throw.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun initData() {
        binding?.apply {
            ivOwnerAvatar.load(ownerMember?.avatar)
            // With no bean, only the owner avatar is filled and the countdown is not started.
            wishInfoBean?.let { bean ->
                ivPatronAvatar1.load(bean.wish_patrons?.safeGetListItem(0)?.avatar)
                ivPatronAvatar2.load(bean.wish_patrons?.safeGetListItem(1)?.avatar)
                ivPatronAvatar3.load(bean.wish_patrons?.safeGetListItem(2)?.avatar)

                ivGiftIcon.load(bean.gift?.icon_url)
                tvTodayWishDone.text = String.format("%s: %s", getString(StringRes.today_wish_done_label), bean.today_wish_done_num)
                tvGiftName.text = bean.gift?.name ?: ""
                tvGiftPrice.text = String.format("%s", bean.gift?.price)
                SpannableUtils.setLeftDrawable(tvGiftPrice, SpannableUtils.getLevelResId(36))
                tvWishProgress.text = String.format("%s/%s", bean.received_num, bean.wish_num)
                // Max is set before progress because a ProgressBar clamps progress to its current
                // max; for wish_num 10 and received_num 4 the label reads "4/10".
                progressWish.max = bean.wish_num
                progressWish.progress = bean.received_num
                // Runs on every initData call, so each refresh event restarts the countdown from
                // the new bean.
                startTime()
                rvWishAnswers.adapter = WishAnswerAdapter(bean.wish_answers).apply {
                    setHasStableIds(true)
                }
            }
        }
    }

    private fun initView() {
        isOwner = arguments?.getBoolean(PARAM_IS_OWNER)
        ownerMember = arguments?.getSerializable(PARAM_MEMBER) as? Member
        wishInfoBean = arguments?.getSerializable(PARAM_WISH_INFO) as? NorviTraWishInfoBean
        liveId = arguments?.getInt(PARAM_LIVE_ID)
        mode = arguments?.getInt("mode")

        // Rules and details share one space: this shows the rules layout and hides the details
        // until btnRulesBack swaps them back.
        binding?.btnRules?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                binding?.layoutRules?.visibility = View.VISIBLE
                binding?.layoutWishDetails?.visibility = View.GONE
                EvbeRoHelper.trackAppClick(
                    "rules",
                    "规则",
                    liveId = liveId,
                    ownerId = null,
                    memberId = ownerMember?.member_id,
                    popupType = "wishlist_pop",
                    mode = mode
                )
            }
        })
        binding?.btnRulesBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                binding?.layoutWishDetails?.visibility = View.VISIBLE
                binding?.layoutRules?.visibility = View.GONE
            }
        })
        binding?.btnFulfillWish?.apply {
            setOnClickListener {
                // Passes the gift, possibly null, to the caller; the dialog stays open afterwards.
                callback?.invoke(wishInfoBean?.gift)
                EvbeRoHelper.trackAppClick(
                    "Fulfill wishes",
                    "满足心愿",
                    liveId = liveId,
                    ownerId = null,
                    memberId = ownerMember?.member_id,
                    popupType = "wishlist_pop",
                    mode = mode
                )
            }
            // The owner cannot fulfil their own wish, so only other viewers see the button,
            // pulsing.
            if (isOwner == true) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                startAnimation(scaleAnimation)
            }
        }
    }

    private val scaleAnimation: ScaleAnimation by lazy {
        // Grows to 110% around the view's centre, then reverses over another 500 ms, repeating
        // until cancelled in onDestroyView.
        ScaleAnimation(
            1f, 1.1f,
            1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
    }

    private var countDownTimer: CountDownTimer? = null

    private fun startTime() {
        // A refreshed wish replaces the running countdown
        countDownTimer?.cancel()
        // wish_end_time is treated as seconds: an end 100 s from now gives 100 000 ms of
        // countdown.
        val time = wishInfoBean?.let { it.wish_end_time * 1000 - System.currentTimeMillis() } ?: 0L
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                // For 3 725 000 ms: 3725 s gives 1 hour, (3725 % 3600) / 60 = 2 minutes, 3725 % 60
                // = 5 seconds, shown as "01:02:05"; hours are not wrapped, so they can exceed two
                // digits.
                val seconds = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / 1000 % 3600) / 60
                val hours = millisUntilFinished / 1000 / 3600

                binding?.tvCountdown?.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        inject(this)
        EventBusHelper.register(this)
        // The binding outlives view recreation, so initView and initData run only for the first
        // view; the bus registration here runs each time and is paired with unregister in
        // onDestroyView.
        if (binding == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

            binding = DialogNorviTraWishDetailsBinding.inflate(inflater, container, false)

            initView()
            initData()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        // Stops the fulfill button's endless pulse along with the view.
        scaleAnimation?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only here, so it keeps ticking across view destruction and writes
        // into the retained binding.
        countDownTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenGiftPanel(event: NorviTraWishRefreshEvent?) {
        wishInfoBean = event?.wishInfoBean
        initData()
    }

    /**
     * Keeps the one-time window setup in onStart from running again.
     */
    private var isSet = false

    override fun onStart() {
        if (!isSet) {
            isSet = true//此处只需为了避免onStart重复调用导致布局改变。
            val w = dialog?.window
            if (w != null) {
                val lp = w.attributes
                lp?.gravity = Gravity.BOTTOM // 此处可以设置dialog显示的位置
                w.setBackgroundDrawable(null) //设置无边框
                lp?.width = -1//WindowManager.LayoutParams.MATCH_PARENT
                w.setDimAmount(0F)//设置无遮罩效果
                w.decorView.setPadding(0, 0, 0, 0)
            }
        }
        super.onStart()
        // Logged on every onStart, so returning to the dialog from the background counts as a new
        // exposure.
        EvbeRoHelper.trackPopupExpose(
            "wishlist_pop",
            liveId = liveId,
            ownerId = null,
            memberId = ownerMember?.member_id,
            mode = mode
        )
    }
}
