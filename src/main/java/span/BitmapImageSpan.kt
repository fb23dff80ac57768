package span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

/**
 * An image in a text line, centred on the line.
 */
class BitmapImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable, DynamicDrawableSpan.ALIGN_CENTER)

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap, DynamicDrawableSpan.ALIGN_CENTER)
}
