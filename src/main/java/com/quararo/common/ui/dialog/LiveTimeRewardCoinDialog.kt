/*
 * Shows a non-cancelable dialog that reveals a reward box from a timed event in a live room.
 * asset_type chooses between an animated box and a static picture that shows the income amount.
 * newInstance stores the asset and income in the arguments and the callback in a field. The first
 * onCreateView reads the arguments and builds the view once. Tapping the action button or the open
 * area runs openBox, which reports true to the callback, may show a toast, and dismisses the
 * dialog. The dialog is registered on the event bus from onCreate until onDestroy, so an
 * EventDismissDialog posted anywhere closes it.
 */
package com.quararo.common.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LiveTimeRewardCoinBinding
import eventbus.EventBusHelper
import app.live.track.DrawableResources
import app.live.track.StringRes
import com.core.common.event.EventDismissDialog
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveTimeRewardCoinDialog : BaseDialogFragment() {
    private var binding: LiveTimeRewardCoinBinding? = null
    private var asset_img: String? = null
    private var asset_type: Int? = null
    private var incomeBean: Int? = null
    private var callback: ((ok: Boolean) -> Unit)? = null

    /**
     * The callback fires before the dismissal is requested. Only types 1 and 2 show a toast; type
     * 3 and any other value close the dialog silently.
     */
    private fun openBox() {
        callback?.invoke(true)
        when (asset_type) {
            1 -> {
                ToastUtils.showShortToastResId(StringRes.open_box_toast)
            }
            2 -> {
                ToastUtils.showShortToastResId(StringRes.open_box_toast)
            }
            else -> {

            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * A value of true selects picture mode: the picture and the tap area are shown, and the
     * animation view and the button are hidden. A value of false selects the reverse.
     */
    private fun showPic(show: Boolean){
        binding?.svgaView?.visibility  = if (show) View.GONE else View.VISIBLE
        binding?.actionButton?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.picture?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.openArea?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Delivered on the main thread. The isAdded check skips events that arrive while the fragment
     * is not attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: EventDismissDialog) {
        if (isAdded)
            dismissAllowingStateLoss()
    }

    fun initView() {
        // The animation view is configured before the showEffect calls below start playback.
        binding?.svgaView?.setmClearsAfterStop(false)
        binding?.svgaView?.setmLoops(1)
        showPic(asset_type == 2)
        // Type 3 uses the v3 animation and sets the button text. Type 2 only fills in the income,
        // and a null income was stored as 0, so it shows "0". Every other type, including 1, uses
        // the default animation.
        when (asset_type) {
            3 -> {
                binding?.svgaView?.showEffect("live_open_video_time_box_v3.svga", "img_313", asset_img ?: "", null)
                binding?.actionButton?.setTextColor(Color.parseColor("#ff322746"))
                binding?.actionButton?.setBackgroundResource(DrawableResources.open_box_button_bg)
                binding?.actionButton?.text = getString(StringRes.open_box_button_text)
            }
            2 -> {
                binding?.incomeText?.text = incomeBean.toString()
            }
            else -> {
                binding?.svgaView?.showEffect("live_open_video_time_box.svga", "img_26", asset_img ?: "", null)
                binding?.actionButton?.setTextColor(Color.parseColor("#ff322746"))
                binding?.actionButton?.setBackgroundResource(DrawableResources.open_box_button_bg)
            }
        }
        // Both targets run openBox. Only one of them is visible for a given type, because of the
        // earlier showPic call.
        binding?.actionButton?.setOnClickListener { openBox() }
        binding?.openArea?.setOnClickListener { openBox() }
        // The back key and outside touches cannot dismiss the dialog, so it closes only through
        // openBox or the dismiss event.
        this.isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments are read and initView runs only on the first inflation; later calls return
        // the same root view.
        if (binding == null) {
            binding = LiveTimeRewardCoinBinding.inflate(inflater, container, false)
            asset_img = arguments?.getString("asset_img")
            asset_type = arguments?.getInt("asset_type")
            incomeBean = arguments?.getInt("incomeBean")
            initView()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    companion object {
        /**
         * A null income is stored as 0, and getInt also returns 0 when the key is missing.
         */
        fun newInstance(asset_img: String, asset_type: Int, income: Int? = null, callback: (ok: Boolean) -> Unit): LiveTimeRewardCoinDialog {
            return LiveTimeRewardCoinDialog().apply {
                val bundle = Bundle()
                bundle.putString("asset_img", asset_img)
                bundle.putInt("asset_type", asset_type)
                bundle.putInt("incomeBean", income ?: 0)
                arguments = bundle
                this.callback = callback
            }
        }
    }
}
