package im.client

import android.net.ConnectivityManager
import android.net.Network

/** Registered with ConnectivityManager while the long link is wanted; tells its listener when the network comes or goes. */
class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    interface Listener {
        fun onNetworkChange(connected: Boolean)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onAvailable(network: Network) {
        listener?.onNetworkChange(true)
    }

    override fun onLost(network: Network) {
        listener?.onNetworkChange(false)
    }
}
