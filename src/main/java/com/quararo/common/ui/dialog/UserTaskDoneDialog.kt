/*
 * Shows a full-screen dialog with a transparent background that announces a finished task and its
 * award. newInstance packs the texts and the MsgContent into the arguments, and onCreate reads
 * them back. onViewCreated sizes the root to the screen, fills the views, picks the main button's
 * text, starts the button's pulse and wires the listeners. onDestroyView cancels the pulse and
 * drops the binding. checkSkipTask uses the navigation stack, the task type and the recharge state
 * to decide whether the main button leads to more tasks or only acknowledges. The close icon,
 * cancel text, main button and back press all close through safeDismiss.
 */
package com.quararo.common.ui.dialog

import image.ImageLoader
import analytics.EventTracker
import app.anchor.RechargeState
import app.binding.LoadingPanelBinding
import app.config3.ConfigManager
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.live.track.LiveRoomManager
import app.live.track.StringRes
import app.util.DensityUtils
import com.core.common.bean.msg.MsgContent
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import dialog.NavigationDelegate
import text.StringUtils
import router.Router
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
import androidx.fragment.app.DialogFragment

class UserTaskDoneDialog : DialogFragment() {

    val TAG: String = UserTaskDoneDialog::class.java.simpleName

    private var mContext: Context? = null

    private var mBinding: LoadingPanelBinding? = null

    private var title: String? = null
    private var titleCn: String? = null


    /**
     * Set on the instance rather than in the arguments bundle, so an instance the system recreates
     * from its arguments has a null callback, and safeDismiss then invokes nothing.
     */
    private var callback: (() -> Unit)? = null
    private var msgContent: MsgContent? = null
    private var btnAnim: ObjectAnimator? = null
    /**
     * Holds the running pulse set so onDestroyView can cancel it; otherwise the infinite animation
     * would keep running on a view that is gone.
     */
    private var btnAnimSet: AnimatorSet? = null

