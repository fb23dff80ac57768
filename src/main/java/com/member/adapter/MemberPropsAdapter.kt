/*
 * Shows prop items with a name, a background and one kind of preview picked by the constructor's
 * mode. An item's look also depends on its selection state and on whether the current member's VIP
 * level allows its sku_type. submitList hands a copy of the list to an AsyncListDiffer, which
 * works out the changes and tells this adapter which rows changed; every read goes through
 * differ.currentList. A tap reports the holder's current position to the listener set by
 * setOnItemSelectedListener. member is read once when the adapter is built, so a later change to
 * the member's VIP status does not show in this adapter.
 */
package com.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.PropsItemBinding
import app.permission.safeGetListItem
import app.log.MemberRouter
import member.R
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import svga.SvgaResolver
import image.load
import user.UserManager

class MemberPropsAdapter(private val mode: Int) :
    RecyclerView.Adapter<MemberPropsAdapter.PropsViewHolder>() {

    /**
     * id decides whether two entries are the same prop, so an updated prop changes in place
     * instead of being removed and re-added. Contents are compared with equals, so a row is
     * redrawn only when equals reports a difference.
     */
    inner class MemberPropsDiffCallback : DiffUtil.ItemCallback<MemberPropsBean>() {

        override fun areItemsTheSame(
            oldItem: MemberPropsBean,
            newItem: MemberPropsBean
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: MemberPropsBean,
            newItem: MemberPropsBean
        ): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: MemberPropsBean, newItem: MemberPropsBean): Any? {
            // The default ItemCallback payload is null, so a changed row is always fully rebound.
            return super.getChangePayload(oldItem, newItem)
        }

    }


    private val member = UserManager.getInstance().getCurrentMember()
    /**
     * The differ is tied to this adapter and sends its update notifications straight to it.
     */
    private val differ = AsyncListDiffer(this, MemberPropsDiffCallback())

    // 背景
    private val bgResIds = intArrayOf(
        R.drawable.app_props_bg_1,
        R.drawable.app_props_bg_4,
        R.drawable.app_props_bg_7,
        R.drawable.app_props_bg_3,
        R.drawable.app_props_bg_6,
        R.drawable.app_props_bg_5,
        R.drawable.app_props_bg_2
    )
    /**
     * Receives the adapter position of the tapped row; while this is null, taps do nothing.
     */
    private var onItemSelectedListener: ((Int) -> Unit)? = null
    /**
     * Gives a mutable copy, so callers can edit it and pass it back through submitList without
     * touching the differ's own list.
     */
    fun copyCurrentList() = differ.currentList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropsViewHolder {
        // 创建ViewHolder
        val binding =
            PropsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PropsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PropsViewHolder, position: Int) {
        // Logs the member that was captured at construction on every bind.
        MemberRouter.getModule().i(TAG, "member = $member")

        val binding = holder.binding
        val propsBean = differ.currentList.safeGetListItem(position)
        // All three preview views are hidden first because holders are reused; the mode branch
        // below shows only the one it needs.
        binding.ivProps.visibility = View.GONE
        binding.avatarView.visibility = View.GONE
        binding.previewLayout.visibility = View.GONE

        binding.tvName.text = propsBean?.name
        binding.statusView.visibility =
            if (propsBean?.status?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // 选中
        if (propsBean?.isSelected == true) {
            // The selected frame is drawn as the background of the content layout, and the check
            // mark is shown with it.
            binding.contentLayout.background =
                ContextCompat.getDrawable(CommonUtils.getAppContext(), R.drawable.app_props_selected)
            binding.ivSelected.visibility = View.VISIBLE
        } else {
            binding.contentLayout.background = null
            binding.ivSelected.visibility = View.GONE
        }

        // 判断vip等级
        if ((propsBean?.sku_type == 11 && !member.isNewVip()) ||
            (propsBean?.sku_type == 12 && !member.isSVip())
        ) {
            // This is the locked look: sku_type 11 is checked against isNewVip and sku_type 12
            // against isSVip. It clears the cycled image, sets a fixed background and dims the
            // item to half opacity.
            binding.ivBackground.setImageDrawable(null)
            binding.ivBackground.setBackgroundResource(R.drawable.app_props_vip_bg)
            binding.propsLayout.alpha = 0.5f
        } else {
            // Backgrounds cycle through the seven drawables by position. For example, position 9
            // gives 9 % 7 = 2, which is the third entry, bg_7.
            binding.ivBackground.setImageResource(bgResIds[position % bgResIds.size])
            binding.propsLayout.alpha = 1f
        }

        // item点击事件
        binding.itemLayout.setOnClickListener { v ->
            val clickedPosition = holder.adapterPosition
            // The position is read when the tap happens rather than taken from bind, so it stays
            // correct after moves; a holder being removed reports NO_POSITION and is ignored.
            if (clickedPosition != RecyclerView.NO_POSITION) {
                onItemSelectedListener?.invoke(clickedPosition)
            }
        }

        // 无勋章
        if (propsBean?.id == -1) {
            // The entry with id -1 always shows the no-badge image and a fixed background whatever
            // the mode, and it replaces the background chosen above.
            binding.ivProps.visibility = View.VISIBLE
            binding.ivProps.setImageResource(R.drawable.app_no_badge)
            binding.ivBackground.setImageDrawable(null)
            binding.ivBackground.setBackgroundResource(R.drawable.app_props_bg_8)
        } else {
            // Modes 0, 2 and 4 show the static image, mode 3 uses the preview layout and mode 1
            // the avatar view. Any other mode leaves all three preview views hidden.
            when (mode) {
                0, 2 -> {
                    binding.ivProps.visibility = View.VISIBLE
                    binding.ivProps.load(propsBean?.static_url)
                }

                4 -> {
                    binding.ivProps.visibility = View.VISIBLE
                    binding.ivProps.load(propsBean?.static_url)
                }

                3 -> {
                    binding.previewLayout.visibility = View.VISIBLE
                    binding.ivPreview.visibility = View.VISIBLE
                    binding.ivPreview.load(propsBean?.static_url)
                }

                1 -> {
                    binding.avatarView.visibility = View.VISIBLE
                    // With no dynamic_url the avatar shows only the static image. Otherwise the
                    // SVGA file is resolved under svga_res/ and shown together with the static
                    // image.
                    if (propsBean?.dynamic_url.isNullOrEmpty()) {
                        binding.avatarView.showAvatarStatesWithUrl(
                            null,
                            propsBean?.static_url
                        )
                    } else {
                        val resolve = SvgaResolver.resolve(
                            CommonUtils.getAppContext(),
                            "svga_res/" + propsBean?.dynamic_url
                        )

                        binding.avatarView.showAvatarWithUrl(
                            null,
                            propsBean?.static_url,
                            resolve
                        )
                    }
                }
            }
        }
    }


    fun setOnItemSelectedListener(onItemSelectedListener: ((Int) -> Unit)?) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    fun submitList(propsList: List<MemberPropsBean>?) {
        // Passes a copy, so later changes to the caller's list do not reach the differ; null
        // clears the list.
        differ.submitList(propsList?.toMutableList())
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        // Equal items give the same id through hashCode, and a missing item gives 0. RecyclerView
        // reads this only when stable ids are turned on.
        return differ.currentList.safeGetListItem(position)?.hashCode()?.toLong() ?: 0L
    }

    inner class PropsViewHolder(val binding: PropsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private val TAG = MemberPropsAdapter::class.java.simpleName
    }
}
