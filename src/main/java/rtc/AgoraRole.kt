package rtc

/**
 * A member's role in an RTC channel; value is the engine's client role type (1 broadcaster,
 * 2 audience). A seat speaker broadcasts like the presenter.
 */
enum class AgoraRole(val value: Int) {
    PRESENT(1),
    MIC_SPEAKER(1),
    AUDIENCE(2)
}
