package app.ext

/**
 * The process-wide SDK manager reached from an SdkEntry.
 */
class SdkManager private constructor() {
    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
