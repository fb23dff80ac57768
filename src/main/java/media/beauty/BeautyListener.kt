/*
 * Callback that receives the beauty model whenever a processor reports a change.
 */
package media.beauty

import com.base.media.processor.beauty.BeautyModel

interface BeautyListener {
    fun onModelChanged(model: BeautyModel)
}
