/*
 * Wraps one ImAdapter instance behind a process-wide singleton that the rest of the app calls for
 * IM setup, login, rooms and listeners. Setup runs once per initialized cycle: initialize sets an
 * atomic flag before calling the adapter, and logout clears it so a later initialize runs again.
 * Login passes user config to the adapter, starts the login, then installs a token refresh
 * listener. Token config fetched from the adapter is written to the shared storage cache under the
 * zy_im_* keys, both on explicit fetch and on token expiry.
 */
package im.adapter

import android.content.Context
import app.callback2.Callback
import app.storage.StorageInitializer
import com.core.im.common.bean.ImLoginBean
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import im.listener.ImStatusListener
import im.listener.MessageListener
import im.model.ImStatus
import im.callback.ConnectListener
import im.callback.EventReporter
import okhttp3.Dns
import java.util.concurrent.atomic.AtomicBoolean

/**
 * IM集成工具类
 *
 */
object ImManager {

    private val TAG = ImManager::class.java.simpleName
    private var imConfig: ImConfig = ImConfig()
    /**
     * A null data still writes all three keys: the open flag becomes false and both strings become
     * null. The callback runs only after the writes.
     */
    fun saveTokenConfig(cb: () -> Unit, data: ZyIMTokenConfig?) {
        StorageInitializer.cache.putBoolean("zy_im_open", data?.zy_im_open ?: false)
        StorageInitializer.cache.putString("zy_im_config", data?.zy_im_config)
        StorageInitializer.cache.putString("zy_im_token", data?.zy_token)
        cb.invoke()
    }

    /**
     * Every public method delegates to this single adapter, so listeners and state live in it
     * rather than here.
     */
    private val core = ImAdapter()

    /**
     * Set true by the first initialize and reset by logout.
     */
    private val initialized = AtomicBoolean(false);

    private val loginState = AtomicBoolean(false);

    // IM服务配置
    data class ImConfig(
        val isDebug: Boolean = false, // 是否是debug

        val codeTag: String? = null,

        val apiKey: String? = null,

        val xlogKey: String? = null
    )

    /**
     * 获取IM版本。
     */
    fun getImVersion(): String {
        return core.getImVersion()
    }



    /**
     * 初始化imsdk
     */
    fun initialize(context: Context, config: ImConfig) {
        // compareAndSet lets only one caller through, even when calls race. Later calls log a
        // warning and return, and their config is ignored.
        if (!initialized.compareAndSet(false, true)) {
            ImLogger.logger.warn(TAG, "initialize :: already initialized")
            return
        }

        core.init(context, config)
    }
    /**
     * im是否已经登录
     */
    fun isLogined(
        connected: Boolean
    ): Boolean {
        return core.isLogined(connected)
    }
    /**
     * 登录
     */
    fun login(uid: String?, sess: String?, isAnchor: Boolean, isFirst: Boolean, jsonConfig: String?, loginName: String?, callback: Callback<ImLoginBean>?) {

        // User config is handed over before login starts, so the adapter has it when the login
        // call runs.
        core.setUserConfig(jsonConfig, loginName)
        core.login(uid, sess, isAnchor, isFirst, callback)
        // Each login installs a fresh TokenRefreshCallback after the login request is issued.
        core.setConnectCallback(TokenRefreshCallback())
    }

    fun logout() {
        core.logout()
        // Clearing the flag lets the next initialize call reach core.init again.
        initialized.set(false)
        loginState.set(false)
    }
    /**
     * 获取IM配置相关信息
     */
    fun fetchConfig(cb: () -> Unit) {
        // The fetched config goes through saveTokenConfig, which stores it and then calls cb.
        core.fetchTokenConfig { config -> saveTokenConfig(cb, config) }
    }
    /**
     * 加入房间
     */
    fun joinRoom(roomId: String, zyConfig: String, callback: Callback<Any>?) {
        core.joinChatRoom(roomId, zyConfig, callback)
    }

    fun leaveRoom(roomId: String) {
        core.quitChatRoom(roomId)
    }

    /**
     * IM是否已经初始化
     */
    fun isInitialized(): Boolean {
        return initialized.get()
    }

    fun getState(): ImStatus? {
        return core.getStatus()
    }

    fun getTime(): Long {
        return core.getServerTime()
    }

    fun <T> addChatRoomListener(clazz: Class<T>, listener: MessageListener<T>) {
        core.addChatRoomListener(clazz, listener)
    }


    fun <T> addMessageListener(clazz: Class<T>, listener: MessageListener<T>) {
        core.addMessageListener(clazz, listener)
    }

    /**
     * Adds a status listener through the same adapter call as addStatusListener, so repeated calls
     * add more listeners.
     */
    fun setConnectListener(listener: ImStatusListener<ImStatus?>) {
        core.addStatusListener(listener)
    }


    /**
     * The listener is wrapped so the adapter sees an EventReporter.
     */
    fun setCallback(callBack: ImEventListener) {
        core.setEventCallback(EventForwarder(callBack))
    }

    fun setDns(dns: Dns) {
        core.setDns(dns)
    }

    fun <T> removeChatRoomListener(messageListener: MessageListener<T>) {
        core.removeChatRoomListener(messageListener)
    }

    fun <T> removeMessageListener(messageListener: MessageListener<T>) {
        core.removeMessageListener(messageListener)
    }

    fun addStatusListener(statusListener: ImStatusListener<ImStatus?>) {
        core.addStatusListener(statusListener)
    }

    interface ImEventListener {
        /**
         * The default empty body lets implementers skip events they do not need.
         */
        fun onEvent(event: String, params: MutableMap<String, String>) {}
    }

    class EventForwarder(val listener: ImEventListener) :
        EventReporter {
        override fun onEvent(event: String, params: MutableMap<String, String>) {
            // The EventReporter default handling runs first, then the app listener gets the same
            // event and params map.
            super.onEvent(event, params)
            listener.onEvent(event, params)
        }
    }

    class TokenRefreshCallback : ConnectListener {
        override fun onTokenExpired(type: Int) {
           // On expiry a fresh token config is fetched before the token is passed back with the
           // same type.
           core.fetchTokenConfig{config ->refreshToken(type, config)}
        }

        companion object {
            /**
             * Updates the config and token cache keys but leaves zy_im_open unchanged. A null
             * config stores nulls and passes null token and config to updateToken along with the
             * original type.
             */
            private fun refreshToken(type: Int, config: ZyIMTokenConfig?) {
                StorageInitializer.cache.putString("zy_im_config", config?.zy_im_config)
                StorageInitializer.cache.putString("zy_im_token", config?.zy_token)
                core.updateToken(config?.zy_token, config?.zy_im_config, type)
            }
        }
    }
}
