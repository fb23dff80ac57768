package screen

import android.content.Context

/**
 * Width of the display in pixels, as the resources report it.
 */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Height of the display in pixels, as the resources report it.
 */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels
