/*
 * Keyed resource values: TextRes holds a string with colour (white by default), size and
 * alignment, and ImageRes holds a URL and a bitmap.
 */
package app.resource

import android.graphics.Bitmap
import android.graphics.Color
import app.util.DensityUtils

open class Res {
    var key: String = ""

    open class TextRes : Res() {
        var value: String = ""
        var color: Int = Color.WHITE
        /**
         * The default is 10dp converted to pixels when the object is created.
         */
        var textSize: Float = DensityUtils.dpToPx(10f)
        var align = "center"
        override fun toString(): String {
            return "TextRes(key:${key},value:${value}, color:${color}, textSize:${textSize})"
        }
    }

    class ImageRes : Res() {
        var url: String? = null
        var bitmap: Bitmap? = null

        override fun toString(): String {
            return "ImageRes(key:${key},value size :${bitmap?.byteCount}, url:${url})"
        }
    }
}
