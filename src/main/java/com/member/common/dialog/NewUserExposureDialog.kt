/*
 * Shows a full-screen dialog that lists a new user's rewards in a grid, plays an animation and
 * reports its exposure to analytics. newInstance puts the exposure data and titles in the argument
 * bundle and keeps the callback on the instance. onCreate reads them back and raises the
 * ProfileRouter dialog-showing flag; onViewCreated sizes the root, builds the reward list and
 * adapter, then wires clicks; onResume restarts the animation. Closing through
 * dismissAllowingStateLoss invokes the callback with 0, and onDestroyView stops the animation,
 * clears the flag and drops the binding. Because the callback is not in the bundle, a fragment
 * recreated by the system has none.
 */
package com.member.common.dialog

import com.member.common.databinding.NewUserExposureBinding
import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.gift.ui.RewardCardAdapter
import resources.DrawableRes
import app.resources.ProfileRouter
import app.resources.StringRes
import com.core.common.bean.member.NewUserExposure
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseDialogFragment

class NewUserExposureDialog : BaseDialogFragment() {

    /**
     * Set only by newInstance; invoked with 0 after every dismissAllowingStateLoss.
     */
    private var callback: ((Int) -> Unit)? = null
    private var newUserExposure: NewUserExposure? = null
    private var title: String? = null
    private var titleCn: String? = null
    /**
     * Non-null from onCreateView until onDestroyView; every use goes through ?. so calls outside
     * that window do nothing.
     */
    private var mBinding: NewUserExposureBinding? = null
    /**
     * Cleared and refilled in initView; it is also the backing list for the adapter.
     */
    private val list = arrayListOf<Triple<String, Int?, Any?>>()

    /**
     * Both the title and the confirm button close through safeDismiss; the empty listener on tvMsg
     * makes message taps do nothing instead of reaching views beneath.
     */
    private fun initListener() {
        mBinding?.apply {
            tvTitle.setOnClickListener {
                safeDismiss()
            }
            tvMsg.setOnClickListener {}

            tvSure.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    safeDismiss()
                }
            })
        }
    }

    private fun initTheme() {
        mBinding?.apply {
            // Falls back to 0 when the fragment has no activity; the height line does the same.
            root.layoutParams?.width = activity?.run { ScreenUtils.getScreenWidth(this) } ?: 0
            root.layoutParams?.height = activity?.run { ScreenUtils.getScreenHeight(this) } ?: 0
        }
    }

    /**
     * Fills the list in a fixed order (video card, diamond, match card, chat card, gift) and
     * builds the event label in step, e.g. card_count 1 and diamond_count 50 give
     * "novice_benefits_card_diamonds_pop". The gift adds no label segment.
     */
    private fun initView() {
        var desc = StringBuilder()
        desc.append("novice_benefits_")
        list.clear()
        mBinding?.apply {
            tvSure.text = CommonUtils.getAppContext().getString(StringRes.exposureSure)
            // A null count counts as 0, so that reward is skipped; the same holds for the next
            // three checks.
            if (0 < (newUserExposure?.card_count ?: 0)) {
                list.add(Triple("video_card", newUserExposure?.card_count, null))
                desc.append("card_")
            }
            if (0 < (newUserExposure?.diamond_count ?: 0)) {
                list.add(Triple("diamond", newUserExposure?.diamond_count, null))
                desc.append("diamonds_")
            }
            if (0 < (newUserExposure?.match_card_count ?: 0)) {
                list.add(Triple("match_card", newUserExposure?.match_card_count, null))
                desc.append("match_")
            }
            if (0 < (newUserExposure?.chat_card_count ?: 0)) {
                list.add(Triple("chat_card", newUserExposure?.chat_card_count, null))
                desc.append("chat_")
            }
            if (null != newUserExposure?.gift) {
                newUserExposure?.gift?.run {
                    // The gift entry carries the gift object itself as the third value, and its
                    // count is taken from gift_count even when that is zero or null.
                    list.add(Triple("gift", gift_count, this))
                }
            }
            desc.append("pop")

            // Grid columns by reward count; four rewards are shown as two rows of two
            val spanCount = if (1 == list.size) {
                1
            } else if (2 == list.size) {
                2
            } else if (3 == list.size) {
                3
            } else if (4 == list.size) {
                2
            } else {
                // Reached with zero or five rewards, so five items stack in a single column.
                1
            }

            if (!CommonUtils.isPrimaryApp()) {
                tvTop.setBackgroundResource(DrawableRes.exposureTopBackground)
            }

            mBinding?.rvList?.layoutManager = GridLayoutManager(this@NewUserExposureDialog.context, spanCount, RecyclerView.VERTICAL, false)
            // The adapter is only attached when the fragment still has a context; the list it
            // receives is the same instance initView refills.
            context?.apply {
                mBinding?.rvList?.adapter = RewardCardAdapter(this, list)
            }
            // Runs on every view creation, so a recreated view reports exposure again.
            EventTracker.trackPopupExpose(title, titleCn, "center", desc.toString(), null)
        }
    }

    private fun safeDismiss() {
        // Dismisses only while attached and in an operational state, so clicks after teardown are
        // ignored.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun showSvg() {
        // Stops any running effect first so each onResume starts the animation afresh rather than
        // over an existing one.
        mBinding?.ivLoad?.stopEffect()
        mBinding?.ivLoad?.setmLoops(0)
        mBinding?.ivLoad?.showEffectTo("bg_give_free_card.svga", null, null, null)
    }

    companion object {
        fun newInstance(title: String, titleCn: String, newUserExposure: NewUserExposure?, callback: (Int) -> Unit): NewUserExposureDialog {
            val args = Bundle()
            val fragment = NewUserExposureDialog()
            args.putSerializable("new_user_exposure", newUserExposure)
            args.putString("title", title)
            args.putString("titleCn", titleCn)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        callback?.invoke(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newUserExposure = arguments?.getSerializable("new_user_exposure") as NewUserExposure?
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        // Cleared again in onDestroyView.
        ProfileRouter.setDialogShowing(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding instead of inflating a second one.
        if (null == mBinding) {
            mBinding = NewUserExposureBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The effect is stopped before the binding is released, since afterwards the view can no
        // longer be reached.
        mBinding?.ivLoad?.stopEffect()
        ProfileRouter.setDialogShowing(false)
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        showSvg()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }
}
