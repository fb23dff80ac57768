/*
 * Fills each banner page with one right: its image loaded from image_url, plus its title and its
 * content.
 */
package com.zaldanor.business.pay.api.ui.dialog

import databinding.KeyValueHelper
import com.core.common.bean.commom.VipRightBean
import image.ImageLoader
import com.zaldanor.business.pay.api.ui.dialog.adapter.BaseBannerAdapter
import banner.BannerHolder

class RightBannerAdapter(list: List<VipRightBean>?) : BaseBannerAdapter<VipRightBean>(list) {

    override fun onBindView(holder: BannerHolder, data: VipRightBean?, position: Int, pageSize: Int) {
        holder.run {
            KeyValueHelper.bind(itemView).run {
                // A null item leaves the title and content texts null and passes a null URL to the
                // loader.
                ImageLoader.load(ivRights, data?.image_url)
                tvRightsTitle.text = data?.title
                tvRightsContent.text = data?.content
            }
        }
    }
}
