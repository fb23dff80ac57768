package com.base.media.processor.beauty

/**
 * The beauty settings of the camera: filter and its level, face shape and the retouch levels.
 */
class BeautyModel {
    var filterName: String = ""
    var filterLevel: Double = 0.0
    var faceShape: Int = 0
    var faceShapeLevel: Double = 0.0
    var colorLevel: Double = 0.0
    var blurLevel: Double = 0.0
    var cheekThinLevel: Double = 0.0
    var foreHeadLevel: Double = 0.0
    var chinLevel: Double = 0.0
    var eyeEnlargingLevel: Double = 0.0
}
