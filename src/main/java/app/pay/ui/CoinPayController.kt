/*
 * Serves as the PayDialogHost for a CoinPayPresenter that is created on first use with this host
 * and a PayApiClient. payWithWrapper stores the source tag, navigates to the pay activity route
 * and passes the wrapper to the presenter. When showProductList is called, it starts Google
 * billing for the product at index 0 with the stored tag. The loading callbacks do nothing, and
 * releaseBilling releases the presenter.
 */
package app.pay.ui

import android.app.Activity
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import com.zaldanor.business.pay.api.ui.coin.PayDialogHost
import dialog.NavigationDelegate
import router.Router
import app.permission.safeGetListItem

class CoinPayController : PayDialogHost {

    private val coinDialog: BillingPayController by lazy {
        CoinPayPresenter(this, PayApiClient())
    }
    private var sourceTag: String? = null

    override fun getActivity(): Activity? = NavigationDelegate.getCurrentFragment()?.activity

    override val skuName: SkuPageType
        get() = SkuPageType.SKU_PAY_ACTIVITY_MANAGER

    override fun showProductList(
        wrapper: ProductWrapper?
    ) {
        // Billing starts only when an item is returned for index 0; otherwise nothing happens.
        wrapper?.products.safeGetListItem(0)?.let {
            coinDialog.startGoogleBilling(it, sourceTag)
        }
    }

    override fun showLoading(str: String?) {}

    override fun hideLoading() {}

    override fun releaseBilling() {
        coinDialog.release()
    }

    fun payWithWrapper(wrapper: ProductWrapper?, source: String?) {
        // Stored before showProducts so a later showProductList passes this source, not an older
        // one.
        sourceTag = source
        Router.navigate("/pay/sensors_scene/pay_activity")
        coinDialog.showProducts(wrapper)
    }

}
