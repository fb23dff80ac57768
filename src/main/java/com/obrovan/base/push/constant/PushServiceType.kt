package com.obrovan.base.push.constant

/**
 * The push vendors; v2 is the Platform value the server takes on /base/push/register.
 */
enum class PushServiceType(val v2: Int) {
    FCM(1);

    companion object {
        /** The type whose pushes are always delivered to observers. */
        @JvmField
        val defaultType = FCM
    }
}
