/*
 * Shows a full-screen gift-sending guide with an SVGA animation, built from an optional
 * ProductWrapper and a completion callback. newInstance puts the product into the arguments Bundle
 * but keeps the callback only as an in-memory field, so an instance rebuilt from its arguments
 * alone has no callback. onCreateView inflates once, reads the product back, then wires the
 * clicks. Tapping the title dismisses the dialog and opens the live route using the product's
 * voice_info. Tapping the image or backdrop, or pressing back, dismisses it and runs the callback.
 */
package com.zaldanor.business.pay.api.ui.dialog

import app.fragment2.FragmentPopHelper
import app.pay.tracking.PayEventTracker
import app.ui.binding.SvgaCardBinding
import router.Router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFullScreenDialogFragment
import com.zaldanor.business.pay.api.bean.ProductWrapper

class PayVoiceRoomSendGiftGuideDialog : BaseFullScreenDialogFragment() {

    companion object {
        private const val PARAMS_PRODUCT = "params_product"
        const val TAG = "PayVoiceRoomSendGiftGuideDialog"

        /**
         * data may be null; the navigation extras then all become null.
         */
        fun newInstance(data: ProductWrapper?, callback: () -> Unit): PayVoiceRoomSendGiftGuideDialog {
            val args = Bundle()
            args.putSerializable(PARAMS_PRODUCT, data)
            val fragment = PayVoiceRoomSendGiftGuideDialog()
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * onDestroyView resets this to null, so the next onCreateView inflates again and repeats the
     * setup and exposure report.
     */
    override var binding: SvgaCardBinding? = null
    private var callback: (() -> Unit)? = null
    private var data: ProductWrapper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Guards initData and initView so listeners are wired and the exposure is reported only
        // once per inflated view.
        if (binding == null) {
            binding = SvgaCardBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation while the binding is still reachable; once it is nulled there is no
        // handle left to stop it.
        binding?.svgaImage?.stopEffect()
        binding = null
    }

    private fun initData() {
        data = arguments?.getSerializable(PARAMS_PRODUCT) as ProductWrapper?
    }

    private fun initView() {
        PayEventTracker.reportPopupExpose("center", "guide_to_send_gift_pop")
        showSvg()

        binding?.titleText?.let { textView ->
            textView.setOnNoDoubleClickListener {
                closeDialog()
                val liveId = data?.voice_info?.live_id
                val roomId = data?.voice_info?.room_id
                val roomMode = data?.voice_info?.mode
                Router.navigate(
                    "/evbeRo/live",
                    "live_id" to liveId,
                    "room_id" to roomId,
                    "room_mode" to roomMode,
                    "source" to 24,
                    "page" to getName()
                )
                PayEventTracker.reportPayClick("go", "去完成", "guide_to_send_gift_pop", "")
            }
        }

        binding?.imageView1?.let { imageView ->
            imageView.setOnNoDoubleClickListener {
                openNextDialog()
            }
        }

        // The root fills the screen, so a tap anywhere outside the content layout counts as a
        // dismissal.
        binding?.root?.let { root ->
            root.setOnNoDoubleClickListener {
                openNextDialog()
            }
        }

        // Back press takes the same route as the backdrop, so it runs the callback too.
        setOnBackListener {
            openNextDialog()
        }

        // Consume clicks on the content so they don't reach the root and close the dialog
        binding?.layout?.let { layout ->
            layout.setOnNoDoubleClickListener { }
        }
    }

    private fun openNextDialog() {
        closeDialog()
        callback?.invoke()
    }

    private fun closeDialog() {
        // Dismisses only while attached and in an operational state, otherwise it does nothing.
        // openNextDialog still invokes the callback in that case. The state-loss variant avoids
        // the exception raised after state is saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun showSvg() {
        // Stops any running effect before restarting, so repeated calls don't layer animations.
        binding?.svgaImage?.stopEffect()
        binding?.svgaImage?.setmLoops(0)
        binding?.svgaImage?.showEffectTo("thumb_guide.svga", null, null, null)
    }
}
