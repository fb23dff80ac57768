/*
 * Shows a level-upgrade dialog built from a serializable MsgContent message. newInstance stores
 * the message in the fragment arguments, and onCreate reads it back. onCreateView then inflates
 * the binding once and calls initView, so the message is read before the views are filled.
 * initView writes the title and the new level, then fills or hides two panels, one for the avatar
 * frame and one for the entry bar. When one panel is hidden, the other panel's start margin moves
 * to 99dp. The single button dismisses the dialog.
 */
package com.member.ui.dialog

import app.databinding2.ProfileBinding
import app.log.StringRes
import app.util.DensityUtils
import image.ImageLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.uikit.containers.BaseDialogFragment
import svga.SvgaResolver
import user.UserManager

class UpgradeLevelDialog : BaseDialogFragment() {
    /**
     * Set once in onCreateView and never cleared here, so any later onCreateView call returns the
     * same inflated root without running initView again.
     */
    private var _binding: ProfileBinding? = null
    private var msgContent: com.core.common.bean.msg.MsgContent? = null

    companion object {
        const val TAG = "UpgradeLevelDialog"

        private const val PARAMS_MSG_CONTENT = "msg_content"

        fun newInstance(content: com.core.common.bean.msg.MsgContent?): UpgradeLevelDialog {
            val args = Bundle()
            // The message travels in the arguments, so onCreate can read it back when the fragment
            // is recreated from saved state.
            args.putSerializable(PARAMS_MSG_CONTENT, content)
            val fragment = UpgradeLevelDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun initView() {
        if (getContext() != null) {
            if (_binding != null) {
                val mBinding = _binding
                mBinding?.idText?.setText(msgContent?.title ?: "")
            }

            // With new_level 5 the tag reads LV5.
            if (_binding != null) _binding?.tagText
                ?.setText(String.format("LV%s", msgContent?.new_level))

            if (msgContent?.avatar_frame != null) {
                val svga = msgContent?.avatar_frame?.dynamic_url

                // A null or empty dynamic_url falls back to the static frame image. Otherwise a
                // dynamic_url such as frame.svga becomes the asset path svga_res/frame.svga, which
                // is resolved with the app context and passed along with the static URL.
                if (svga.isNullOrEmpty()) {
                    _binding?.avatarView
                        ?.showAvatarStatesWithUrl(
                            null,
                            msgContent?.avatar_frame?.static_url
                        )
                } else {
                    val path = "svga_res/$svga"
                    val soundEffect = SvgaResolver.resolve(CommonUtils.getAppContext(), path)
                    _binding?.avatarView
                        ?.showAvatarWithUrl(
                            null,
                            msgContent?.avatar_frame?.static_url, soundEffect
                        )
                }

                _binding?.nameText?.setText(msgContent?.avatar_frame?.name ?: "")
            } else {
                // With no frame, the top panel is hidden and the bottom panel shifts to a 99dp
                // start margin. The cast requires frameBottom's layout params to be
                // ConstraintLayout params.
                _binding?.frameTop?.visibility = View.GONE
                (_binding?.frameBottom?.getLayoutParams()
                        as ConstraintLayout.LayoutParams).setMarginStart(DensityUtils.dpToPx(99))
                _binding?.frameBottom?.requestLayout()
            }

            if (msgContent?.enter_bar != null) {
                ImageLoader.load(_binding?.iconLeft, msgContent?.enter_bar?.static_url)
                _binding?.levelText
                    ?.setText(msgContent?.enter_bar?.name ?: "")
                // A missing wealth_level is mapped as level 0.
                _binding?.iconRight
                    ?.setImageResource(
                        GiftDrawableMapper.getPackageStyleResId(
                            msgContent?.enter_bar?.wealth_level ?: 0
                        )
                    )

                var name = UserManager.getInstance().getCurrentMember().nickname
                if (name != null) {
                    // A name longer than 10 characters is cut, so ABCDEFGHIJKL shows as
                    // ABCDEFGHIJ... followed by a space and the enterBarSuffix string. A null
                    // nickname leaves countText unchanged.
                    if (name.length > 10) {
                        name = name.substring(0, 10) + "..."
                    }

                    _binding?.countText
                        ?.setText(name + " " + CommonUtils.getAppContext().getString(StringRes.enterBarSuffix))
                }
            } else {
                _binding?.frameBottom?.visibility = View.GONE
                (_binding?.frameTop?.getLayoutParams()
                        as ConstraintLayout.LayoutParams).setMarginStart(DensityUtils.dpToPx(99))
                _binding?.frameTop?.requestLayout()
            }
        }

        // This is set outside the context check, so the button still closes the dialog when the
        // content was skipped. dismissAllowingStateLoss lets it close even after state is saved.
        _binding?.loginButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or has another type. initView then
        // finds no frame and no entry bar and hides both panels.
        msgContent = getArguments()?.getSerializable(PARAMS_MSG_CONTENT) as? com.core.common.bean.msg.MsgContent
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) {
            _binding = ProfileBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.getRoot()
    }
}
