package com.business.gift.panel.panel

import com.youth.banner.listener.OnPageChangeListener

/**
 * The gift panel banner's page listener; a page change needs no work of its own.
 */
class BannerPageChangeListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
