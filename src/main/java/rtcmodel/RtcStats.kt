package rtcmodel

/**
 * Channel statistics: video send/receive bitrates (kbps) and packet loss rates (%).
 */
data class RtcStats(
    val txRate: Int,
    val rxRate: Int,
    val rxPacLossRate: Int,
    val txPacLossRate: Int
)
