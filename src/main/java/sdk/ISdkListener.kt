package sdk

/**
 * Results of a device-fingerprint service: of its start, and of each token fetch.
 */
interface ISdkListener {
    fun onInitResult(
        success: Boolean,
        code: Int,
        sdkCode: Int,
        message: String,
        count: Int,
        cost: Int,
        delay: Int,
        source: String
    )

    fun onTokenResult(success: Boolean, code: Int, message: String, token: String, cost: Int, source: String)
}
