/*
 * Connects a game page in an AgentWeb WebView to a GameCallback without needing a Fragment. Page
 * JavaScript calls the @JavascriptInterface methods. Replies go out through quickCallJs to page
 * functions, named either by the request or in the code. The setters must fill gameId, gameMode,
 * host, roomId and sceneId before the page asks for config. getConfig starts the load timer,
 * gameLoaded stops it and reports load time, and destroy reports play time measured from the load
 * end. Fold, recharge and close requests go to the callback or the event bus.
 */
package app.webbridge

import android.webkit.JavascriptInterface
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.JsonUtils
import app.util.LanguageUtils
import app.webview.WebLogs
import app.webview.WebRouter
import com.core.common.bean.commom.GameRechargeBean
import com.core.common.bean.member.response.GameListBean
import eventbus.EventBusHelper
import com.core.common.event.game.EventGameRecharge
import user.UserManager
import com.core.common.utils.CommonUtils
import com.quararo.webview.bean.GameJsInfo
import com.just.agentweb.AgentWeb
import org.json.JSONObject

open class GameJsBridge(
    private val callback: GameCallback?,
    private val agentWeb: AgentWeb?
) {

    companion object {
        val TAG: String = GameJsBridge::class.java.simpleName
    }

    private var gameId: String? = null
    private var gameMode: String? = null
    /**
     * Only true makes the page role 2; false or null both give role 0.
     */
    private var host: Boolean? = false
    private var roomId: String? = null
    private var sceneId: String? = null
    private var startTime: Long = 0
    private var endTime: Long = 0

    fun setGameId(gameId: String?) {
        this.gameId = gameId
    }

    fun setGameMode(gameMode: String?) {
        this.gameMode = gameMode
    }

    fun setHost(host: Boolean?) {
        this.host = host
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    fun setSceneId(sceneId: String?) {
        this.sceneId = sceneId
    }

    /**
     * Answers asynchronously rather than by return value. The params JSON names the page function
     * in jsCallback, which receives the config. A null or unparsable params still builds the
     * config, but it passes a null function name.
     */
    @JavascriptInterface
    fun getConfig(params: String?) {
        WebLogs.getLogger().info(TAG, "getConfig :: params = $params")
        val data = JsonUtils.fromJson(params, GameJsInfo::class.java)
        val jsonStr = StorageInitializer.getNotClearCache().getString("game_res_json", "")
        val bean = JsonUtils.fromJson(jsonStr, GameListBean::class.java)
        // Looks up the current gameId in the cached game list to find its provider, which decides
        // the appId below.
        val gameProvider = bean?.item?.find { it.game_id == gameId }?.game_provider
        val properties = JSONObject().apply {
            // A RESLM-provider game gets reslm_app_id; any other game gets app_id.
            put("appId", if (gameProvider == GameListBean.GameProvider.RESLM.provider) bean?.reslm_app_id else bean?.app_id)
            put("appChannel", bean?.app_channel)
            put("userId", UserManager.getInstance().userInfo.id)
            put("code", bean?.code)
            put("roomId", roomId ?: "0")
            put("gameMode", gameMode ?: "2")
            put("language", CommonUtils.getLanguageTypeA(LanguageUtils.getLocale()))
            // Nested object holding the scene settings and the coin icon. A null coin_url leaves
            // currencyIcon out, because JSONObject.put drops null values.
            put("gameConfig", JSONObject().apply {
                put("sceneMode", 1)
                put("currencyIcon", bean?.coin_url)
            })
            put("role", if (host == true) 2 else 0)
        }
        WebLogs.getLogger().info(TAG, "getConfig :: properties = $properties")
        agentWeb?.jsAccessEntrace?.quickCallJs(data?.jsCallback, properties.toString())
        // The timer starts after the config is sent, so page-side processing of the reply counts
        // toward load time.
        startTime = System.currentTimeMillis()
        // Called directly on the bridge thread, unlike hideLoading, which is posted to the main
        // thread.
        callback?.startLoadGame()
        WebRouter.reportGameLoad(sceneId, startTime)
    }

    @JavascriptInterface
    fun gameLoaded(text: String?) {
        WebLogs.getLogger().info(TAG, "gameLoaded :: text = $text")
        // Sends "{}" to the page's walletUpdate function, unless a subclass overrides
        // walletUpdate.
        walletUpdate("walletUpdate")
        endTime = System.currentTimeMillis()
        WebRouter.reportGameLoad(sceneId, startTime, endTime)
        // Load time in milliseconds: startTime 5_000 and endTime 8_200 gives 3200. If getConfig
        // never ran, startTime is still 0.
        WebRouter.reportGameLoadTime(true, endTime - startTime)
        callback?.stopLoadGame()
        MainThread.runDelayedOnMain {
            callback?.hideLoading()
        }
    }

    @JavascriptInterface
    fun foldGame(text: String?) {
        WebLogs.getLogger().info(TAG, "foldGame :: text = $text")
        // Posted to the main thread, because the host's fold handling is expected to touch the UI.
        MainThread.runDelayedOnMain {
            callback?.foldGame()
        }
    }

    @JavascriptInterface
    fun gameRecharge(text: String?) {
        WebLogs.getLogger().info(TAG, "gameRecharge :: text = $text")
        val bean = JsonUtils.fromJson(text, GameRechargeBean::class.java)
        // A missing type field or unparsable text falls back to 0, the same type
        // FragmentGameJsBridge.insufficient always sends.
        val type = bean?.type ?: 0
        EventBusHelper.post(EventGameRecharge(type))
    }

    @JavascriptInterface
    open fun walletUpdate(funName: String?) {
        WebLogs.getLogger().info(TAG, "walletUpdate :: funName = $funName")
        // The page function receives an empty object.
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, JSONObject().toString())
    }

    @JavascriptInterface
    open fun serverCodeUpdate(funName: String?) {
        WebLogs.getLogger().info(TAG, "serverCodeUpdate :: funName = $funName")
        val jsonStr = StorageInitializer.getNotClearCache().getString("game_res_json", "")
        val data = JsonUtils.fromJson(jsonStr, GameListBean::class.java)
        val properties = JSONObject().apply {
            // Both keys come from the cached game list and the current user. A null code drops
            // that key.
            put("code", data?.code)
            put("userId", UserManager.getInstance().userInfo.id)
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    open fun gameActionUpdate(funName: String?, type: Int?) {
        WebLogs.getLogger().info(TAG, "gameActionUpdate :: funName = $funName :: type = $type")
        val properties = JSONObject().apply {
            // Echoes type back as {"type":type}. A null type leaves the object empty.
            put("type", type)
        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    fun sendGameAction(text: String?) {
        val data = JsonUtils.fromJson(text, GameJsInfo::class.java)
        // Only type 2 hides loading, and it is posted to the main thread. Other types and bad
        // input do nothing.
        if (data?.type ==  2) {
            MainThread.runDelayedOnMain {
                callback?.msHideLoading()
            }
        }
    }

    @JavascriptInterface
    open fun openFoldGame(funName: String?) {
        WebLogs.getLogger().info(TAG, "openFoldGame :: funName = $funName")
        val properties = JSONObject().apply {

        }
        // Only triggers the page function, with "{}" as its argument.
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    open fun callJS(funName: String?) {
        WebLogs.getLogger().info(TAG, "callJS :: funName = $funName")
        val properties = JSONObject().apply {

        }
        agentWeb?.jsAccessEntrace?.quickCallJs(funName, properties.toString())
    }

    @JavascriptInterface
    fun destroy(text: String?) {
        WebLogs.getLogger().info(TAG, "destroy :: json = $text")
        // Always reports a duration, 0 if gameLoaded never ran. Otherwise it reports whole seconds
        // since loading, truncated: endTime 2_000 and now 63_999 gives 61.
        WebRouter.reportGameDuration(if (endTime > 0) ((System.currentTimeMillis() - endTime) / 1000).toInt() else 0)
        MainThread.runDelayedOnMain {
            callback?.close()
        }
    }

}
