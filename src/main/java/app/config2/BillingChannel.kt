/*
 * Billing channels, each carrying the string key stored for it.
 */
package app.config2

enum class BillingChannel(val key: String) {
    GOOGLE_IN_APP("google_in_app"),
}
