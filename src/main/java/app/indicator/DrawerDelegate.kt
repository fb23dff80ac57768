/*
 * Forwards draw and computeRange to an IDrawer that DrawerFactory builds from the options. The
 * drawer is created in init, so it is set before any call; updateOptions builds a fresh one, so a
 * changed indicatorStyle only takes effect after that call.
 */
package app.indicator

import android.graphics.Canvas
import com.zhpan.indicator.option.IndicatorOptions

class DrawerDelegate(indicatorOptions: IndicatorOptions): IDrawer {
    private lateinit var mIDrawer: IDrawer

    init {
        initDrawer(indicatorOptions)
    }


    private fun initDrawer(indicatorOptions: IndicatorOptions) {
        mIDrawer = DrawerFactory.createDrawer(indicatorOptions)
    }

    fun updateOptions(indicatorOptions: IndicatorOptions) {
        initDrawer(indicatorOptions)
    }

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // not support.
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

    override fun computeRange(x: Int, y: Int): BaseDrawer.CoordinateRange {
        return mIDrawer.computeRange(x, y)
    }
}
