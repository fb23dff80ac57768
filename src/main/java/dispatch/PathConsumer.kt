/*
 * Decides whether a route belongs to this consumer by checking three things in order: the schema,
 * a non-blank path, and then the pattern, which must either equal the path exactly or match the
 * whole path as a regex. Every mismatch is logged at debug level with the reason and returns
 * false. Subclasses still supply consume and may override getPriority from RouteConsumer.
 */
package dispatch

import logging.LoggerFactory
import java.util.regex.PatternSyntaxException
import app.route.BaseRouteHolder

/**
 * 基于路由匹配的消费者，[schema]表示当前由该消费者处理的业务类型，[pattern]则是路由路径的
 * 匹配表达式
 *
 * @param schema 业务名称
 * @param pattern 路由路径的匹配表达式
 */
abstract class PathConsumer(
    val schema: String?,
    val pattern: String?
) : RouteConsumer() {

    private val TAG = PathConsumer::class.java.simpleName

    /**
     * The schema passes when both sides are null or blank, or when they are equal: schema null
     * with route schema "" passes, and "a" against "a" passes. A null route fails straight away.
     */
    override fun match(call: BaseRouteHolder<*>): Boolean {
        val route = call.route
        // 处理schema：两边都为空，或两者相等时才继续匹配
        if (route == null || !((schema.isNullOrBlank() && route.schema.isNullOrBlank()) || schema == route.schema)) {
            LoggerFactory.getLogger().debug(TAG, "match :: consumer = $this, path = ${route?.path} : schema not match, required $schema, found ${route?.schema}")
            return false
        }

        // 处理目标
        val path = route.path
        // A blank path is rejected before the pattern is tried, so even a pattern such as ".*"
        // never matches an empty path.
        if (path.isNullOrBlank()) {
            LoggerFactory.getLogger().debug(TAG, "match :: consumer = $this, path = $path : target path is empty, skipped")
            return false
        }
        // An exact string match is accepted without building a Regex, so a literal pattern like
        // "a.b" succeeds against "a.b" without regex work.
        if (pattern == path) {
            LoggerFactory.getLogger().debug(TAG, "match :: consumer = $this, path = $path : pattern equals target")
            return true
        }

        // The Regex is compiled again on every call, and matches needs the whole path: "user/.*"
        // matches "user/1" but not "x/user/1". An invalid pattern gives false instead of throwing.
        val result = if (pattern != null) {
            try {
                Regex(pattern).matches(path)
            } catch (e: PatternSyntaxException) {
                false
            }
        } else false
        LoggerFactory.getLogger().debug(TAG, "match :: consumer = $this, path = $path : using regex match, result = $result")

        return result
    }

    /**
     * Used in every debug message in match to identify the consumer.
     */
    override fun toString(): String = "${javaClass.simpleName}(schema=$schema, pattern=$pattern)"

}
