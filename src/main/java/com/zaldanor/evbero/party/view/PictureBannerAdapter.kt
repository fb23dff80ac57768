/*
 * Binds each album Picture to a banner slide by setting the background color and loading the
 * picture's path into the holder's image view.
 */
package com.zaldanor.evbero.party.view

import androidx.core.content.ContextCompat
import com.core.common.bean.member.Picture
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import image.load
import app.party.room.ColorIds
import java.util.ArrayList

class PictureBannerAdapter(list: ArrayList<Picture>?) : BannerImageAdapter<Picture>(list) {
    override fun onBindView(holder: BannerImageHolder?, data: Picture?, position: Int, size: Int) {
        // A null holder or image view skips the slide, while null data passes a null path to load.
        holder?.imageView?.let {
            it.setBackgroundColor(ContextCompat.getColor(it.context, ColorIds.bannerBackground))
            it.load(data?.path)
        }
    }
}
