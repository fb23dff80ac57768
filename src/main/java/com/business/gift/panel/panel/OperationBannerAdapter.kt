/*
 * Binds each operation banner entry to the banner widget's image holder, giving the image view the
 * banner background colour and loading the entry's preview picture into it.
 */
package com.business.gift.panel.panel

import image.ImageLoader
import androidx.core.content.ContextCompat
import com.core.common.bean.commom.OperationPositionBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import app.styles.ColorRes

class OperationBannerAdapter(datas: List<OperationPositionBean.OperationBean>?) :
    BannerImageAdapter<OperationPositionBean.OperationBean>(datas) {
    override fun onBindView(
        holder: BannerImageHolder?, data: OperationPositionBean.OperationBean?, position: Int,
        size: Int
    ) {
        holder?.imageView?.apply {
            // The background colour shows behind the image while it loads or when preview_url is
            // missing.
            setBackgroundColor(ContextCompat.getColor(context, ColorRes.banner_background))
            ImageLoader.load(this, data?.preview_url)
        }
    }
}
