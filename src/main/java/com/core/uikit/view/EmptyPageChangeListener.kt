package com.core.uikit.view

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Ignores every position and page event, so it can stand in wherever an IPagerIndicator is needed.
 */
class EmptyPageChangeListener : IPagerIndicator {
    override fun onPositionDataProvide(dataList: List<PositionData>?) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
