/*
 * Binds carousel slides by handing each item back to MemberProductBannerView, which renders
 * product wrappers and operation beans differently; an item of any other type leaves the holder
 * untouched.
 */
package com.quararo.common.view

import com.core.common.bean.commom.OperationPositionBean.OperationBean
import com.zaldanor.business.pay.api.bean.ProductWrapper
import ui.memberprops.BannerAdapter
import banner.BannerHolder

internal class ProductBannerAdapter(list: ArrayList<Any>, val bannerView: MemberProductBannerView) : BannerAdapter<Any>(list) {
    override fun onBindView(holder: BannerHolder, data: Any, position: Int, size: Int) {
        if (data is ProductWrapper) {
            bannerView.showProduct(data, holder)
        }
        if (data is OperationBean) {
            bannerView.showAdEntrance(data, holder)
        }
    }
}
