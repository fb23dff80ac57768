package app.immersive

/**
 * The system bar settings a host applies to its window; copy() gives each fragment its own.
 */
data class SystemBarState(
    var systemUiVisibility: Int = 0,
    var navbarColor: Int = 0,
    var translucentNavbar: Boolean = false,
    var statusColor: Int = 0,
    var translucentStatus: Boolean = false,
    var immersive: Boolean = false,
    var layoutNoLimit: Boolean = false,
    var lightNavbar: Boolean = false,
    var lightStatus: Boolean = false,
)
