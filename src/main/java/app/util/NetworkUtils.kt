package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Process

/**
 * Connectivity and process checks. A null context counts as no network and not the main process.
 */
object NetworkUtils {

    /** The installed app's version name; null without a context. */
    @JvmStatic
    fun getVersionName(context: Context?): String? =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }

    /** The installed app's version code as text; null without a context. */
    @JvmStatic
    fun getVersionCode(context: Context?): String? =
        context?.let { it.packageManager.getPackageInfo(it.packageName, 0).longVersionCode.toString() }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** The main process is the one named like the package. */
    @JvmStatic
    fun isMainProcess(context: Context?): Boolean {
        if (context == null) return false
        return context.packageName == getProcessName(context)
    }

    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** An activity that is still usable: present, not finishing and not destroyed. */
    @JvmStatic
    fun isActivityValid(activity: android.app.Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** A fragment that is still usable: added, not being removed, and its activity valid. */
    @JvmStatic
    fun isFragmentValid(fragment: androidx.fragment.app.Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isRemoving && isActivityValid(fragment.activity)

    /** A context that is usable: present, and when it is an activity, not finishing or destroyed. */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean =
        context != null && (context !is android.app.Activity || isActivityValid(context))

    /** A fragment that is still on screen: not detached or being removed, and its activity valid. */
    @JvmStatic
    fun isFragmentAlive(fragment: androidx.fragment.app.Fragment): Boolean =
        !fragment.isDetached && !fragment.isRemoving && isContextValid(fragment.activity)

    /**
     * The id of the one-to-one conversation between two members: both ids in order, so either
     * side builds the same id (the form the backend gives in conversation_id).
     */
    @JvmStatic
    fun buildConversationId(memberId: String?, otherId: String?): String {
        val a = memberId ?: ""
        val b = otherId ?: ""
        return if (a < b) "c_${a}_$b" else "c_${b}_$a"
    }
}
