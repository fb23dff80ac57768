/*
 * Shows membership and prop offers as cards in a RecyclerView. Each bind runs three steps in
 * order: it sizes and colours the card from the constructor's type, then dims and recolours cards
 * whose sku_type differs from skuType (or every card when disableOverlay is true), then fills in
 * the text and picks a preview view based on gift_type. setMembers replaces the list and redraws
 * every row. The binding field is shared by all rows and reassigned at the start of each bind.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.permission.safeGetListItem
import svga.SvgaResolver
import text.StringUtils
import app.ui.binding.CoinMemberBinding
import app.util.DensityUtils
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import pay.ActivityStateChecker
import pay.DrawableIds
import pay.LayoutIds

/**
 * type selects the card style. Types 0, 2 and 4 are 115dp tall and 1 and 3 are 89dp. Types 2 and 4
 * are 140dp wide and the others match the parent. Types 3 and 4 use the Alt background and
 * colours.
 */
class CoinMemberAdapter constructor(
    private val context: Context?,
    private val type: Int,
    private val skuType: Int,
    private val disableOverlay:Boolean = false) : RecyclerView.Adapter<CoinMemberAdapter.MemberViewHolder>() {
    private var binding: CoinMemberBinding? = null

    private var members: List<MemberPropsBean>? = null
    private var isSelected:Boolean = false

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        binding = CoinMemberBinding.bind(holder.itemView)
        // These params are changed in place by the when block, then assigned back to their views
        // below so that the new size is laid out.
        val rootLayoutParams = binding?.root?.layoutParams
        val cardLayoutParams = binding?.card?.layoutParams
        // Example: type 4 gives a card 140dp wide and 115dp tall with the Alt background, title
        // colour and description colour. Any type outside 0 to 4 leaves the size, background and
        // colours as they were.
        when (type) {
            1 -> {
                rootLayoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                cardLayoutParams?.height = DensityUtils.dp(89)
                binding?.card?.setBackgroundResource(DrawableIds.cardBackground)
                val titleTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColor)
                binding?.nameText?.setTextColor(titleTextColor)
                val subTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.descColor)
               binding?.descText?.setTextColor(subTextColor)
            }
            0 -> {
                rootLayoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                cardLayoutParams?.height = DensityUtils.dp(115)
                binding?.card?.setBackgroundResource(DrawableIds.cardBackground)
                val titleTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColor)
                binding?.nameText?.setTextColor(titleTextColor)
                val subTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.descColor)
                binding?.descText?.setTextColor(subTextColor)
            }
            2 -> {
                rootLayoutParams?.width = DensityUtils.dp(140)
                cardLayoutParams?.height = DensityUtils.dp(115)
                binding?.card?.setBackgroundResource(DrawableIds.cardBackground)
                val titleTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColor)
                binding?.nameText?.setTextColor(titleTextColor)
                val subTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.descColor)
                binding?.descText?.setTextColor(subTextColor)
            }
            3 -> {
                rootLayoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                cardLayoutParams?.height = DensityUtils.dp(89)
                binding?.card?.setBackgroundResource(DrawableIds.cardBackgroundAlt)
                val titleTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColorAlt)
                binding?.nameText?.setTextColor(titleTextColor)
                val subTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.descColorAlt)
                binding?.descText?.setTextColor(subTextColor)
            }
            4 -> {
                rootLayoutParams?.width = DensityUtils.dp(140)
                cardLayoutParams?.height = DensityUtils.dp(115)
                binding?.card?.setBackgroundResource(DrawableIds.cardBackgroundAlt)
                val titleTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColorAlt)
                binding?.nameText?.setTextColor(titleTextColor)
                val subTextColor = ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.descColorAlt)
                binding?.descText?.setTextColor(subTextColor)
            }
            else -> {}
        }
        binding?.root?.layoutParams = rootLayoutParams
        binding?.card?.layoutParams = cardLayoutParams

        // member is null when no list has been set. Every branch below then takes its null-safe or
        // default path.
        val member = this.members?.safeGetListItem(position)

        // Only the matching sku is shown as active; everything else is dimmed
        if (!disableOverlay && member?.sku_type == skuType) {
            // Active case: full opacity and no overlay. With skuType 1, a member with sku_type 1
            // is active, and one with sku_type 2 is dimmed.
            binding?.alphaView?.alpha = 1.0f
            binding?.overlayView?.visibility = View.GONE
        } else {
            // This branch overrides the background and colours chosen by type, so it has to run
            // after the when block.
            binding?.alphaView?.alpha = 0.5f
            binding?.card?.setBackgroundResource(DrawableIds.cardBackgroundDisabled)

            val titleTextColor =
                ContextCompat.getColor(CommonUtils.getAppContext(), ActivityStateChecker.titleColorDisabled)
            binding?.nameText?.setTextColor(titleTextColor)
            val subTextColor = ContextCompat.getColor(
                CommonUtils.getAppContext(),
                ActivityStateChecker.descColorDisabled
            )
            binding?.descText?.setTextColor(subTextColor)
            // The overlay appears only on mismatched cards while overlays are enabled. When
            // disableOverlay is true, every card is dimmed but none is covered.
            if (disableOverlay) {
                binding?.overlayView?.visibility = View.GONE
            } else {
                binding?.overlayView?.visibility = View.VISIBLE
            }
        }



        // The extra label appears only when the member has non-empty extra text.
        if(StringUtils.isEmpty(member?.extra)){
            binding?.extraText?.visibility = View.GONE
        }else{
            binding?.extraText?.visibility = View.VISIBLE
            binding?.extraText?.text = member?.extra
        }

        binding?.nameText?.text = member?.name
        binding?.descText?.text = member?.desc_content
        // All four preview containers are hidden first so that a recycled row keeps nothing from
        // the item it showed before. The branch below then makes at most one of them visible.
        binding?.giftIcon?.visibility = View.GONE
        binding?.avatarView?.visibility = View.GONE
        binding?.dynamicFrame?.visibility = View.GONE
        binding?.carFrame?.visibility = View.GONE

        // gift_type 2 uses the avatar view. A non-empty dynamic_url is resolved under "svga_res/"
        // and passed along with the static URL. Otherwise only the static URL is shown.
        if(member?.gift_type == 2) {
            binding?.avatarView?.visibility = View.VISIBLE
            if (!member.dynamic_url.isNullOrEmpty()) {
                val dynamicUrl = SvgaResolver.resolve(
                    CommonUtils.getAppContext(),
                    "svga_res/" + member.dynamic_url
                )
                binding?.avatarView?.showAvatarWithUrl(null,member.static_url, dynamicUrl)
            }else{
                binding?.avatarView?.showAvatarStatesWithUrl(null,member?.static_url)
            }
        } else if(member?.gift_type == 4){
            binding?.dynamicFrame?.visibility = View.VISIBLE
            val dynamicUrl = SvgaResolver.resolve(
                CommonUtils.getAppContext(),
                "svga_res/" + member?.dynamic_url
            )
            if (!dynamicUrl.isNullOrEmpty()) {
                binding?.svgaView?.setmLoops(-1)
                binding?.svgaView?.showEffectWithPathTo(dynamicUrl, null, null, null, null)
                binding?.giftImage?.visibility = View.GONE
                binding?.svgaView?.visibility = View.VISIBLE
            } else {
                ImageLoader.load(binding?.giftImage, member?.static_url)
                binding?.giftImage?.visibility = View.VISIBLE
                binding?.svgaView?.visibility = View.GONE
            }
        }else if(member?.gift_type == 16){
            binding?.carFrame?.visibility = View.VISIBLE
            val dynamicUrl =
                SvgaResolver.resolve(
                    CommonUtils.getAppContext(),
                    "svga_res/" + member.car_dynamic_url
                )
            // Example: "x.svga" plays in carSvga. "x.mp4" hides both carImage and carSvga. Any
            // other suffix, or an empty result, loads static_url into carImage.
            if (!dynamicUrl.isNullOrEmpty() && (dynamicUrl.endsWith("mp4") || dynamicUrl.endsWith( "svga"))) {
                binding?.carImage?.visibility = View.GONE
                if(dynamicUrl.endsWith("mp4")){
                    binding?.carSvga?.visibility = View.GONE
                }else{
                    binding?.carSvga?.visibility = View.VISIBLE
                    binding?.carSvga?.setmLoops(-1)
                    binding?.carSvga?.showEffectWithPathTo(dynamicUrl, null, null, null, null)
                }
            } else {
                binding?.carSvga?.visibility = View.GONE
                binding?.carImage?.visibility = View.VISIBLE
                ImageLoader.load(binding?.carImage, member.static_url)
            }
        }else {
            if (!member?.static_url.isNullOrEmpty()) {
                binding?.giftIcon?.visibility = View.VISIBLE
                ImageLoader.load(binding?.giftIcon, member?.static_url)
            } else {
                binding?.giftIcon?.visibility = View.GONE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // The parent is passed so its layout params apply, and attachToRoot is false because the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(LayoutIds.coinMemberItem, parent, false)
        return MemberViewHolder(view)
    }

    /**
     * The list reference replaces the old one, and every row is rebound because no diff is
     * computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(members: List<MemberPropsBean>?) {
        this.members = members
        this.notifyDataSetChanged()
    }

    /**
     * Stores the flag in isSelected.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return this.members?.size ?: 0
    }

    inner class MemberViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    )

    companion object

}
