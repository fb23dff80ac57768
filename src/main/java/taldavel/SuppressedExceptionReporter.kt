/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * above, and otherwise defers to the base reporter.
 */
package taldavel

import taldavel.base.PlatformReporterBase

internal open class SuppressedExceptionReporter : PlatformReporterBase() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isSdkAtLeast(value: Int): Boolean {
        // An unknown level counts as new enough, so off Android addSuppressed is used.
        return (SdkVersion.sdkInt ?: return true) >= value
    }

    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
