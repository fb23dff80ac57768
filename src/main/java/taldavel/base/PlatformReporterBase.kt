package taldavel.base

/**
 * Base of the platform-specific reporters: where the platform cannot attach a suppressed exception,
 * nothing is attached.
 */
internal open class PlatformReporterBase {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
