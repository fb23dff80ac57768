/*
 * Contract for indicator drawers: computeRange reports the space needed, draw paints onto the
 * canvas.
 */
package app.indicator

import android.graphics.Canvas

interface IDrawer {
    fun draw(canvas: Canvas)
    fun computeRange(x: Int, y: Int): BaseDrawer.CoordinateRange
}
