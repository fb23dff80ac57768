package sdk

/**
 * Settings of the device-fingerprint service: app key, retries, token limits, and SDK options.
 */
data class SdkConfig(
    var key: String = "",
    var maxRetry: Int = 2,
    var maxTokenLength: Int = 200,
    var retryInterval: Long = 3000,
    var tokenDelay: Long = 0,
    var reportEnabled: Boolean = true,
    var options: MutableMap<String, String> = mutableMapOf()
)
