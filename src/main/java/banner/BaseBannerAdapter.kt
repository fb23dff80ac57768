package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter

/**
 * Banner adapter whose pages are the week reward item (WeekRewardItemBinding); subclasses bind each page's data.
 */
abstract class BaseBannerAdapter<T>(list: List<T>?) : BannerAdapter<T, BannerHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.zaldanor.R.layout.week_reward_item, parent, false)
        return BannerHolder(view)
    }
}
