package styles

import app.log2.Logger
import logging.LoggerFactory

/**
 * The gift panel's logger (module "gift").
 */
val sLogger: Logger = LoggerFactory.create("gift")
