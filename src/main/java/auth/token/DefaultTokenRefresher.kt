/*
 * Refreshes the session token by posting the cached user id and code as JSON to the configured
 * base URL joined with its path, then parsing the reply as a ResponseWrapper of AuthorizationBean.
 * On success it takes the token from the wrapper or from its data, copies several data fields into
 * the shared cache, and returns the HTTP code with that token. Every failure path returns an empty
 * token: code 0 when the cached credentials are missing, the HTTP code on an unsuccessful reply,
 * and 404 after an IOException or IllegalStateException.
 */
package auth.token

import text.StringUtils
import logging.LoggerFactory
import network.ServerConfig
import text.TextUtils
import app.util.JsonUtils
import app.storage.StorageInitializer
import com.google.gson.reflect.TypeToken
import com.base.network.legacy.auth.bean.AuthorizationBean
import com.base.network.legacy.bean.ResponseWrapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 刷新token
 */
internal class DefaultTokenRefresher : TokenRefresher {

    @JvmField
    val tag: String = DefaultTokenRefresher::class.java.simpleName

    override fun refreshToken(uid: String, client: OkHttpClient): Pair<Int, String?> {
        val id = StorageInitializer.cache.getString("pre_local_user_id")
        val code = StorageInitializer.cache.getString("pre_local_user_token")
        // Both the cached id and code must be non-empty before any request is made.
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(code)) {
            LoggerFactory.get().error(tag, "refreshToken :: unable to refresh token, user info is null")
            return Pair(0, "")
        }
        try {
            // The JSON is a string template holding the cached code and id. The URL below drops a
            // trailing '/' from the base and a leading '/' from the path, then joins them with one
            // '/', so "host/" and "/refresh" become "host/refresh".
            val requestBody = TextUtils.compact("""  
                    {
                        "code": "$code",
                        "id": "$id"
                    } """).toRequestBody("application/json".toMediaTypeOrNull())
            //配置请求信息
            val request = Request.Builder()
                    .method("POST", requestBody)
                    .url(StringUtils.trimEndChar(ServerConfig.get().urls().baseUrl(), '/') + "/" + StringUtils.trimStartChar(ServerConfig.get().urls().path(), '/'))
                    .build()
            // execute() runs synchronously and blocks the calling thread; network failures surface
            // as the IOException caught below.
            val response = client.newCall(request).execute()
            if (response.isSuccessful && response.body != null) {
                val wrapperType = object : TypeToken<ResponseWrapper<AuthorizationBean?>?>() {}.type
                // The body can be read only once, so it is kept in a local before parsing.
                val body = response.body?.string()
                val c = response.code
                LoggerFactory.get().info(tag, "refreshToken :: code = $c")
                val result: ResponseWrapper<AuthorizationBean?>? = JsonUtils.fromJson(body, wrapperType)
                // The top-level token comes first, data.token is the fallback, and "" is the last
                // resort, so a successful reply can still return an empty token.
                var tokenString = result?.token
                if (tokenString == null) {
                    tokenString = result?.data?.token
                }
                if (tokenString == null) {
                    tokenString = ""
                }
                LoggerFactory.get().info(tag, "refreshToken :: success")
                // When result or data is null, these writes store null for the string keys and
                // false for the two boolean keys.
                StorageInitializer.cache.putString("pre_local_user_tab_list", JsonUtils.toJson(result?.data?.show_tab_list))
                StorageInitializer.cache.putString("pre_local_user_landing_page", result?.data?.landing_page)
                StorageInitializer.cache.putString("pre_local_user_s_a", result?.data?.s_a)
                StorageInitializer.cache.putString("recommended_tag", result?.data?.recommended_tag)
                StorageInitializer.cache.putString("pre_local_user_ab", JsonUtils.toJson(result?.data?.ab))
                StorageInitializer.cache.putString("zy_im_config", result?.data?.zy_im_config)
                StorageInitializer.cache.putString("zy_im_token", result?.data?.zy_token)
                StorageInitializer.cache.putBoolean("zy_im_open", result?.data?.zy_im_open ?: false)
                StorageInitializer.cache.putBoolean("show_girls_entry", result?.data?.show_girls_entry ?: false)
                return Pair(c, tokenString)
            }

            LoggerFactory.get().error(tag, "refreshToken :: failed, code = ${response.code}, response = " + response.body?.string())
            return Pair(response.code, "")
        } catch (ex: IOException) {
            LoggerFactory.get().error(tag, "refreshToken :: IOException ex " + ex.message)
        } catch (ex: IllegalStateException) {
            LoggerFactory.get().error(tag, "refreshToken ::  IllegalStateException ex " + ex.message)
        }
        // Reached only after one of the two caught exceptions; any other exception propagates to
        // the caller.
        return Pair(404, "")
    }
}
