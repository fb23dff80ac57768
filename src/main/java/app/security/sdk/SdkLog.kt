package app.security.sdk

import logging.LoggerFactory

/**
 * Shared logger entry so SDK classes log through one logger reference.
 */
object SdkLog {
    val logger = LoggerFactory.getLogger()
}
