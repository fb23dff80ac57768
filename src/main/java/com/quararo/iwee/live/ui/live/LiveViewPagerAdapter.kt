/*
 * Pages through a fixed list of prebuilt views, where each page's view serves as its own key. A
 * view is added to the container when its page is shown and removed when the page is destroyed, so
 * it must have no other parent at that point.
 */
package com.quararo.iwee.live.ui.live

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class LiveViewPagerAdapter(private val list: ArrayList<View>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    override fun isViewFromObject(view: View, o: Any): Boolean = view == o

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(o as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = list[position]
        container.addView(view)
        return view
    }
}
