/*
 * Sets the app icon's unread badge through launcher-specific channels picked by the lowercased
 * device brand. setBadgeNumber sends the count to one per-brand setter, which sends a broadcast or
 * calls a launcher content provider and returns whether that step worked. That result is kept in
 * badgeEnabled, which updateBadgeIfEnabled checks before any later attempt. Brands matched by
 * isXiaomiFamily are skipped entirely. The setters share getLauncherClassName to name the activity
 * the badge belongs to.
 */
package app.im2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.core.common.utils.CommonUtils
import text.StringUtils
import logging.LogHolder
import java.util.ArrayList
import java.util.Locale

object BadgeManager {
    private val TAG = BadgeManager::class.java.simpleName
    /**
     * Returned as-is by getLauncherClassName when non-empty; otherwise the name is looked up from
     * the launch intent.
     */
    private var launcherClassName: String? = null
    /**
     * Returned by getBrand when non-empty; otherwise Build.BRAND, lowercased, is used.
     */
    private var brand: String? = null
    private var badgeCount = 0
    /**
     * Starts true and then holds the result of each setBadgeNumber call. An unlisted brand or a
     * failed setter turns off updateBadgeIfEnabled, and only a direct setBadgeNumber call can turn
     * it back on.
     */
    private var badgeEnabled = true

    @JvmStatic
    fun updateBadgeIfEnabled(num: Int) {
        if (badgeEnabled) {
            val brand = getBrand()
            if (!isXiaomiFamily(brand)) {
                setBadgeNumber(num)
            }
        }
    }

    fun setBadgeNumber(num: Int) {
        LogHolder.logger.info(TAG, "setBadgeNum :: num -> $num")
        val brand = getBrand()
        // Returns before badgeCount or badgeEnabled change, so these brands keep their earlier
        // state.
        if (isXiaomiFamily(brand)) return
        badgeCount = num
        // Two of the brand strings share setHuaweiBadge. Any other brand gives false.
        badgeEnabled = when (brand) {
            "huawei" -> setHuaweiBadge(num)
            "lenovo" -> setLenovoBadge(num)
            "oppo" -> setOppoBadge(num)
            "vivo" -> setVivoBadge(num)
            "honor" ->  setHuaweiBadge(num)
            "samsung" -> setSamsungBadge(num)
            else -> false
        }
    }

    fun isXiaomiFamily(brand: String?): Boolean {
        return "xiaomi" == brand || "redmi" == brand
    }

    /**
     * Returns true once the broadcast is sent without an exception. Whether a launcher acts on it
     * is not observed.
     */
    fun setVivoBadge(num: Int): Boolean {
        LogHolder.logger.info(TAG, "setVivoBadgeNum :: num -> $num")
        return try {
            val mContext = CommonUtils.getAppContext()
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", mContext.packageName)
            intent.putExtra("className", getLauncherClassName())
            intent.putExtra("notificationNum", num)
            mContext.sendBroadcast(intent)
            true
        } catch (e: Exception) {
            LogHolder.logger.error(TAG, "setVivoBadgeNum :: e -> " + e.message)
            e.printStackTrace()
            false
        }
    }

    /**
     * Follows the same pattern as setVivoBadge but uses a different action and different extra
     * keys. An exception is printed and gives false.
     */
    fun setSamsungBadge(badgeNum: Int): Boolean {
        return try {
            val mContext = CommonUtils.getAppContext()
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", badgeNum)
            intent.putExtra("badge_count_package_name", mContext.packageName)
            intent.putExtra("badge_count_class_name", getLauncherClassName())
            mContext.sendBroadcast(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setOppoBadge(badgeNum: Int): Boolean {
        return false
    }

    /**
     * Success means the provider call returned a non-null Bundle. Any exception leaves the result
     * false. An empty shortcut-id list is sent with the count.
     */
    fun setLenovoBadge(num: Int): Boolean {
        var count = false
        try {
            val context = CommonUtils.getAppContext()
            val mbundle = Bundle()
            mbundle.putStringArrayList("app_shortcut_custom_id", ArrayList())
            mbundle.putInt("app_badge_count", num)
            val mUri = Uri.parse("content://com.android.badge/badge")
            val uri = context.contentResolver.call(mUri, "setAppBadgeCount", null, mbundle)
            count = uri != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    fun setHuaweiBadge(num: Int): Boolean {
        var count = false
        // Returns true whenever the provider call does not throw, because the returned Bundle is
        // not checked. An exception gives false and is not logged.
        return try {
            val context = CommonUtils.getAppContext()
            val bundle = Bundle()
            bundle.putString("package", context.packageName)
            bundle.putString("class", getLauncherClassName())
            bundle.putInt("badgenumber", num)
            context.contentResolver?.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
            count = true

            count
        } catch (e: Exception) {
            count
        }
    }

    /**
     * Lowercases with the default locale so a mixed-case BRAND matches the lowercase cases in
     * setBadgeNumber.
     */
    fun getBrand(): String {
        return if (StringUtils.isEmpty(brand)) {
            Build.BRAND.lowercase(Locale.getDefault())
        } else brand!!
    }

    /**
     * Returns null when there is no package manager or no launch-intent component. The looked-up
     * name is returned without being stored, so each call repeats the lookup.
     */
    fun getLauncherClassName(): String? {
        val context = CommonUtils.getAppContext()
        if (StringUtils.isEmpty(launcherClassName)) {
            val packageManager = context.packageManager ?: return null
            val cn = packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return null
            return cn.className
        }
        return launcherClassName
    }
}
