package app.face

/**
 * A processor that retouches faces in camera frames; init before the first frame, destroy after
 * the last.
 */
interface FaceProcessor {
    fun init()

    fun destroy()
}
