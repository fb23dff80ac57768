/*
 * Connects a game page in an AgentWeb WebView to its hosting Fragment. Page JavaScript calls the
 * @JavascriptInterface methods. These read the cached game list and the current user, then answer
 * either by return value or through quickCallJs. Load and close events go to GameCallback.
 * getConfig starts the load timer, hideSplash stops it, and closeGame measures play time from that
 * stop, so the page is expected to call them in that order.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.JsonUtils
import app.util.LanguageUtils
import app.util.NetworkUtils
import app.webview.WebLogs
import app.webview.WebRouter
import com.core.common.bean.member.response.GameListBean
import eventbus.EventBusHelper
import com.core.common.event.game.EventGameRecharge
import user.UserManager
import com.core.common.utils.CommonUtils
import com.quararo.webview.bean.GameJsInfo
import com.just.agentweb.AgentWeb
import org.json.JSONObject

open class FragmentGameJsBridge(
    private val fragment: Fragment?,
    private val callback: GameCallback?,
    private val agentWeb: AgentWeb?
) : JsBridge(fragment, agentWeb) {

    companion object {
        val TAG: String = FragmentGameJsBridge::class.java.simpleName
    }

    private var gameId: String? = null
    private var gameMode: String? = null
    private var roomId: String? = null
    private var sceneId: String? = null
    /**
     * Stays 0 until getConfig runs; hideSplash subtracts it from endTime.
     */
    private var startTime: Long = 0
    /**
     * Stays 0 until hideSplash runs; closeGame reports a duration only once it is positive.
     */
    private var endTime: Long = 0

    fun setGameId(gameId: String?) {
        this.gameId = gameId
    }

    fun setGameMode(gameMode: String?) {
        this.gameMode = gameMode
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setSceneId(sceneId: String?) {
        this.sceneId = sceneId
    }

    /**
     * Sends JSON such as {"balance":120} to the page's onBalanceUpdate function. A null balance
     * drops the key, because JSONObject.put removes a key when the value is null.
     */
    @JavascriptInterface
    open fun onBalanceUpdate(balance: Int? = 0) {
        WebLogs.getLogger().info(TAG, "onBalanceUpdate :: balance = $balance")
        val properties = JSONObject().apply {
            put("balance", balance)
        }
        agentWeb?.jsAccessEntrace?.quickCallJs("onBalanceUpdate", properties.toString())
    }

    @JavascriptInterface
    fun getConfig(): String {
        // A missing or unparsable cache entry makes data null, so each data?.field put below
        // leaves its key out.
        val jsonStr = StorageInitializer.getNotClearCache().getString("game_res_json", "")
        val data = JsonUtils.fromJson(jsonStr, GameListBean::class.java)
        val properties = JSONObject().apply {
            put("userId", UserManager.getInstance().userInfo.id)
            put("headURL", UserManager.getInstance().userInfo.avatar)
            put("code", data?.code)
            put("currencyIcon", data?.coin_url)
            put("merchantId", data?.yomi_merchant_id)
            put("platform", data?.yomi_platform)
            put("roomId", roomId ?: "0")
            put("gameMode", gameMode ?: "2")
            put("language", CommonUtils.getLanguageTypeB(LanguageUtils.getLocale()))
        }
        WebLogs.getLogger().info(TAG, "getConfig :: properties = $properties")
        // startTime is stamped on every call. The load callback and report fire only while the
        // fragment is alive and added, and they run on the bridge thread, not the main thread.
        startTime = System.currentTimeMillis()
        if (fragment != null && NetworkUtils.isFragmentAlive(fragment) && fragment.isAdded) {
            callback?.startLoadGame()
            WebRouter.reportGameLoad(sceneId, startTime)
        }
        return properties.toString()
    }

    @JavascriptInterface
    fun sendGameAction(action: String?) {
        val data = JsonUtils.fromJson(action, GameJsInfo::class.java)
        // Only type 2 acts. Other types and unparsable input are ignored. UI work is posted
        // through MainThread because bridge calls arrive off the main thread.
        if (data?.type ==  2) {
            MainThread.runDelayedOnMain {
                callback?.msHideLoading()
            }
        }
    }

    /**
     * Sends the default balance of 0 unless a subclass overrides onBalanceUpdate. Reports load
     * time as endTime - startTime in milliseconds, for example 3400 for a start 3.4 s earlier.
     */
    @JavascriptInterface
    fun hideSplash() {
        WebLogs.getLogger().info(TAG, "hideSplash")
        onBalanceUpdate()
        endTime = System.currentTimeMillis()
        WebRouter.reportGameLoad(sceneId, startTime, endTime)
        WebRouter.reportGameLoadTime(true, endTime - startTime)
        callback?.stopLoadGame()
        MainThread.runDelayedOnMain {
            callback?.hideLoading()
        }
    }

    @JavascriptInterface
    fun callJS(funName: String?) {
        WebLogs.getLogger().info(TAG, "callJS :: funName = $funName")
        val properties = JSONObject().apply {

        }
        // The page function named by funName receives an empty object "{}".
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    fun closeGame() {
        WebLogs.getLogger().info(TAG, "closeGame")
        if (endTime > 0) {
            // Reports whole seconds since loading, truncated: endTime 10_000 and now 75_500 gives
            // 65.
            WebRouter.reportGameDuration(((System.currentTimeMillis() - endTime) / 1000).toInt())
        }
        MainThread.runDelayedOnMain {
            callback?.close()
        }
    }

    @JavascriptInterface
    open fun serverCodeUpdate(funName: String?) {
        WebLogs.getLogger().info(TAG, "serverCodeUpdate :: funName = $funName")
        val jsonStr = StorageInitializer.getNotClearCache().getString("game_res_json", "")
        val data = JsonUtils.fromJson(jsonStr, GameListBean::class.java)
        val properties = JSONObject().apply {
            put("code", data?.code)
            put("userId", UserManager.getInstance().userInfo.id)
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    fun insufficient() {
        WebLogs.getLogger().info(TAG, "insufficient")
        // Requests a recharge with the fixed type 0. The page sends no type here.
        EventBusHelper.post(EventGameRecharge(0))
    }

    @JavascriptInterface
    open fun gameActionUpdate(funName: String?, type: Int?) {
        WebLogs.getLogger().info(TAG, "gameActionUpdate :: funName = $funName :: type = $type")
        val properties = JSONObject().apply {
            put("type", type)
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

}
