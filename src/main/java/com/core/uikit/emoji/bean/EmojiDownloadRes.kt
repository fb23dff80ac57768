package com.core.uikit.emoji.bean

import com.core.common.api.ResponseBaseBean

/**
 * The emoji tab list: each tab has an id, a name ("default_emoji" for the built-in pack) and the
 * url of its zip pack.
 */
class EmojiDownloadRes : ResponseBaseBean<ArrayList<EmojiDownloadRes.EmojiTab>>() {

    class EmojiTab : com.core.common.bean.BaseBean() {
        var id: String? = null
        var name: String? = null
        var url: String? = null
    }
}
