/*
 * Logging entry point whose log method discards every argument it receives.
 */
package app.apk

object LogUtil {
    fun log(tag: String, message: String, e: Throwable? = null) {
    }
}
