/*
 * Closes a nullable AutoCloseable; with no pending throwable a close failure propagates, otherwise
 * it is attached to that throwable as suppressed.
 */
package app.io

object CloseUtil {
    fun closeWithSuppressed(closeableOrNull: AutoCloseable?, e: Throwable?) {
        if (closeableOrNull == null) {
            return
        }
        if (e == null) {
            closeableOrNull.close()
        } else {
            try {
                closeableOrNull.close()
            } catch (ee: Throwable) {
                e.addSuppressed(ee)
            }
        }
    }
}
