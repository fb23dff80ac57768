package sessions

import kotlin.time.Duration

/**
 * Sessions settings from one source; null where the source does not set a value.
 */
interface SessionConfig {
    val sessionsEnabled: Boolean?
    val samplingRate: Double?
    val restartTimeout: Duration?
}
