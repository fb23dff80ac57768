/*
 * Overrides Kotlin's internal platform hook for the default Random. It picks the thread-local
 * implementation on API level UPSIDE_DOWN_CAKE or higher, and the inherited one otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compat

import kotlin.random.Random
import android.os.Build

open class SdkAwareFactory : kotlin.internal.jdk7.JDK7PlatformImplementations() {
    override fun defaultPlatformRandom(): Random =
        if (isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            kotlin.random.jdk8.PlatformThreadLocalRandom()
        } else {
            super.defaultPlatformRandom()
        }

    private fun isSdkAtLeast(apiLevel: Int): Boolean =
        SdkVersion.sdkInt?.let { sdk -> sdk >= apiLevel } ?: true

    private object SdkVersion {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
