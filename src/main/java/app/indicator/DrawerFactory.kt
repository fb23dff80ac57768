package app.indicator

import De.b_2

object DrawerFactory {
    fun createDrawer(indicatorOptions: b_2): IDrawer {
        // d() values 0, 1 and 3, and any unlisted value, give a CircleDrawer.
        when (indicatorOptions.d()) {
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
