/*
 * Drives a permission request through a PermissionView. requestPermissions filters out granted or
 * unneeded permissions and stops early when none remain or some are marked refused; otherwise it
 * shows descriptions and asks the view to request the rest. onRequestPermissionsResult then
 * reports the outcome to the stored callback and closes the view. The callback and the denied list
 * are state shared between the two calls, so a result that arrives without an earlier
 * requestPermissions reaches no callback.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.core.common.utils.CommonUtils
import app.util.JsonUtils
import app.permission.callback.PermissionCallback
import permissionapi.PermissionStrategy
import app.permission2.PermissionConfig
import app.permission.util.LogProvider
import app.permission.util.PermissionHelper
import app.storage.StorageInitializer

internal class PermissionPresenter(
    private val view: PermissionView,
    private val strategy: PermissionStrategy
) {
    /**
     * Holds the still-needed permissions from requestPermissions, then is replaced by the denied
     * ones from the result.
     */
    private var deniedPermissions: List<String> = emptyList()
    private var callback: PermissionCallback? = null
    private val tag = PermissionPresenter::class.java.simpleName

    private fun showDeniedDescription() {
        // Only strategy-allowed permissions get a description. Configs are sorted by ascending
        // priority, and duplicates by title are dropped, keeping the first of each title.
        val desc = deniedPermissions.filter {
            strategy.isAllowed(it)
        }.map {
            PermissionHelper.getConfig(it)
        }.sortedWith(PriorityComparator()).distinctBy {
            it?.title
        }
        view.showDesc(desc)
    }

    fun requestPermissions(permissions: Array<String>?, callback: PermissionCallback?) {
        this.callback = callback

        // A null or empty list closes the view without calling either callback method.
        when {
            //  权限列表为空
            permissions.isNullOrEmpty() -> view.close()

            //  权限列表不为空
            else -> {

                // Keeps only the permissions that are not yet granted and that the strategy still
                // needs.
                this.deniedPermissions = permissions.filter {
                    ContextCompat.checkSelfPermission(
                        CommonUtils.getContext(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED && strategy.isNeeded(it)
                }

                when {
                    //  没有需要申请的权限，直接回调已授权
                    deniedPermissions.isEmpty() -> {
                        view.close()
                        // onGranted receives the full input list, including permissions that were
                        // already granted.
                        callback?.onGranted(permissions.toList())
                    }

                    else -> {
                        // 已被拒绝且不再提示解释的权限
                        val refusedPermissions = this.deniedPermissions.filter {
                            // A permission counts as refused only if the view shows no rationale
                            // and its stored refuse flag is true. If any qualify, no system
                            // request is made and only those are reported as denied.
                            !view.shouldShowRequestPermissionRationaleCompat(it) && isRefused(it)
                        }
                        if (refusedPermissions.isNotEmpty()) {
                            view.close()
                            callback?.onDenied(refusedPermissions)
                        } else {
                            //  显示说明并申请权限
                            showDeniedDescription()
                            // Records the time of a coarse-location request in the non-clearing
                            // cache.
                            if (deniedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                StorageInitializer.notClearCache.putLong(
                                    "perf_permission_location_last_request_time",
                                    System.currentTimeMillis()
                                )
                            }
                            view.requestPermissionsCompat(deniedPermissions.toTypedArray())
                        }
                    }
                }
            }
        }
    }

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        val start = System.currentTimeMillis()
        LogProvider.logger().i(
            tag,
            "onRequestPermissionsResult::" +
                    " permissions=" + JsonUtils.toJson(permissions) +
                    ", grantResults=" + JsonUtils.toJson(grantResults)
        )
        LogProvider.logger().i("DEBUG", "耗时  showDesc22 ${System.currentTimeMillis() - start}")

        // grantResults is read by the same index as permissions, so it must be at least as long.
        // For example, [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] leaves [RECORD_AUDIO].
        deniedPermissions = permissions.filterIndexed { index, permission ->
            val denied = grantResults[index] != PackageManager.PERMISSION_GRANTED
            onPermissionDenied(permission)
            denied
        }

        when {
            // In both branches the callback fires before the view is closed.
            deniedPermissions.isEmpty() -> callback?.onGranted(permissions.toList())
            else -> {
                LogProvider.logger().i("DEBUG", "耗时  showDesc444 ${System.currentTimeMillis() - start}")
                LogProvider.logger().i(
                    tag,
                    "onRequestPermissionsResult::" +
                            " deniedPermissions =" + JsonUtils.toJson(deniedPermissions)
                )

                callback?.onDenied(deniedPermissions)
            }
        }

        view.close()
        LogProvider.logger().i("DEBUG", "耗时  showDesc11 ${System.currentTimeMillis() - start}")
    }

    private fun onPermissionDenied(it: String) {
    }

    /**
     * Reads the flag stored under "<permission>_refuse"; without one, the permission is not
     * treated as refused.
     */
    private fun isRefused(it: String): Boolean {
        // 默认为拒绝 false
        return StorageInitializer.notClearCache.getBoolean("${it}_refuse", false)
    }

    /**
     * compareValues orders null before any value, so a null config or priority sorts first. For
     * example, priorities 2, null, 1 become null, 1, 2.
     */
    class PriorityComparator : Comparator<PermissionConfig?> {
        override fun compare(o1: PermissionConfig?, o2: PermissionConfig?): Int {
            return compareValues(o1?.priority, o2?.priority)
        }
    }
}
