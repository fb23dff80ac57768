/*
 * Static entry points that hand each level call unchanged to one shared LogImpl with no module
 * name, so its messages carry no prefix.
 */
package app.log2

object LogFacade {
    private val logger = LogImpl()

    @JvmStatic
    fun verbose(tag: String, msg: String?) {
        logger.verbose(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        logger.debug(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        logger.info(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        logger.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        logger.error(tag, msg)
    }

    @JvmStatic
    fun exception(tag: String, throwable: Throwable?, msg: String?) {
        logger.exception(tag, throwable, msg)
    }

    @JvmStatic
    fun wtf(tag: String, msg: String?) {
        logger.wtf(tag, msg)
    }
    @JvmStatic
    fun errorWithPersist(tag: String, msg: String?, persist: Boolean) {
        logger.errorWithPersist(tag, msg, persist)
    }
    @JvmStatic
    fun createLogger(moduleName: String?): Logger {
        // Returns a new instance on each call; its moduleName sets the message prefix and, in
        // config mode 2, whether it logs at all.
        return LogImpl().apply { this.moduleName = moduleName }
    }
}
