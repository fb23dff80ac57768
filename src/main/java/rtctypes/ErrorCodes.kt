package rtctypes

import io.agora.rtc2.Constants

/**
 * Names an engine error code by the ERR_ constant of the engine that has that value.
 */
object ErrorCodes {
    private val names: Map<Int, String> by lazy {
        Constants::class.java.fields
            .filter { it.name.startsWith("ERR_") && it.type == Int::class.javaPrimitiveType }
            .associate { it.getInt(null) to it.name }
    }

    fun toString(code: Int): String = names[code] ?: "UNKNOWN"
}
