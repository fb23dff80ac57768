package app.security.sdk

import logging.KitLog

/**
 * Shared logger entry so SDK classes log through one KitLog reference.
 */
object SdkLog {
    val logger = KitLog
}
