/*
 * ViewPager page-change listener that can also redraw itself on data changes and take
 * IndicatorOptions.
 */
package app.ui.indicator

import androidx.viewpager.widget.ViewPager
import com.zhpan.indicator.option.IndicatorOptions

interface PageIndicator : ViewPager.OnPageChangeListener {

    fun notifyDataChanged()

    fun setIndicatorOptions(options: IndicatorOptions)
}
