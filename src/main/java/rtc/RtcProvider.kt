package rtc

/**
 * The RTC vendors an engine can be created for; value is the name the server sends.
 */
enum class RtcProvider(val value: String) {
    AGORA("agora"),
    ZEGO("zego")
}
