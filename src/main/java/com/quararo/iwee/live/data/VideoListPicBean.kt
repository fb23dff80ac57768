package com.quararo.iwee.live.data

import com.core.common.bean.BaseBean

/**
 * A picture or video of an anchor's album on a list card: its url and the preview image of a
 * video.
 */
class VideoListPicBean : BaseBean() {
    var path: String? = null
    var preview: String? = null
}
