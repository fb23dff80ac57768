/*
 * Bean for a custom emoji that decodes its PNG from pngPath into a cached bitmap on first use and
 * derives emoji_key from the name through wrapWithBrackets when no key was set.
 */
package com.core.uikit.emoji.bean

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.core.common.bean.BaseBean
import app.emoji.EmojiCache.wrapWithBrackets

class EmojiCustom : BaseBean() {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var png: String? = null
    var gif: String? = null
    var emoji_key: String? = null
    var scene_id:String? = null
    var pngPath: String? = null
    var gifPath: String? = null

    /**
     * Transient so the decoded bitmap is left out of Java serialization; bitmap() rebuilds it from
     * pngPath.
     */
    @Transient
    var bitmap: Bitmap? = null

    /**
     * Decodes once and caches the result; if decoding returns null, the cache stays empty and the
     * next call decodes again.
     */
    fun bitmap(): Bitmap? {
        if (bitmap == null) {
            val path = pngPath
            bitmap = BitmapFactory.decodeFile(path)
        }
        return bitmap
    }

    val key: String?
        get() {
        // The derived value is written back into emoji_key, so a key already present in the data
        // wins over one built from the name.
        if (emoji_key == null) {
            emoji_key = wrapWithBrackets(name)
        }
        return emoji_key
    }
}
