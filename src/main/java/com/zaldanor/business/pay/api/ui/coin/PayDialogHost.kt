/*
 * Defines what a pay dialog's host supplies: a SKU page type, product-list display and loading
 * control are required. Banner, reload, refresh, close and billing release default to no-ops, so
 * hosts override only those they use.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.app.Activity
import app.pay.tracking.SkuPageType
import com.core.common.bean.commom.OperationPositionBean
import com.zaldanor.business.pay.api.bean.ProductWrapper

interface PayDialogHost {
    val skuName: SkuPageType
    fun showProductList(wrapper: ProductWrapper?)
    fun showLoading(text: String? = null)
    fun hideLoading()
    fun releaseBilling() {}

    fun showBanner(bean: OperationPositionBean?) {

    }

    fun showReload() {}
    fun refreshData() {}
    fun closeDialog(force: Boolean = true) {}
    // A function, so a Fragment host implements it with its own getActivity().
    fun getActivity(): Activity?
}
