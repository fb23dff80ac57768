/*
 * Binds each banner slide's image view: it stretches the image to fill, paints a placeholder color
 * behind it and loads the bean's preview_url.
 */
package com.zaldanor.evbero.pagetab.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.core.common.bean.commom.OperationPositionBean.OperationBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import image.ImageLoader
import app.party.room.ColorIds

/**
 * 派对列表Banner适配器
 */
class PartyBannerAdapter(
    list: List<OperationBean?>?
) : BannerImageAdapter<OperationBean?>(list) {

    override fun onBindView(
        holder: BannerImageHolder?,
        bean: OperationBean?,
        position: Int,
        size: Int
    ) {
        // A null holder or image view skips the bind. A null bean still sets the background and
        // loads a null url.
        holder?.imageView?.let {
            it.scaleType = ImageView.ScaleType.FIT_XY

            // 设置占位符颜色
            it.setBackgroundColor(
                ContextCompat.getColor(
                    it.context,
                    ColorIds.placeholderColor
                )
            )
            ImageLoader.load(it, bean?.preview_url)
        }
    }
}
