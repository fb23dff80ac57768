/*
 * Routes the system back press to a listener while a bound fragment is active. bind keeps the
 * fragment weakly and observes its lifecycle, and setOnBackListener then registers one shared
 * callback with the activity's dispatcher, so bind must come first. Pause and resume toggle that
 * callback once a listener is set, and destroy clears the listener and unregisters it.
 */
package app.ui.backpress

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.refresh.RefreshManager
import com.core.uikit.containers.ExposeTrackable
import java.lang.ref.WeakReference

@SuppressLint("ResourceType")
class BackPressHandler : ExposeTrackable, LifecycleObserver {

    private val tag: String = BackPressHandler::class.java.simpleName

    /**
     * Weak so the handler never keeps the fragment alive; getHostName falls back to "unknown" once
     * it is cleared.
     */
    private var hostRef: WeakReference<Fragment>? = null

    /**
     * One instance, created enabled, is added, toggled and removed across the host's lifecycle;
     * with no listener it only logs.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            RefreshManager.logger.info(tag, getHostName() + ".onBackPressed")
            onBackListener?.invoke()
        }
    }
    private var onBackListener: (() -> Unit)? = null



    fun bind(host: Fragment) {
        this.hostRef = WeakReference(host)
        RefreshManager.logger.verbose(tag, "${getHostName()}.bind ::")
        host.lifecycle.addObserver(this)
    }

    private fun getHostName(): String {
        return hostRef?.get()?.javaClass?.simpleName ?: "unknown"
    }

    fun setOnBackListener(callback: () -> Unit) {
        this.onBackListener = callback
        // Without a bound host or an attached activity, the listener is stored but nothing is
        // registered and an error is logged.
        val embedHost = hostRef?.get()

        if (embedHost != null) {
            RefreshManager.logger.verbose(
                tag,
                getHostName() + ".setOnBackListener ::"
            )
            val onBackPressedDispatcher = embedHost.activity?.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
                // Passing the fragment as owner lets the dispatcher also follow its lifecycle.
                onBackPressedDispatcher.addCallback(embedHost, backCallback)
                return
            }
        }
        RefreshManager.logger.error(
            tag,
            getHostName() + ".setOnBackListener :: embed fragment not support this action"
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.onBackListener = null
        backCallback.remove()
        RefreshManager.logger.verbose(
            tag, getHostName() + ".onDestroy :: remove onBackPressedCallback")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Toggled only when a listener exists, so a pause before setOnBackListener leaves the
        // callback unchanged.
        onBackListener?.let {
            backCallback.isEnabled = false
            RefreshManager.logger.verbose(
                tag, getHostName() + ".onPause :: disable onBackPressedCallback")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onBackListener?.let {
            backCallback.isEnabled = true
            RefreshManager.logger.verbose(
                tag,
                getHostName() + ".onResume :: enable onBackPressedCallback"
            )
        }
    }
}
