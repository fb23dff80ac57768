/*
 * Contract for holding beauty settings in a BeautyModel. Listeners subscribe to the model, and
 * each setter changes one field of it. In BeautyProcessorImpl, every setter notifies all listeners
 * and may also persist the model.
 */
package media.beauty

import com.base.media.processor.beauty.BeautyModel

interface BeautyProcessor {
    val model: BeautyModel
    /**
     * In BeautyProcessorImpl, adding a listener also delivers the current model to every listener
     * at once.
     */
    fun addListener(listener: BeautyListener)
    fun removeListener(listener: BeautyListener)

    fun setFilterLevel(filterLevel: Double)

    fun setFaceShape(faceShape: Int)

    fun setColorLevel(colorLevel: Double)

    fun setFaceShapeLevel(faceShapeLevel: Double)

    fun setBlurLevel(blurLevel: Double)

    fun setCheekThinLevel(cheekThinLevel: Double)

    fun setFilterName(filterName: String)

    fun setForeHeadLevel(foreHeadLevel: Double)

    fun setChinLevel(chinLevel: Double)

    fun setEyeEnlargingLevel(eyeEnlargingLevel: Double)
}
