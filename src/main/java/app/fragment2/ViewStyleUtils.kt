/*
 * View styling helpers, including a loader that turns a nine-patch image file into a
 * NinePatchDrawable.
 */
package app.fragment2

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.TextView
import com.core.common.utils.CommonUtils
import java.io.File

object ViewStyleUtils {

    fun setViewBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    fun setViewTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    fun isHexColor(value: String?): Boolean {
        // Only the # prefix and length are checked: 7 fits #RRGGBB and 9 fits #AARRGGBB; the
        // digits themselves are not validated.
        return value != null &&
                value.startsWith("#") &&
                (value.length == 7 || value.length == 9)
    }

    //nine-patch
    fun loadNinePatch(file: File?): Drawable? {
        if (file == null || !file.exists()) return null
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        // Null for a missing file, an undecodable image or a bitmap without a valid chunk; the
        // chunk exists only when the PNG holds compiled nine-patch data.
        val chunk = bitmap.ninePatchChunk ?: return null

        if (!NinePatch.isNinePatchChunk(chunk)) return null

        val padding = NinePatchChunkParser.parse(chunk).padding
        return NinePatchDrawable(
            CommonUtils.getAppContext().resources,
            bitmap,
            chunk,
            padding,
            null
        )
    }
}
