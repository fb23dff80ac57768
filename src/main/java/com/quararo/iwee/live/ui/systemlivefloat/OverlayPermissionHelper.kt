/*
 * Shows a permission-request dialog and, if the user confirms, opens a system settings screen
 * where this app's draw-over-other-apps permission can be granted. showApplyFloatDialog builds the
 * dialog and passes its yes/no result, with the caller's context and callback, to
 * openOverlaySettings. Samsung devices first try the dedicated overlay permission screen, and
 * other devices go to the app details page.
 */
package com.quararo.iwee.live.ui.systemlivefloat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.quararo.iwee.live.ui.dialog.ApplySystemFloatDialog
import dialog.NavigationDelegate
import java.util.Locale

/**
 * 悬浮窗权限辅助工具类
 * 负责权限检查、弹窗显示和系统设置跳转
 */
object OverlayPermissionHelper {

    /**
     * 弹出悬浮窗权限申请对话框
     */
    fun showApplyFloatDialog(context: Context, callback: (Boolean) -> Unit) {
        // The dialog's confirm flag is forwarded unchanged, so each decision goes through
        // openOverlaySettings.
        val dialog = ApplySystemFloatDialog.create { confirmed ->
            openOverlaySettings(context, callback, confirmed)
        }
        dialog.let {
            NavigationDelegate.showDialog(dialog)
        }
    }

    /**
     * 打开悬浮窗权限设置
     * @param confirmed 是否确认申请权限
     */
    private fun openOverlaySettings(
        context: Context,
        callback: (Boolean) -> Unit,
        confirmed: Boolean
    ) {
        if (confirmed) {
            // Settings open only on API 26 and above, and only while the permission is still
            // missing. Below API 26, or when it is already granted, a confirm does nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Settings.canDrawOverlays(context)) {
                // Lowercasing lets "Samsung" and "SAMSUNG" both match the contains check below.
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())

                if (manufacturer.contains("samsung")) {
                    try {
                        // 三星品牌：跳转到悬浮窗权限管理页
                        val intentDetails =
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        // The "package:" URI limits the overlay screen to this app instead of
                        // listing every app.
                        intentDetails.data = Uri.parse("package:" + context.packageName)
                        context.startActivity(intentDetails)
                    } catch (e: Exception) {

                        // 兜底：跳转应用详情页
                        try {
                            // If the overlay screen cannot be started, the app details page is
                            // tried. A second failure is swallowed.
                            val intent2 =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent2.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent2)
                        } catch (ex: Exception) {
                        }
                    }
                } else {
                    // Non-Samsung devices go straight to the app details page, and any failure to
                    // start it is ignored.
                    try {
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // Declining reports false to the caller right away, and no settings screen opens.
            callback.invoke(false)
        }
    }
}
