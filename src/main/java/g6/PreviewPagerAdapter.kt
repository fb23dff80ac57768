/*
 * Serves ready-made views to a ViewPager: each page object is the list's view itself, detached
 * from any earlier parent before it is added, and identity marks a view as its page.
 */
package g6

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages over a list of ready views; the list may grow, followed by notifyDataSetChanged.
 */
class PreviewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so views added to
     * the list appear.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
