package ui.memberprops

import android.view.LayoutInflater
import android.view.ViewGroup
import banner.BannerHolder
import com.youth.banner.adapter.BannerAdapter as YouthBannerAdapter

/**
 * Banner adapter whose pages are the svg/text item (SvgTextBinding); subclasses bind each page's data.
 */
abstract class BannerAdapter<T>(list: List<T>?) : YouthBannerAdapter<T, BannerHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.zaldanor.R.layout.svg_text_item, parent, false)
        return BannerHolder(view)
    }
}
