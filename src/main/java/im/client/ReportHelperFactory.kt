/*
 * Builds a new message repository on every call, and nothing is cached.
 */
package im.client

import app.im.api.MsgRepository

object ReportHelperFactory : () -> MsgRepository {
    override operator fun invoke(): MsgRepository {
        return MsgRepository()
    }
}
