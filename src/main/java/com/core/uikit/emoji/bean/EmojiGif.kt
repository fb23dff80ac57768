package com.core.uikit.emoji.bean

import com.core.common.bean.BaseBean

/** One GIF found by a keyword search: a small rendition for the list (thumb) and the full one (origin). */
class EmojiGif : BaseBean() {
    var thumb: Rendition? = null
    var origin: Rendition? = null

    /** A rendition's animated url and its still frame. */
    class Rendition : BaseBean() {
        var gif: String? = null
        var gif_still: String? = null
    }
}
