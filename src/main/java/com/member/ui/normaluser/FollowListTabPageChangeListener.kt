package com.member.ui.normaluser

import androidx.viewpager.widget.ViewPager

/**
 * The follow list pager's page listener. The tab strip follows the pager through ViewPagerHelper,
 * so a page change needs nothing more here.
 */
class FollowListTabPageChangeListener : ViewPager.SimpleOnPageChangeListener()
