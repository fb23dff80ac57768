package app.video

/**
 * Process-wide video call state: the face switch of the current room (mode 2 turns face
 * processing off), face processor and bundle state, the face count last seen and network quality.
 */
object VideoConfig {
    private var mode = 0
    private var faceProcessorEnabled = false
    private var faceBundleReady = false
    private var faceUnityLoaded = false
    private var faceCount = 0
    private var badNetwork = false
    private var poorNetQuality = false

    val isWeakNetMode: Boolean
        get() = badNetwork || poorNetQuality

    fun getMode(): Int = mode

    fun setFaceSwitch(faceSwitch: Int) {
        mode = faceSwitch
    }

    fun isFaceProcessorEnabled(): Boolean = faceProcessorEnabled

    fun setFaceProcessorEnabled(enabled: Boolean) {
        faceProcessorEnabled = enabled
    }

    fun setFaceBundleReady(ready: Boolean) {
        faceBundleReady = ready
    }

    fun setFaceUnityLoaded(loaded: Boolean) {
        faceUnityLoaded = loaded
    }

    fun setFaceCount(count: Int) {
        faceCount = count
    }

    fun setBadNetwork(bad: Boolean) {
        badNetwork = bad
    }

    fun isPoorNetQuality(): Boolean = poorNetQuality

    fun setPoorNetQuality(poor: Boolean) {
        poorNetQuality = poor
    }
}
