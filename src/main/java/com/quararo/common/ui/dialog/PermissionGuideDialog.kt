/*
 * Shows a bottom dialog that guides the user toward the overlay permission and toward exemption
 * from battery optimization, each with a guide image chosen by device brand. onCreate reads the
 * isSetting argument, and onViewCreated sizes the root and wires the buttons. onResume runs
 * checkPermission again each time the dialog returns to the foreground. As a result, after the
 * user comes back from system settings, each group's visibility is recomputed, and the dialog
 * dismisses itself once neither group is needed. When isSetting is true, both groups are shown
 * whatever has already been granted, although the overlay group still requires API 26 or later.
 */
package com.quararo.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PermissionGuideDialogBinding
import com.ralnevan.core.ApmService
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseBottomDialogFragment
import app.live.track.DrawableResources
import app.log2.LogFacade
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import java.util.Locale

class PermissionGuideDialog : BaseBottomDialogFragment() {
    private var mBinding: PermissionGuideDialogBinding? = null
    /**
     * This is null when the dialog has no arguments bundle, and false when the bundle lacks the
     * key. Every check compares it with true, so null behaves like false.
     */
    private var isSetting: Boolean? = false
    private var showFloat = false   //浮窗
    private var showBattery = false //电池后台

    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        const val TAG = "PermissionGuideDialog"
    }

    private fun checkPermission() {
        // Both flags are reset on every check, so a permission granted since the last onResume
        // hides its group.
        showFloat = false
        showBattery = false

        // Below API 26 showFloat stays false, so the overlay group stays hidden even when
        // isSetting is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = activity
            if (context != null) {
                // For example, with isSetting false and the overlay already allowed, the overlay
                // group stays hidden and its image is not set.
                if (isSetting == true || !Settings.canDrawOverlays(context)) {
                    showFloat = true

                    val iconRes = when (Build.BRAND.lowercase()) {
                        "xiaomi", "redmi" -> DrawableResources.floatGuideXiaomi
                        "motorola" -> DrawableResources.floatGuideMotorola
                        else -> DrawableResources.floatGuideDefault
                    }
                    mBinding?.floatIcon?.setImageResource(iconRes)
                }
            }
        }
        // When there is no activity, powerManager is null, and the battery group is then shown
        // only when isSetting is true.
        val powerManager = activity?.getSystemService(Context.POWER_SERVICE) as PowerManager?
        val ignoreBatteryMgr = powerManager?.isIgnoringBatteryOptimizations(context?.packageName)
        LogFacade.info("PermissionGuideDialog", "checkPermission ignoreBattery = $ignoreBatteryMgr")
        // For example, with isSetting false, an app that is not exempt shows the battery group,
        // while an exempt app hides it.
        if (isSetting == true || (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context?.packageName))) {
            showBattery = true

            when (Build.BRAND.lowercase()) {
                "xiaomi", "redmi" -> {
                    mBinding?.batteryIcon?.setImageResource(DrawableResources.batteryGuideXiaomi)
                }

                "motorola" -> {
                    mBinding?.batteryIcon?.setImageResource(DrawableResources.batteryGuideMotorola)
                }

                else -> {
                    mBinding?.batteryIcon?.setImageResource(DrawableResources.batteryGuideDefault)
                }
            }
            // The event is tracked only when the app is actually not exempt, not when the group is
            // forced by isSetting alone.
            if (powerManager?.isIgnoringBatteryOptimizations(context?.packageName) == false) {
                ApmService.getEventService()
                    .track("ignore_battery_opt_false") {

                    }
            }
        }
        mBinding?.floatGroup?.visibility = if (showFloat) View.VISIBLE else View.GONE
        mBinding?.batteryGroup?.visibility = if (!showBattery) View.GONE else View.VISIBLE

        // Runs from onResume, so returning from settings with both items granted closes the
        // dialog.
        if (!showFloat && !showBattery) {
            safeDismiss()
        }
    }

    private fun initListener() {
        mBinding?.closeButton?.setOnClickListener {
            safeDismiss()
        }

        mBinding?.helpButton?.setOnClickListener {
        }

        mBinding?.goSettingButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val context = activity
                if (context != null) {
                    if (showFloat) {
                        // The overlay state is checked again at click time, because showFloat
                        // reflects only the last onResume. If overlay was granted in between and
                        // isSetting is false, the click opens nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && (isSetting == true || !Settings.canDrawOverlays(this@PermissionGuideDialog.context))
                        ) {
                            // This branch uses Build.MANUFACTURER, while the guide images use
                            // Build.BRAND.
                            val brand = Build.MANUFACTURER.lowercase(Locale.getDefault())
                            // Samsung devices go to the overlay permission screen for this
                            // package. If starting that screen throws, they fall back to the app
                            // details page. Other manufacturers go straight to the app details
                            // page.
                            if (brand.startsWith("samsung")) {
                                //当前悬浮窗权限
                                try {
                                    val intent =
                                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                                    intent.data = Uri.parse("package:${context.packageName}")
                                    context.startActivity(intent)
                                } catch (e: Exception) {
                                    try {
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data =
                                            Uri.fromParts("package", context.packageName, null)
                                        context.startActivity(intent)
                                    } catch (_: Exception) {
                                    }
                                }
                            } else {
                                try {
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data =
                                        Uri.fromParts("package", context.packageName, null)
                                    context.startActivity(intent)
                                } catch (_: Exception) {
                                }
                            }
                        }
                    } else {
                        // Only the battery group is visible here, and the app details page is
                        // opened through the fragment's startActivity. Any exception thrown by the
                        // start is caught and ignored.
                        try {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            startActivity(intent)
                        } catch (_: Exception) {

                        }
                    }
                }
            }
        })

        mBinding?.cancelButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                safeDismiss()
            }
        })
    }

    private fun initTheme() {
        mBinding?.let { binding ->
            binding.root?.layoutParams?.width = activity?.let { ScreenUtils.getScreenWidth(it) } ?: 0
            binding.root?.layoutParams?.height = activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0
        }
    }

    private fun initView() {
    }

    private fun safeDismiss() {
        if(this.isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before any view exists, so that checkPermission in onResume sees it.
        isSetting = arguments?.getBoolean("isSetting")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = PermissionGuideDialogBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTheme()
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so the binding and listeners exist when the groups are set up.
        checkPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes onCreateView inflate a fresh one. Any mBinding?. call made
        // after this point does nothing.
        mBinding = null
    }
}
