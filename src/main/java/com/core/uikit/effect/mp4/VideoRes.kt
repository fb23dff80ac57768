/*
 * Describes one effect video: a local path, asset name or URL, plus looping, cache key and
 * autoplay options.
 */
package com.core.uikit.effect.mp4

data class VideoRes(
    var path: String? = null,
    var assetsName: String? = null,
    var url: String? = null,
    var loop: Boolean = false,
    var cacheKey: String? = null,
    var autoPlay:Boolean = true,
) {
    override fun toString(): String {
        return "VideoRes(path=$path, assetsName=$assetsName, url=$url, loop=$loop)"
    }
}
