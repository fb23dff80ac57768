/*
 * Shows a popup that pairs the current member's nickname and avatar with a target's, plus an
 * intimacy value that shakes vertically in an endless loop. onCreate reads the bean and the target
 * strings from the arguments under the PARAM keys, and onViewCreated binds them. The shake
 * animator is kept in a view tag, so it can be cancelled both on dismissal and before the view is
 * destroyed.
 */
package com.quararo.common.ui.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.binding.ItemMenuBinding
import com.core.common.bean.msg.response.CpIntimacyBean
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import image.ImageLoader
import app.live.track.Id
import user.UserManager
import app.fragment2.FragmentPopHelper

class RomanticCoupleDialog : BaseDialogFragment() {

    companion object{
        const val PARAM_INFO: String = "cpIntimacyBean"
        const val PARAM_TARGET_NICK_NAME = "targetNickName"
        const val PARAM_TARGET_AVATAR_URL = "targetAvatarUrl"
    }
    private var mBinding: ItemMenuBinding? = null
    private var cpIntimacyBean: CpIntimacyBean? = null
    private var targetNickName: String? = null
    private var targetAvatarUrl: String? = null

    init {
        setCanceledOnTouchOutside(false)
    }

    private fun initView(){
        mBinding?.apply {
            val member = UserManager.getInstance().getMember()
            tvButtonTitle.text=member.nickname
            ImageLoader.load(ivUserAvatarLeft,member.avatar)
            tvButtonContent.text=targetNickName
            ImageLoader.load(ivCloseBg,targetAvatarUrl)
            // Shows 0 when the bean is absent; %s prints the value through its string form.
            tvChildTitleTop.text= java.lang.String.format("%s", cpIntimacyBean?.intimacy_val ?: 0)
            startLoopShake(tvChildTitleTop)
            btnHeaderClose.setOnNoDoubleClickListener {
                safeDismiss()
            }
        }
    }
    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }


    /** 内循环显示抖动动画  */
    private fun startLoopShake(view: View) {

        // Offsets are in pixels: from 0 up to -10, then down to 10, over 500 ms. REVERSE with
        // INFINITE repeat plays this back and forth until cancelled.
        val animator =
            ObjectAnimator.ofFloat(view, "translationY", 0f, -10f, 10f)
        animator.setDuration(500)
        animator.setRepeatMode(ObjectAnimator.REVERSE)
        animator.setRepeatCount(ObjectAnimator.INFINITE)
        animator.interpolator = LinearInterpolator()
        animator.start()
        // This tag is how stopLoopShake later finds the animator, since no field holds it.
        view.setTag(Id.shakeAnimatorTag, animator)
    }

    private fun stopLoopShake(animObj: View) {
        var animator = animObj.getTag(Id.shakeAnimatorTag)
        if (animator is ObjectAnimator) {
            animator.cancel()
        }
        // Cancel leaves the view wherever the animation stopped, so the offset is reset here.
        animObj.translationY = 0f
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Stops the shake after dismissing; if the view is already gone the binding is null, and
        // onDestroyView has already stopped it.
        mBinding?.tvChildTitleTop?.let { stopLoopShake(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cpIntimacyBean =arguments?.getSerializable(PARAM_INFO) as? CpIntimacyBean
        targetNickName=arguments?.getString(PARAM_TARGET_NICK_NAME)
        targetAvatarUrl=arguments?.getString(PARAM_TARGET_AVATAR_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) mBinding = ItemMenuBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Runs before super and before the binding is cleared, while the view is still reachable.
        mBinding?.tvChildTitleTop?.let { stopLoopShake(it) }
        super.onDestroyView()
        mBinding =null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


}
