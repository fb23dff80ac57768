/*
 * Page that shows one member prop: its name, its description, and either a looping video or a
 * static image. newInstance puts the MemberPropsBean in the arguments and onCreate reads it back.
 * onCreateView inflates once and calls initView, which chooses between video and image. onDestroy
 * stops and releases any video player that was created.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.PrivilegeDescBinding
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import com.core.uikit.containers.BaseFragment
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import svga.SvgaResolver
import image.load
import pay.LayoutIds

class PayLadoVipPrivilegeDescFragment : BaseFragment(true) {
    private var binding: PrivilegeDescBinding? = null

    /**
     * Kept so onDestroy can stop and release the player that initView added.
     */
    private var exoVideoView: ExoVideoView? = null

    private var propsBean: MemberPropsBean? = null

    companion object {
        const val PARAM_PROPS = "props"
        fun newInstance(bean: MemberPropsBean?): PayLadoVipPrivilegeDescFragment {
            val fragment = PayLadoVipPrivilegeDescFragment()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_PROPS, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initView() {
        // The lookup path is "svga_res/" plus desc_dynamic_url, so "a.mp4" becomes
        // "svga_res/a.mp4". A null bean or URL produces the text "null" after the prefix.
        val url = SvgaResolver.resolve(
            CommonUtils.getAppContext(), "svga_res/" + propsBean?.desc_dynamic_url
        )
        // A local mp4 resource is played as video, anything else falls back to the static image
        if (!url.isNullOrEmpty() && url.endsWith("mp4")) {
            binding?.imageView?.visibility = View.GONE
            // The video view is inflated with no parent. The safe cast gives null if the layout
            // root is not an ExoVideoView, and then no video is added.
            exoVideoView = LayoutInflater.from(mContext)
                .inflate(LayoutIds.videoItem, null, false) as? ExoVideoView
            // loop = true keeps the clip repeating for as long as the page is shown.
            exoVideoView?.dataRes = VideoRes(path = url, loop = true)
            binding?.container?.addView(exoVideoView)
        } else {
            binding?.imageView?.visibility = View.VISIBLE
            // The image is shown again explicitly here, so the static branch does not depend on
            // the layout's default visibility.
            binding?.imageView.load(propsBean?.desc_static_url)
        }
        // A missing name or description shows an empty string instead of "null".
        binding?.titleText?.text = propsBean?.name ?: ""
        binding?.descText?.text = propsBean?.desc_content ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null, which leaves all three fields blank.
        propsBean = arguments?.getSerializable(PARAM_PROPS) as MemberPropsBean?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PrivilegeDescBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup happens in onDestroy, not onDestroyView, and clearing the field inside apply
        // stops a second call from touching the released player.
        exoVideoView?.apply {
            stop()
            release()
            exoVideoView = null
        }
    }

}
