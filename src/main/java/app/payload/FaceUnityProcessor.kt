package app.payload

import app.face.FaceProcessor
import media.beauty.BeautyProcessor

/**
 * The face processor backed by the FaceUnity beauty SDK, registered in the service locator once its
 * bundles are loaded.
 */
interface FaceUnityProcessor : FaceProcessor {
    /** The beauty settings (filter, levels) this processor applies to each frame. */
    fun getBeautyProcessor(): BeautyProcessor
}
