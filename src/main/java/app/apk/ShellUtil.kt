/*
 * Logs a command and runs it with execCommand; a null command yields an empty string.
 */
package app.apk

object ShellUtil {
    private const val TAG = "Shu"

    fun exe(command: String?): String {
        LogUtil.log(TAG, "exe :: command = $command")
        return command?.execCommand() ?: ""
    }
}
