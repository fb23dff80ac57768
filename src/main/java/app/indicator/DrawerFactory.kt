/*
 * Maps indicatorStyle to the drawer that renders it: 4 gives a ScaleDrawer, 2 a RectDrawer,
 * anything else a CircleDrawer, and each call builds a new instance.
 */
package app.indicator

import com.zhpan.indicator.option.IndicatorOptions

object DrawerFactory {
    fun createDrawer(indicatorOptions: IndicatorOptions): IDrawer {
        // indicatorStyle values 0, 1 and 3, and any unlisted value, give a CircleDrawer.
        when (indicatorOptions.indicatorStyle) {
            0, 1, 3 -> return CircleDrawer(
                indicatorOptions
            )
            4 -> return ScaleDrawer(
                indicatorOptions
            )
            2 -> return RectDrawer(
                indicatorOptions
            )
        }
        return CircleDrawer(indicatorOptions)
    }
}
