/*
 * Shows a banner of game icons and reveals a mask on the shared barrage view once an icon has
 * loaded. The caller owns the BooleanRef, so its current value is read inside each load callback,
 * not copied when the adapter is built. For icons whose URL mentions "gif" (case-insensitive), the
 * item stays disabled until the static preview or the gif itself has loaded.
 */
package com.zaldanor.evbero.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import banner.BannerHolder
import banner.BaseBannerAdapter
import com.zaldanor.evbero.data.bean.NorviTraGame
import databinding.BannerItemBinding
import image.ImageLoader
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class GameBannerAdapter(
    list: ArrayList<NorviTraGame>,
    private val isShow: Ref.BooleanRef,
    private val barrageView: LiveRoomBarrageView
) :
    BaseBannerAdapter<NorviTraGame>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder =
        BannerHolder(BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindView(
        holder: BannerHolder,
        data: NorviTraGame?,
        position: Int,
        size: Int
    ) {
        val itemBinding = BannerItemBinding.bind(holder.itemView)
        val iconUrl = data?.icon_url


        // A null icon_url goes to the else branch, so loadImage receives null there.
        if (iconUrl!=null && iconUrl.contains("gif",true)){
            // Show a static png preview until the gif itself has loaded
            itemBinding.root.isEnabled = false
            itemBinding.staticIcon.visibility = View.VISIBLE
            // The appended query parameters request a resized png copy of the same URL. This
            // callback enables the item but leaves the gif view hidden behind it.
            ImageLoader.loadImage(itemBinding.staticIcon, iconUrl + "?x-oss-process=image/resize,m_lfit,h_168,w_168/format,png") {
                itemBinding.root.isEnabled = true
                if (isShow.element) {
                    barrageView.binding?.gameBannerMask?.visibility = View.VISIBLE
                }
            }
            // Only the gif callback hides the static preview. So once the animated image has
            // arrived it shows, whichever load finishes first.
            ImageLoader.loadImage(itemBinding.gifIcon, iconUrl) {
                itemBinding.root.isEnabled = true
                itemBinding.staticIcon.visibility = View.GONE
                if (isShow.element) {
                    barrageView.binding?.gameBannerMask?.visibility = View.VISIBLE
                }
            }
        }else{
            // Plain images skip the preview and the disabled state, so the mask check runs at once
            // instead of waiting for the load.
            ImageLoader.loadImage(itemBinding.gifIcon, data?.icon_url)
            itemBinding.staticIcon.visibility = View.GONE
            if (isShow.element) {
                barrageView.binding?.gameBannerMask?.visibility = View.VISIBLE
            }
        }


    }

}
