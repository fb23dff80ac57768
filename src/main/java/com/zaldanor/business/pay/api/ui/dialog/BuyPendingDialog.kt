/*
 * Shows an order-processing dialog with two buttons: contact customer service, or wait. Either
 * button dismisses the dialog, may run the caller's callback, navigates, and sends a click event
 * tagged with the title from the arguments. The wait button opens the help web page only on the
 * first press ever, which a cached boolean tracks. The dialog is on the event bus from onCreate
 * until its view is destroyed, so an EventClosePendingDialog posted in that window dismisses it.
 */
package com.zaldanor.business.pay.api.ui.dialog

import analytics2.Event
import app.config3.ConfigManager
import app.pay.tracking.PayEventTracker
import app.storage.StorageInitializer
import databinding.BuyPendingBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.event.home.EventClosePendingDialog
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseDialogFragment
import eventbus.EventBusHelper
import router.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyPendingDialog : BaseDialogFragment() {
    private var title: String? = null
    private var binding: BuyPendingBinding? = null
    /**
     * Set only by newInstance and held in this field rather than in the arguments bundle; it is
     * invoked before navigation.
     */
    private var jumpCallback: (() -> Unit)? = null

    companion object {
        const val PARAMS_TITLE = "params_title"
        /**
         * Cache key whose value defaults to true and becomes false on the first press of the wait
         * button.
         */
        const val WAIT_IS_FIRST = "wait_is_first"

        fun newInstance(
            title: String?,
            callback: (() -> Unit)?
        ): BuyPendingDialog {
            val dialog = BuyPendingDialog()
            val bundle = Bundle()
            bundle.putString(PARAMS_TITLE, title)
            dialog.arguments = bundle
            dialog.jumpCallback = callback
            return dialog
        }
    }

    private fun initData() {
        // Yields an empty string when no title string is stored, and null only when there is no
        // arguments bundle.
        title = arguments?.getString(PARAMS_TITLE, "")
    }

    private fun initView() {
        binding?.btnContactService?.setOnClickListener {
            // The isAdded guard skips dismissing a dialog that is no longer attached; the
            // callback, navigation and tracking still run either way.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            jumpCallback?.invoke()
            Router.navigate("/msg/conversation/customer_server")
            CustomEventTracker.trackEventFromJson(
                Event("AppClickEvent")
                    .putString("element_content_cn", "联系客服")
                    .putString("title_cn", title)
                    .putString(
                        "common_popup_type",
                        "order_proccessing"
                    )
            )
        }
        binding?.btnWait?.setOnClickListener {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
            val isFirst = StorageInitializer.getCache().getBoolean(WAIT_IS_FIRST, true)
            if (isFirst) {
                StorageInitializer.getCache().put(WAIT_IS_FIRST, false)
                // Picks the separator so the query appends cleanly: a helpH5 of a/b?x=1 gets "&",
                // a plain a/b gets "?", giving a/b?__t=<current millis>&isFirst=true; isFirst is
                // always true inside this branch.
                val link = if (ConfigManager.requireConfigStore().payConstant.helpH5.contains("?")) {
                    "&"
                } else {
                    "?"
                }
                val linkUrl =
                    "${ConfigManager.requireConfigStore().payConstant.helpH5}${link}__t=${System.currentTimeMillis()}&isFirst=${isFirst}"
                jumpCallback?.invoke()
                Router.navigateWithParams(
                    "/webview",
                    "url" to linkUrl,
                    "from_page" to "充值页面"

                )
            }
            CustomEventTracker.trackEventFromJson(
                Event("AppClickEvent")
                    .putString("element_content_cn", "再等等")
                    .putString("title_cn", title)
                    .putString(
                        "common_popup_type",
                        "order_proccessing"
                    )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeEvent(event: EventClosePendingDialog) {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation and setup run only while binding is null, so an existing binding is not set up
        // twice.
        if (binding == null) {
            binding = BuyPendingBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        PayEventTracker.reportPopupExpose(
            "center",
            "order_proccessing"
        )
    }
}