    companion object {
        fun newInstance(
            title: String?,
            titleCn: String?,
            content: MsgContent?,
            callback: () -> Unit,
        ): UserTaskDoneDialog {
            val fragment = UserTaskDoneDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("titleCn", titleCn)
            bundle.putSerializable("msgContent", content)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        title = arguments?.getString("title")
        titleCn = arguments?.getString("titleCn")
        // Cast to a nullable type, so a missing key gives null, and initView then leaves the
        // title, icon and award texts unfilled.
        msgContent = arguments?.getSerializable("msgContent") as MsgContent?
        EventTracker.trackPopupExpose(title, titleCn, "center", "complete_the_task_pop", null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // show does nothing unless FragmentPopHelper reports the fragment as operational and the
        // host activity is neither finishing nor destroyed.
        return object : Dialog(requireContext(), theme) {
            override fun show() {
                if (FragmentPopHelper.isOperationalState(this@UserTaskDoneDialog)) {
                    if (activity != null && !activity!!.isFinishing && activity?.isDestroyed == false) {
                        super.show()
                    }
                }
            }

            @Deprecated(
                "Deprecated in Java",
                ReplaceWith("safeDismiss()")
            )
            /**
             * Routes back presses through safeDismiss so the callback runs just as it does for the
             * close buttons.
             */
            override fun onBackPressed() {
                safeDismiss()
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                //清楚默认背景
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates only when no binding exists; onDestroyView nulls it, so a recreated view gets a
        // fresh inflation instead of a detached root.
        if (mBinding == null)
            mBinding =
                LoadingPanelBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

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

    //宽高设为屏幕尺寸
    private fun initTheme() {
        // With no activity attached, both dimensions fall back to 0.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }



    private fun initView() {
        if (mBinding == null) return
        val binding = mBinding!!

        //任务名称
        msgContent?.let { msgContent ->
            binding.titleText.text = msgContent.task_name.toString()
            ImageLoader.load(
                binding.imageBottom,
                msgContent.award_icon,
            )
            // A null award_count shows as zero; a count of 3 formats as "x3 " with the trailing
            // space.
            val awardCount: Int = msgContent.award_count ?: 0
            binding.countText.text =
                String.format(
                    "x%d ",
                    awardCount,
                )
            binding.subtitleText.text = msgContent.award_name.toString()

            // When checkSkipTask is true, the alternate app shows tvClose and the more-tasks
            // label, other apps show a non-empty server button_text, and the default OK label is
            // the last resort. When it is false, the default label is always used.
            if (checkSkipTask()) {
                if (CommonUtils.isAlternateApp()) {
                    binding.tvClose.visibility = View.VISIBLE
                    binding.tagText.text =
                        CommonUtils.getAppContext().getString(StringRes.txt_get_more_tasks)
                } else if (!StringUtils.isEmpty(msgContent.button_text)) {
                    binding.tagText.text = msgContent.button_text
                } else {
                    setDefaultBtn()
                }
            } else {
                setDefaultBtn()
            }
        }
        // Runs even when msgContent is null, so the button still pulses and all listeners are
        // wired.
        btnAnim()
        initListener()
    }

    private fun setDefaultBtn() {
        mBinding?.tagText?.text = CommonUtils.getAppContext().getString(StringRes.ok_ok)
        if (CommonUtils.isAlternateApp()) {
            //按钮边距和高度
            val layoutParams = mBinding?.tagText?.layoutParams as? ViewGroup.MarginLayoutParams
            // Only the alternate app gets these sizes: a 36 dp end margin and a 48 dp height.
            layoutParams?.marginEnd = DensityUtils.dpToPx(36)
            layoutParams?.height = DensityUtils.dpToPx(48)
        }


    }

    private fun btnAnim() {
        if (CommonUtils.isAlternateApp()) { //该版本不使用按钮动画
            return
        }
        mBinding?.let { binding ->
            binding.tagText.let { view ->
                view.visibility = View.VISIBLE
                // Each axis scales from 1.0 to 0.85 and back, forever. The set's 800 ms duration
                // applies to each child, so every shrink or grow takes 800 ms. Both children are
                // played together.
                var scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.85f)
                scaleXAnim.repeatMode = ValueAnimator.REVERSE
                scaleXAnim.repeatCount = ValueAnimator.INFINITE
                var scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.85f)
                scaleYAnim.repeatMode = ValueAnimator.REVERSE
                scaleYAnim.repeatCount = ValueAnimator.INFINITE
                val mAnimatorSet = AnimatorSet()
                mAnimatorSet.duration = 800
                mAnimatorSet.play(scaleXAnim)
                mAnimatorSet.play(scaleYAnim)
                mAnimatorSet.start()
                btnAnimSet = mAnimatorSet
            }

        }

    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.leftLayout.setOnClickListener {
                //消费点击
            }
            binding.imageTopRight.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    //点关闭按钮
                    EventTracker.trackAppClick(
                        title, titleCn, "close", "关闭", "complete_the_task_pop"
                    )
                    safeDismiss()
                }

            })
            binding.tvClose.setOnNoDoubleClickListener {
                //点取消按钮
                EventTracker.trackAppClick(
                    title, titleCn, "close", "关闭", "complete_the_task_pop"
                )
                safeDismiss()
            }
            binding.tagText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Dismisses first, so the callback runs before any navigation. checkSkipTask
                    // is then evaluated against the navigation state as it stands after the
                    // dismissal.
                    safeDismiss()
                    if (checkSkipTask()) {
                        //点确定按钮
                        EventTracker.trackAppClick(
                            title, titleCn, "receive_and_get_more", "获取更多", "complete_the_task_pop",
                            extraInfo = { it["task_name"] = msgContent?.task_name ?: "" }
                        )
                        // Pops the current screen before opening the task destination.
                        NavigationDelegate.goBack()

                        if (CommonUtils.isAlternateApp()) {
                            Router.open("/member/mission_center")
                        } else {
                            // A live-room invite id takes precedence over the configured userTask
                            // address.
                            var inviteUrl =
                                LiveRoomManager.getInviteId()
                                    ?: ConfigManager.requireConfigStore()
                                        .memberSetConstant.userTask
                            //webview 解析逻辑 串联在一起的参数&  否则?
                            val andEd = if (inviteUrl.contains("?")) "&" else "?"
                            // Appends a timestamp parameter with the right separator: "a/b"
                            // becomes "a/b?__t=<millis>" and "a/b?x=1" becomes
                            // "a/b?x=1&__t=<millis>".
                            inviteUrl += "${andEd}__t=${System.currentTimeMillis()}"
                            Router.openWithParams(
                                "/webview",
                                "no_title" to true,
                                "url" to inviteUrl,
                                "from_page" to "直播页面"
                            )
                        }
                    } else {
                        //点确定按钮
                        EventTracker.trackAppClick(
                            title, titleCn, "ok", "好的", "complete_the_task_pop",
                            extraInfo = { it["task_name"] = msgContent?.task_name ?: "" }
                        )
                    }
                }
            })

        }
    }

    private fun checkSkipTask(): Boolean {
        // True only when none of these holds: the party or live fragment tag is anywhere in the
        // stack, the current fragment's tag contains the mission-center name, the task is
        // DailySignIn outside the alternate app, or a recharge is active or pending. Because &&
        // binds tighter than ||, the DailySignIn check applies only outside the alternate app.
        val isShowDialog = !(NavigationDelegate.containsTag("com.zaldanor.evbero.party.NorviTraFragment")
                || NavigationDelegate.containsTag("com.quararo.iwee.live.ui.live.LiveFragment")
                || NavigationDelegate.currentFragment?.tag?.contains(
            "com.member.ui.normaluser.MissionCenterFragment",
            false
        ) == true
                || msgContent?.task_type == "DailySignIn" && !CommonUtils.isAlternateApp()
                || RechargeState.isChatRecharging
                || RechargeState.isPendingRecharge)
        return isShowDialog
    }

    private fun safeDismiss() {
        // dismissAllowingStateLoss does not throw once state is saved; isAdded skips the call
        // after the fragment is detached. The caller's callback runs as the dialog closes.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
            callback?.invoke()
        }
    }
}
