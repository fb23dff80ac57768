package app.paychannel

/**
 * The pay channels a PayProvider can create a service for; key is the channel's string form.
 */
enum class PayChannel(val key: String) {
    GOOGLEBILLING("google_billing"),
}
