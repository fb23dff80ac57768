/*
 * Describes a video by its remote, stream, local and preview locations, plus a status and a play
 * context, and each context is named by a string.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import text.StringUtils

data class Video(val id: Int = -1, // 视频的id
                 var url: String = "",//视频下载播放地址
                 val path: String = "",//本地路径
                 var localPath: String = "",//本地缓存文件路径
                 var preview: String = "",//视频的缩略图
                 var m3u8_url: String = "",
                 var status: Int = -10,
                 var playType: PlayType? = null,
                 var is_download: Boolean? = null
) : BaseBean() {

    enum class PlayType(val platType: String) {
        MINE("mine"),
        MESSAGE("message"),
        MOMENT("moment")
    }

    /**
     * 自己视频
     */
    fun isAlbumsVideo(): Boolean {
        // Only path is tested; localPath, url and m3u8_url play no part here.
        return StringUtils.isNotEmpty(path)
    }

}
