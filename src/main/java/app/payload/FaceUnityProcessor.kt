package app.payload

import app.face.FaceProcessor

/**
 * The face processor backed by the FaceUnity beauty SDK, registered in the service locator once its
 * bundles are loaded.
 */
interface FaceUnityProcessor : FaceProcessor
