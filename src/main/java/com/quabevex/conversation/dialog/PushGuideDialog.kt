/*
 * Asks the user to allow push notifications. The close button only dismisses. The confirm button
 * dismisses and then, on Android 13 and above, requests POST_NOTIFICATIONS, reporting an analytics
 * event if it is granted and opening notification settings if it is not. Older versions go
 * straight to the settings screen.
 */
package com.quabevex.conversation.dialog

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsReporter
import app.databinding.DialogPushGuideBinding
import app.fragment2.FragmentPopHelper
import notification.NotificationHelper
import app.permission.PermissionHelper
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment

class PushGuideDialog : BaseDialogFragment() {
    private var _binding: DialogPushGuideBinding? = null

    companion object {
        const val TAG = "PushGuideDialog"

        fun newInstance(): PushGuideDialog {
            return PushGuideDialog()
        }
    }

    init {
        // Tapping outside does not dismiss the dialog, so it closes only through its buttons.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the view only once; later calls reuse the existing binding.
        if (_binding == null) {
            _binding = DialogPushGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    private fun initView() {
        _binding?.closeButton?.setOnNoDoubleClickListener {
            closeDialog()
        }
        _binding?.confirmButton?.setOnNoDoubleClickListener {
            closeDialog()
            // The context is read after closing; if it is null, nothing further happens.
            val context: Context = context ?: return@setOnNoDoubleClickListener
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that,
            // only the settings screen can change it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionHelper.requestPermissions(
                    context = context,
                    permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    showDenyDialog = false
                ) { allGranted, _ ->
                    if (allGranted) {
                        AnalyticsReporter.report("push_permission_status") {
                            putBoolean("push_is_accessible", true)
                            // The escaped dollar sign makes the key start with a literal "$".
                            putBoolean("\$is_login_id", true)
                        }
                    } else {
                        NotificationHelper.openNotificationSettings(context)
                    }
                }
            } else {
                NotificationHelper.openNotificationSettings(context)
            }
        }
    }

    private fun closeDialog() {
        // Dismisses only when the fragment is added and operational; dismissAllowingStateLoss also
        // works after the state has been saved.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

}
