/*
 * Binds each member prop (picture, description and a count shown as x<n>) into a recycled row
 * view. When the list holds exactly 2 or 4 items, cells are nudged toward each other. Even
 * positions get a right bias and a 10dp end margin, and odd positions get a left bias and a 10dp
 * start margin. Each holder snapshots its freshly inflated layout params, and every bind restores
 * them first. A recycled view would otherwise keep the bias and margins from an earlier position.
 */
package ui.memberprops

import app.util.DensityUtils
import image.ImageLoader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.ListUtils

import app.binding.ItemMemberPropsBinding

class MemberPropsAdapter(
    private val context: Context,
    private val items: ArrayList<MemberPropsBean>
) :
    RecyclerView.Adapter<MemberPropsAdapter.ViewHolder>() {
    companion object {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            // getOrNull yields null for an out-of-range position, and the null-safe reads below
            // then bind null values instead of throwing.
            val item = ListUtils.getOrNull(items, position)
            ImageLoader.load(mpPic, item?.static_url)
            mpMemo.text = "${item?.desc_content}"
            mpCount.text = "x%d".format(item?.sku_count)
            val length = items.size
            val defaults = holder.defaultParams
            val current = mpItem.layoutParams as? ConstraintLayout.LayoutParams
            // The reset runs before the special layout so that, for example, a cell once bound at
            // position 1 of 4 loses its start margin when rebound into a 3-item list.
            if (defaults != null && current != null) {
                current.horizontalBias = defaults.horizontalBias
                current.marginStart = defaults.marginStart
                current.marginEnd = defaults.marginEnd
                current.leftMargin = defaults.leftMargin
                current.rightMargin = defaults.rightMargin
            }
            // With any other count, such as 3, cells keep the inflated defaults.
            if (length == 2 || length == 4) {
                when (position) {
                    0, 2 -> {
                        mpItem.apply {
                            // This cast is unchecked, unlike the safe cast above, and assumes the
                            // parent is a ConstraintLayout.
                            val params1 = layoutParams as ConstraintLayout.LayoutParams
                            params1.horizontalBias = 1f
                            params1.marginEnd = DensityUtils.dpToPixel(10)
                        }
                    }
                    1, 3 -> {
                        mpItem.apply {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.horizontalBias = 0f
                            params.marginStart = DensityUtils.dpToPixel(10)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemberPropsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: ItemMemberPropsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The copy constructor keeps the snapshot separate from the live params that bind mutates.
         */
        val defaultParams = (binding.mpItem.layoutParams as? ConstraintLayout.LayoutParams)
            ?.let { ConstraintLayout.LayoutParams(it) }
    }
}
