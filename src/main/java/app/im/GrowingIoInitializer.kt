/*
 * Wraps the GrowingIO autotracker: it starts it with a fixed collection host and project settings,
 * and sets or clears the login user and the user attributes. Every method catches any Exception
 * and only logs a failure, so callers never see a throw. The user methods call
 * GrowingAutotracker.get(), which relies on initialize having started the tracker first.
 */
package app.im

import android.content.Context
import app.log2.LogFacade
import com.growingio.android.sdk.autotrack.AutotrackConfiguration
import com.growingio.android.sdk.autotrack.GrowingAutotracker
import Ub.TestFlags

object GrowingIoInitializer {

    /**
     * 获取服务器地址
     */
    fun getServerHost(): String {
        return "https://napi.growingio.com"
    }

    /**
     * 初始化 GrowingIO SDK
     * @param context Application Context
     */
    fun initialize(context: Context) {
        try {
            val serverHost = getServerHost()
            LogFacade.info("GrowingIOInitializer", "初始化 GrowingIO SDK, serverHost=$serverHost")

            GrowingAutotracker.startWithConfiguration(
                context,
                AutotrackConfiguration(
                    "YOUR_GROWINGIO_PROJECT_ID",
                    "growing.YOUR_URL_SCHEME_ID"
                )
                    .setDataCollectionServerHost(serverHost)
                    .setDataSourceId(if(TestFlags.useAltDataSource) "YOUR_DATA_SOURCE_ID_1" else "YOUR_DATA_SOURCE_ID_2")
                    .setDebugEnabled(false)
                    .setAndroidIdEnabled(true)
                    .setRequireAppProcessesEnabled(true)
                    .setDataCollectionEnabled(true)
                    .setAutotrack(false) // 设置SDK在全埋点时不监控任何事件（可再设置监控事件）
            )

            LogFacade.info("GrowingIOInitializer", "GrowingIO SDK 初始化成功")
        } catch (e: Exception) {
            // The exception is swallowed and its message is not logged, so a failed start leaves
            // only this line.
            LogFacade.error("GrowingIOInitializer", "GrowingIO SDK 初始化失败")
        }
    }

    /**
     * 设置登录用户ID
     * @param userId 用户唯一标识
     */
    fun setLoginUserId(userId: String) {
        try {
            GrowingAutotracker.get().setLoginUserId(userId)
            LogFacade.info("GrowingIOInitializer", "设置登录用户ID: $userId")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOInitializer", "设置登录用户ID失败")
        }
    }

    /**
     * 清除登录用户ID
     */
    fun clearLoginUser() {
        try {
            GrowingAutotracker.get().cleanLoginUserId()
            LogFacade.info("GrowingIOInitializer", "清除登录用户ID")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOInitializer", "清除登录用户ID失败")
        }
    }

    /**
     * 设置用户属性
     * @param userAttributes 用户属性
     */
    fun setUserAttributes(userAttributes: Map<String, Any>) {
        try {
            // 转换为 GrowingIO SDK 需要的格式
            val stringMap = mutableMapOf<String, String>()
            // Each value is turned into a string with toString, for example 3 becomes "3" and true
            // becomes "true", because the SDK takes a string-to-string map.
            userAttributes.forEach { (key, value) ->
                stringMap[key] = value.toString()
            }
            GrowingAutotracker.get().setLoginUserAttributes(stringMap)
            LogFacade.info("GrowingIOInitializer", "设置用户属性: $stringMap")
        } catch (e: Exception) {
            LogFacade.error("GrowingIOInitializer", "设置用户属性失败")
        }
    }
}
