/*
 * Rewrites the URL of requests that carry a "name" header, using the target path and replacement
 * path configured for that name. replaceUrl returns the new URL string, or an empty string to mean
 * no rewrite, in which case intercept sends the original request. Besides plain substring
 * replacement, three placements of an ":id" placeholder are handled by cutting the paths around
 * it. Rules are read from AppConfig on each call, and the header is left on the request.
 */
package app.network.interceptor

import android.os.SystemClock
import app.config.AppConfig
import logging.LoggerHolder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// 按配置替换请求地址
class UrlReplacementInterceptor : Interceptor {
    private val tag = UrlReplacementInterceptor::class.java.simpleName

    /**
     * Returns empty when there are no rules, no target for the name, an empty replacement, a
     * target already starting with its replacement, or a pattern no branch handles.
     */
    private fun replaceUrl(url: String, name: String): String {
        var retVal = ""
        val replaceRules = getReplaceRules()
        if (!replaceRules.isNullOrEmpty()) {
            if (getReplaceTargets().containsKey(name)) {
                val rawUrlPath = getReplaceTargets()[name]
                val replaceString = getReplaceRules()[name] ?: ""
                if (rawUrlPath!!.startsWith(replaceString) || replaceString.isEmpty()) {
                } else {
                    when {
                        // case 1: 带有变量路径替换，包括路径中间包含变量和路径后变量
                        rawUrlPath!!.contains(":id") and replaceString.contains(":id") -> {
                            // Prefix before the first ":id", e.g. "/v1/u/" for "/v1/u/:id/info";
                            // the URL must contain it to be rewritten.
                            val basePath = rawUrlPath!!.split(":id")[0]
                            if (url.contains(basePath).not()) {
                                return retVal
                            }
                            when {
                                // 替换尾部
                                rawUrlPath!!.endsWith(":id") and replaceString.endsWith(":id") -> {
                                    retVal =
                                        url.replace(
                                            basePath!!,
                                            replaceString!!.split(":id")[0]
                                        )
                                    return retVal

                                }
                                // 替换中间字符串
                                rawUrlPath!!.endsWith(":id").not() and replaceString.endsWith(":id").not() -> {
                                    val basePathNew = replaceString.split(":id")[0]
                                    val trailPath = rawUrlPath.split(":id")[1]!!
                                    val reqUrlSplit = url.split(basePath)!!
                                    if (reqUrlSplit.size < 2) {
                                        return retVal
                                    }
                                    retVal = reqUrlSplit[0]!!
                                    retVal += basePathNew
                                    // 替换尾路径
                                    val reqUrlPath = reqUrlSplit!![1].replace(
                                        trailPath!!,
                                        replaceString.split(":id")[1]!!
                                    )
                                    retVal += reqUrlPath
                                    return retVal
                                }
                                // 中间路径向尾路径替换
                                rawUrlPath!!.endsWith(":id.json") and replaceString.endsWith(":id") -> {
                                    val trailPath = rawUrlPath!!.split(":id")[1]!!
                                    val reqUrlSplit = url.split(basePath)
                                    if (reqUrlSplit.size < 2) {
                                        return retVal
                                    }
                                    if (trailPath == ".json") {
                                        retVal = reqUrlSplit[0]
                                        retVal += replaceString.split(":id")[0]
                                        // Removes every ".json" in the rest of the URL, not only
                                        // the last one.
                                        val reqUrlPath = reqUrlSplit[1].replace(trailPath, "")
                                        retVal += reqUrlPath
                                        return retVal
                                    } else {
                                        // 非法路径
                                        return retVal
                                    }
                                }
                                // 其他配置规则，暂不支持
                                else -> return retVal
                            }
                        }
                        // case 2: 常规不带变量路径替换
                        rawUrlPath!!.contains(":id").not() and replaceString.contains(":id").not() -> {
                            // 直接路径替换
                            retVal =
                                url.replace(rawUrlPath!!, replaceString)
                            // No placeholder on either side, so every occurrence of the raw path
                            // anywhere in the URL string is replaced.
                            return retVal
                        }
                    }
                }
            }
        }
        // Also reached when only one of the two paths has ":id", since no branch of the outer when
        // matches.
        return retVal
    }

    private fun getReplaceRules() =
        AppConfig.get().networkConfig().urlReplacement().getReplaceRules()

    private fun getReplaceTargets() =
        AppConfig.get().networkConfig().urlReplacement().getReplaceTargets()

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder
        val startTime = SystemClock.elapsedRealtime()
        val request: Request = chain.request()
        val name = request.header("name")
        if (name != null) {
            val url: String = request.url().toString()
            val newUrl = replaceUrl(url, name)
            if (newUrl.isNotEmpty()) {
                builder = request.newBuilder()
                // The rewritten string must still parse as an HTTP URL; OkHttp's
                // Request.Builder.url(String) throws IllegalArgumentException otherwise.
                builder.url(newUrl)
                if (AppConfig.get().isDebug()) {
                    LoggerHolder.logger()
                        .verbose(tag, "intercept :: replace $url to $newUrl")
                }
                return chain.proceed(builder.build())
            }
            // Reached when a name is present but no rewrite applies; the original request is then
            // sent below.
            if (AppConfig.get().isDebug()) {
                LoggerHolder.logger()
                    .error(tag, "intercept :: unable to find replace url for $url")
            }
        }
        if (AppConfig.get().isDebug()) {
            val diff = SystemClock.elapsedRealtime() - startTime
            LoggerHolder.logger().verbose(
                tag,
                "intercept :: inspect : url = ${request.url().encodedPath()}, uid = ${
                    request.headers("noncestr")
                }, cost = $diff"
            )
        }
        return chain.proceed(request)
    }
}
