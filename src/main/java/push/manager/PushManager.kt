/*
 * Manages push vendors found through ServiceLoader: initialize stores the config and a weak app
 * context, sets up PushDispatcher and inits each available provider. login and logout then
 * register or unregister every available provider for the user and notify PushDispatcher, and an
 * AtomicBoolean makes repeated calls of either one no-ops. initialize must come first, because
 * login, logout and the vendor check all use appContext!!. Push callbacks are held as PushObserver
 * entries in a copy-on-write list.
 */
package push.manager

import android.content.Context
import app.push.PushDispatcher
import app.push.PushService
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import java.lang.ref.WeakReference
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import observer.PushObserver

object PushManager {

    internal val TAG = PushManager::class.java.simpleName

    /**
     * Copy-on-write lets readers iterate a snapshot while observers are added or removed.
     */
    internal val observers = CopyOnWriteArrayList<PushObserver>()
    private val loggedIn = AtomicBoolean(false)

    var config: Config = Config()
        private set

    /**
     * Providers are loaded once, on first access, and the list does not change afterward.
     */
    private val providers by lazy {
        ServiceLoader.load(PushService::class.java).toList()
    }

    @JvmStatic
    val availableProviders: List<PushService>
        get() = try {
            // If appContext is null or any isAvailable throws, the catch returns an empty list for
            // all providers, not just for the failing one.
            if (config.checkVendorSupport) {
                providers.filter {
                    it.isAvailable(appContext!!)
                }
            } else {
                providers
            }
        } catch (e: Exception) {
            emptyList()
        }

    private var uid: String = ""

    internal val appContext: Context?
        get() = appContextRef?.get()
    /**
     * The context is held weakly so it can be collected, and appContext then reads null.
     */
    private var appContextRef: WeakReference<Context>? = null


    fun configure(context: Context, init: Config.() -> Unit) {
        // apply mutates the existing Config and returns it, so settings from earlier configure
        // calls carry over.
        val config = this.config.apply(init)
        initialize(context, config)
    }

    @JvmStatic
    fun initialize(context: Context, config: Config) {
        PushManager.config = config
        PushManager.appContextRef = WeakReference(context)

        PushDispatcher.initialize(context)

        // availableProviders is a getter that refilters on every read, so the result is captured
        // once here.
        val availableProviders = availableProviders

        logger.info(TAG,
            "initialize :: config = $config, providers = ${availableProviders.joinToString { it.javaClass.simpleName }}")

        availableProviders.forEach {
            it.init(context)
        }
    }


    /**
     * 登陆添加推送注册
     */
    @JvmStatic
    fun login(uid: String?) {
        // getAndSet marks the session as logged in before registration, so a second login returns
        // early even while the first is still running.
        if (loggedIn.getAndSet(true)) {
            logger.warn(TAG, "login :: already login!")
            return
        }

        this.uid = uid ?: ""
        val availableProviders = availableProviders

        logger.debugWithPersist(TAG,
            "login :: uid = $uid, providers = ${availableProviders.joinToString { it.getServiceType().name }}",
            true)

        PushDispatcher.dispatchLogin(availableProviders)

        availableProviders.asSequence().forEach {
            // This uid is the nullable parameter, not the stored field, so providers may receive
            // null while the field holds an empty string.
            it.register(appContext!!, uid)

            // The client id is read right after register and reported with the source onLogin.
            PushDispatcher.dispatchClientId(it.getServiceType(),
                it.getClientId(),
                source = "onLogin")
        }
    }

    /**
     * 登出添加推送反注册
     */
    @JvmStatic
    fun logout(token: String) {
        if (!loggedIn.getAndSet(false)) {
            logger.warn(TAG, "logout :: not login!")
            return
        }

        // The uid is copied before the field is cleared at the end of logout.
        val uid = uid

        val availableProviders = availableProviders

        logger.debugWithPersist(TAG,
            "logout :: uid = $uid, providers = ${availableProviders.joinToString { it.getServiceType().name }}",
            true)

        PushDispatcher.dispatchLogout(availableProviders, token)

        availableProviders.asSequence().forEach {
            it.unregister(appContext!!, uid)
        }

        this.uid = ""
    }

    val isLoggedIn: Boolean
        get() = loggedIn.get()


    /**
     * Each call wraps the lambda in a new adapter, so registering the same lambda twice adds two
     * observers. Keep the returned observer in order to unregister it.
     */
    fun registerPushCallback(push: (PushData?) -> Unit): PushObserver {
        return PushObserverAdapter(
            push
        ).also {
            registerObserver(it)
        }
    }

    @JvmStatic
    fun registerObserver(observer: PushObserver?) {
        when {
            observer != null -> {
                if (!observers.contains(observer)) {
                    logger.infoWithPersist(TAG, "registerObserver :: observer = $observer", true)
                    observers.add(observer)
                } else {
                    logger.errorWithPersist(TAG, "registerObserver :: observer already registered", true)
                }
            }
            else -> logger.verboseWithPersist(TAG, "registerObserver :: observer is null", true)
        }
    }

    @JvmStatic
    fun unregisterObserver(observer: PushObserver?) {
        when {
            observer != null -> {
                if (observers.contains(observer)) {
                    logger.debugWithPersist(TAG, "unRegisterObserver :: observer = $observer", true)
                    observers.remove(observer)
                } else {
                    logger.errorWithPersist(TAG, "unRegisterObserver :: observer not registered", true)
                }
            }
            else -> logger.verboseWithPersist(TAG, "unRegisterObserver :: observer is null", true)
        }
    }


    @Suppress("MemberVisibilityCanBePrivate")
    data class Config(
        var debug: Boolean = false,
        var checkVendorSupport: Boolean = true,
        var allowClientIdReportMultiTimes: Boolean = false,
        var enableVendorPushDispatch: Boolean = false,
        var enableMultiProcessCompat: Boolean = true,
        var isUpClientId:Boolean = false,
        var guestMode: Boolean = false
    ) {
        fun isMultiProcessEnabled(): Boolean = enableMultiProcessCompat

        fun isGuestModeEnabled(): Boolean = guestMode

        fun isReportEnabled(): Boolean = isUpClientId

        fun isVendorPushEnabled(): Boolean = enableVendorPushDispatch
    }

    private class PushObserverAdapter(
        private val push: (msg: PushData?) -> Unit
    ) : PushObserver {

        /**
         * serviceType is ignored, and the lambda receives only the data.
         */
        override fun onReceive(serviceType: PushServiceType, data: PushData?) {
            push.invoke(data)
        }
    }
}
