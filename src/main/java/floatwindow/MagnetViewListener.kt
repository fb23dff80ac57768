/*
 * Callbacks a floating magnet view raises on click and drag end.
 */
package floatwindow

import com.core.uikit.view.floatview.FloatingMagnetView

interface MagnetViewListener {

    fun onClick(magnetView: FloatingMagnetView)

    fun onDragEnd(magnetView: FloatingMagnetView)
}
