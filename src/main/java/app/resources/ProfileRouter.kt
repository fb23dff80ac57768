package app.resources

import app.log2.Logger
import logging.LoggerFactory

/**
 * Profile screens' helper. Holds the logger its callers write through.
 */
object ProfileRouter {
    val logger: Logger = LoggerFactory.create("profile")
}
