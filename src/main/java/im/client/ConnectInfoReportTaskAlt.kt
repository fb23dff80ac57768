/*
 * Logs the client out, then reports result 0 to any state callback.
 */
package im.client

class ConnectInfoReportTaskAlt(private val client: MlIMClient) {
    suspend operator fun invoke() {
        client.performLogout(true)
        client.stateCallback?.onResult(0)
    }
}
