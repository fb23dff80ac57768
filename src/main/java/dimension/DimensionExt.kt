package dimension

import app.util.DensityUtils

/**
 * This many dp in pixels of the current display.
 */
fun Int.dpToPx(): Int = DensityUtils.dpToPx(this)
