package logging

import app.log2.LogFacade

/** The app's log, by level; writes through LogFacade. */
object AppLog {

    fun d(tag: String, msg: String?) = LogFacade.debug(tag, msg)

    fun i(tag: String, msg: String?) = LogFacade.info(tag, msg)
}
