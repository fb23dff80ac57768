package app.compat

import Ze.c_2
import android.os.Build

open class SdkAwareFactory : Qe.a_2() {
    override fun b(): c_2 =
        if (isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            af.a_2()
        } else {
            super.b()
        }

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(apiLevel: Int): Boolean =
        SdkVersion.sdkInt?.let { sdk -> sdk >= apiLevel } ?: true

    /**
     * Read once, when first accessed; if the reflective lookup fails or the value is not positive,
     * the level is null.
     */
    private object SdkVersion {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
