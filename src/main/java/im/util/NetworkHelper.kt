/*
 * Reads the active network's transport from ConnectivityManager and maps it to a NetworkType; the
 * name and connected checks both build on that one lookup.
 */
package im.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The current network's kind, read from ConnectivityManager. */
object NetworkHelper {
    enum class NetworkType { NONE, WIFI, MOBILE, ETHERNET, OTHER }

    fun getNetworkType(context: Context?): NetworkType {
        // A null context, no ConnectivityManager, or no capabilities for the active network all
        // yield NONE.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NetworkType.NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
        // Checked in order: a network with both Wi-Fi and cellular transports is WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    fun getNetworkName(context: Context?): String? = getNetworkType(context).name.lowercase()

    /**
     * Any type but NONE counts, OTHER included.
     */
    fun isNetworkConnected(context: Context?): Boolean = getNetworkType(context) != NetworkType.NONE
}
