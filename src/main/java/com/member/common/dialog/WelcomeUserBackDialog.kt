/*
 * A full-screen "welcome back" dialog fragment that shows the reward counts from a
 * NewUserExposure, an effect animation and a pulsing action button. create puts the exposure and
 * titles in the arguments and keeps the callback in a field. onCreate reads the arguments back and
 * tracks an exposure event. onViewCreated sizes the root, builds the reward grid and buttons, then
 * starts the pulse. Each button that closes the dialog goes through safeDismiss, and the
 * dismissAllowingStateLoss override also invokes the callback with 0.
 */
package com.member.common.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.NewUserExposure
import eventbus.EventBusHelper
import com.core.common.event.EventChangeTab
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.core.uikit.containers.BaseDialogFragment
import com.member.common.databinding.WelcomeUserBackBinding
import analytics.EventTracker
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.resources.DrawableIds
import app.util.DensityUtils
import app.gift.ui.RewardCardAdapter

class WelcomeUserBackDialog: BaseDialogFragment() {
    private var mBinding: WelcomeUserBackBinding? = null

    private var newUserExposure: NewUserExposure? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * The callback is stored outside the arguments, so a recreated instance has no callback and
     * reports nothing when dismissed.
     */
    private var callback: ((Int) -> Unit)? = null

    private var title: String? = null
    private var titleCn: String? = null

    /**
     * Each entry is (reward kind, count, null). initView fills the list and RewardCardAdapter
     * renders it.
     */
    private var list: ArrayList<Triple<String, Int?, Any?>> = ArrayList<Triple<String, Int?, Any?>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key casts to null, and then every count below defaults to 0.
        this.newUserExposure = this.arguments?.getSerializable("new_user_exposure") as NewUserExposure?
        this.title = this.arguments?.getString("title")
        this.titleCn = this.arguments?.getString("titleCn")
        EventTracker.trackPopupExpose(this.title, this.titleCn, "center", "welcome_back_pop", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = WelcomeUserBackBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the set stops the infinitely repeating scale animators started in btnAnim.
        animatorSet?.cancel()
        mBinding?.effectView?.stopEffect()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initTheme()
        this.initView()
        this.btnAnim()
    }

    private fun btnAnim(){
        val actionBtn = mBinding?.actionButton?:return
        actionBtn.visibility = View.VISIBLE
        // X and Y scale together from 1 to 0.9 and back, repeating forever. The set's 800 ms
        // duration applies to each child, so one shrink-and-grow cycle takes 1600 ms.
        val fa = ObjectAnimator.ofFloat(actionBtn, "scaleX", 1f, 0.9f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        val fa2 = ObjectAnimator.ofFloat(actionBtn, "scaleY", 1f, 0.9f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        // The two separate play() calls give no ordering between the animators, so both start
        // together when the set starts.
        animatorSet = AnimatorSet().apply {
            this.duration = 800
            this.play(fa)
            this.play(fa2)
            this.start()
        }
    }

    private fun initTheme() {
        val binding = mBinding ?: return
        // Without an activity the size falls back to 0, and nothing changes if the root has no
        // layout params yet.
        binding.root.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        binding.root.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }

    private fun initView() {
        val binding = mBinding ?: return

        binding.effectView.stopEffect()
        binding.effectView.setmLoops(0)
        binding.effectView.showEffectTo("welcome_user_back.svga", null, null, null)

        // This becomes true when video cards or match cards are present. It chooses the card icon,
        // which buttons are visible, and whether the action button switches tabs. The video-card
        // icon wins because it is checked first.
        var hasFreeCard = false
        val cardCount = this.newUserExposure?.card_count?:0
        if (cardCount > 0) {
            hasFreeCard = true
            this.list.add(Triple("video_card", this.newUserExposure?.card_count, null))
            binding.cardIcon.setImageResource(SpannableUtils.getFreeCallIcon())
        }
        val diamondCount = this.newUserExposure?.diamond_count?:0
        if (diamondCount > 0) {
            this.list.add(Triple("diamond", this.newUserExposure?.diamond_count, null))
        }
        val matchCardCount = this.newUserExposure?.match_card_count?:0
        if (matchCardCount > 0) {
            if (!hasFreeCard) {
                // 增加一个免费卡标签
                hasFreeCard = true
                binding.cardIcon.setImageResource(DrawableIds.matchCard)
            }
            this.list.add(Triple("match_card", this.newUserExposure?.match_card_count, null))
        }
        val chatCardCount = this.newUserExposure?.chat_card_count?:0
        if (chatCardCount > 0) {
            this.list.add(Triple("chat_card", this.newUserExposure?.chat_card_count, null))
        }

        // The column count comes from the number of rewards: 1 gives 1, 2 gives 2, 3 gives 3, and
        // 4 gives 2, which makes two rows of two. An empty list falls to else and uses 1.
        val spanCount = when (list.size) {
            3 -> { 3 }
            2 -> { 2 }
            4 -> { 2 }
            1 -> { 1 }
            else -> 1
        }

        binding.rewardList.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        // The adapter is attached only when a context is available.
        context?.let {
            binding.rewardList.adapter = RewardCardAdapter(it, list, compact = true)
        }

        (binding.contentContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Four rewards make two grid rows, so the content gets a 75dp top margin instead of
            // 55dp.
            topMargin = DensityUtils.dpToPx(if (list.size == 4) 75 else 55)
        }

        binding.contentText.text = this.newUserExposure?.content
        if (hasFreeCard) {
            binding.freeCardTag.visibility = View.VISIBLE
            binding.freeCardButton.visibility = View.VISIBLE
            binding.normalButton.visibility = View.GONE
        } else {
            binding.freeCardTag.visibility = View.GONE
            binding.freeCardButton.visibility = View.GONE
            binding.normalButton.visibility = View.VISIBLE
        }
        binding.closeButton.setOnClickListener {
            this.safeDismiss()
        }
        // No action; the listener only makes the view take the click.
        binding.secondaryButton.setOnClickListener {
        }
        // The click reads the final value of hasFreeCard set by the checks above. After
        // dismissing, it posts a switch to the "videoList" tab only when a free card was shown.
        binding.actionButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                this@WelcomeUserBackDialog.safeDismiss()
                if (hasFreeCard) {
                    EventBusHelper.post(EventChangeTab("videoList"))
                }
            }
        })
        binding.freeCardButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                this@WelcomeUserBackDialog.safeDismiss()
            }
        })
    }

    private fun safeDismiss() {
        // The dialog is dismissed only while it is added and in an operational state; otherwise
        // nothing happens and the callback is not invoked.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            this.dismissAllowingStateLoss()
        }
    }

    /**
     * The callback runs after the base dismiss, with 0, on every call, including calls made from
     * outside this class.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        callback?.let {
            it(0)
        }
    }

    companion object {
        fun create(
            title: String,
            titleCn: String,
            exposure: NewUserExposure?,
            callback: (Int) -> Unit
        ) : WelcomeUserBackDialog {
            // The arguments and the callback are set on the fresh instance before it is returned
            // for showing.
            return WelcomeUserBackDialog().apply {
                arguments = Bundle().apply {
                    this.putSerializable("new_user_exposure", exposure)
                    this.putString("title", title)
                    this.putString("titleCn", titleCn)
                }
                this@apply.callback = callback
            }
        }
    }
}
