/*
 * Mutable settings for a beauty processor: resource strings keyed by AI processor type, an
 * optional default model, asset and license names, two bundle hashes and a save flag.
 */
package app.beauty.config

import app.ai.AiProcessorType
import com.base.media.processor.beauty.BeautyModel

data class ProcessorConfig(
    var extraResources: Map<AiProcessorType, String> = emptyMap(),
    var defaultBeautyModel: BeautyModel? = null,
    var assetPath: String = "",
    var licenseName: String = "",
    var ai_face_bundle_md5: String? = "",
    var ai_human_bundle_md5:String? = "",
    var saveBeautyParams:Boolean=false
)
