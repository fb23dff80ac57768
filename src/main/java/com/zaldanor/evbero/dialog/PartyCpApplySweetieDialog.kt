/*
 * Shows a full-screen popup that asks the current user to accept or decline a couple request
 * carried in a serialized MsgContent argument. Once the view exists, three steps run in order: the
 * root is sized to the screen, the argument is read and an exposure event is logged, and then the
 * sweetie or chum artwork, both avatars and a looping slide on the left icon are set up. Either
 * button sends a reply with code 1 for agree or 2 for reject, logs a click, and tries to dismiss
 * once the reply callback runs. The animator and the binding are released in onDestroyView.
 */
package com.zaldanor.evbero.dialog

import image.ImageLoader
import app.databinding3.ScreenFrameBinding
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.member2.MemberRepository
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.util.DensityUtils
import com.core.common.bean.member.Member
import com.core.common.bean.member.request.CpReplyRequest
import com.core.common.bean.msg.MsgContent
import com.core.common.event.party.EventRefreshAddAble
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.ToastUtils
import dialog.NavigationDelegate
import user.UserManager
import eventbus.EventBusHelper

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class PartyCpApplySweetieDialog : DialogFragment() {

    companion object {
        /**
         * Key under which callers store the MsgContent in the arguments bundle. initData reads it
         * with getSerializable and casts it, so the value must be a MsgContent or be absent.
         */
        const val PARAMS_MSG_CONTENT = "msg_content"
    }

    /**
     * Resolved from UserManager on first access and then kept. It supplies the avatar shown in
     * logoImage.
     */
    private val mCurrentMember: Member? by lazy {
        UserManager.instance().member
    }

    private var mBinding: ScreenFrameBinding? = null

    private var msgContent: MsgContent? = null

    /**
     * Makes the window setup in onStart run only on the first start, not again each time the
     * dialog returns to the foreground.
     */
    private var isSet = false

    private var mCpAnimator: ObjectAnimator? = null

    /**
     * Back presses go through safeDismiss, so nothing is dismissed when the fragment is not added
     * or not in an operational state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireActivity(), theme) {
        override fun onBackPressed() {
            safeDismiss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new binding is inflated each time the view is recreated, because onDestroyView clears
        // it.
        if (mBinding == null) {
            mBinding = ScreenFrameBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initData must set msgContent before initView reads couple_type, the
        // avatars and show_msg.
        initTheme()
        initData()
        initView()
    }

    override fun onStart() {
        if (!isSet) {
            isSet = true
            dialog?.window?.setBackgroundDrawable(null)
            // Stretches the window across the screen. Zeroing the decor padding below also removes
            // the default inset.
            dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            //如果是在cp直播间或者语聊房中，那么弹窗背景色就需要调整
            val currentFragment = NavigationDelegate.instance.currentFragment
            val canonicalName = currentFragment?.tag
            // Turns off the dim when the current fragment's tag contains either class name, so the
            // screen behind the popup is not darkened.
            if (canonicalName?.contains("com.zaldanor.evbero.cp.CpLiveFragment") == true || canonicalName?.contains("com.zaldanor.evbero.party.NorviTraFragment") == true) {
                dialog?.window?.setDimAmount(0.0f)
            }
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever, so it has to be cancelled here, or it keeps running
        // against a destroyed view.
        mCpAnimator?.cancel()
        mCpAnimator = null
        mBinding = null
    }

    private fun initTheme() {
        // If the activity is gone, the width and height fall back to 0.
        mBinding?.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
        mBinding?.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
    }


    private fun initData() {
        msgContent = arguments?.getSerializable(PARAMS_MSG_CONTENT) as MsgContent?
        //埋点
        val extMap = hashMapOf<String, String>()
        // The relationship key is built from the current user's id and the applicant's id. A null
        // result is stored as an empty string.
        extMap["relationship_id"] = MemberPairKeys.buildPairKey(UserManager.instance().member.id, msgContent?.apply_member?.id) ?: ""
        // A couple_type of "sweetie" logs applied_for_sweetie_pop. Any other value, including
        // null, logs applied_for_chum_pop.
        EvbeRoHelper.trackPopupExpose(popupType = if (msgContent?.couple_type == "sweetie") "applied_for_sweetie_pop" else "applied_for_chum_pop", 0, null, memberId = msgContent?.apply_member?.member_id, extraParams = extMap)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Any couple_type other than "sweetie", including null, gets the chum artwork.
        if (msgContent?.couple_type == "sweetie") {
            mBinding?.contentLayout?.setBackgroundResource(DrawableIds.sweetieBackground)
            mBinding?.ivRight?.setImageResource(DrawableIds.sweetieRightIcon)
            mBinding?.ivLeft?.setImageResource(DrawableIds.sweetieLeftIcon)
            mBinding?.tvSubTitle?.setBackgroundResource(DrawableIds.sweetieButton)
        } else {
            mBinding?.contentLayout?.setBackgroundResource(DrawableIds.chumBackground)
            mBinding?.ivRight?.setImageResource(DrawableIds.chumRightIcon)
            mBinding?.ivLeft?.setImageResource(DrawableIds.chumLeftIcon)
            mBinding?.tvSubTitle?.setBackgroundResource(DrawableIds.chumButton)
        }

        ImageLoader.load(mBinding?.roundCrusty, msgContent?.apply_member?.avatar)
        ImageLoader.load(mBinding?.logoImage, mCurrentMember?.avatar)
        mBinding?.title?.text = msgContent?.show_msg

        showCpAnim()

        mBinding?.tvSubTitle?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //同意
                cpReply(1)
                //埋点
                EvbeRoHelper.trackAppClick(content = "agree", contentCn = "同意", 0, null, memberId = msgContent?.apply_member?.member_id, popupType = if (msgContent?.couple_type == "sweetie") "applied_for_sweetie_pop" else "applied_for_chum_pop", extraParams = { it["relationship_id"] = MemberPairKeys.buildPairKey(UserManager.instance().member.id, msgContent?.apply_member?.id) ?: "" })
            }
        })
        mBinding?.tvDetail?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                //拒绝
                cpReply(2)
                //埋点
                EvbeRoHelper.trackAppClick(content = "reject", contentCn = "拒绝", 0, null, memberId = msgContent?.apply_member?.member_id, popupType = if (msgContent?.couple_type == "sweetie") "applied_for_sweetie_pop" else "applied_for_chum_pop", extraParams = { it["relationship_id"] = MemberPairKeys.buildPairKey(UserManager.instance().member.id, msgContent?.apply_member?.id) ?: "" })
            }
        })
    }

    private fun cpReply(result: Int) {
        mBinding?.loadingWidget?.show()
        // apply_id is parsed with toIntOrNull, so a missing or non-numeric id is sent as null.
        MemberRepository.cpReply(CpReplyRequest(msgContent?.apply_id?.toIntOrNull(), result)) { success, message ->
            mBinding?.loadingWidget?.hide()
            // On success, only an agree reply posts EventRefreshAddAble; a successful reject posts
            // nothing. On failure, the returned message is shown as a toast.
            if (success) {
                if (result == 1) {
                    EventBusHelper.post(EventRefreshAddAble())
                }
            } else {
                ToastUtils.showToast(message)
            }
            // Dismissal is attempted after both success and failure.
            safeDismiss()
        }
    }

    /**
     * 安全解散弹窗
     */
    private fun safeDismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the state has
        // been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 左侧图标水平往复移动
     */
    private fun showCpAnim() {
        // Moves translationX from 0 to 10 dp over 800 ms, then back again because of REVERSE. With
        // INFINITE repeats, one out-and-back swing takes 1600 ms and continues until onDestroyView
        // cancels it.
        val animator = ObjectAnimator.ofFloat(mBinding?.ivLeft, "translationX", 0f, DensityUtils.dpToPx(10).toFloat())
        animator.duration = 800
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        mCpAnimator = animator
    }

}
