package push.manager

import baselog.Logger
import logging.LoggerFactory

/**
 * One module-wide logger under the "base:push" tag, shared by PushManager.
 */
internal val logger: Logger = LoggerFactory.create("base:push")
