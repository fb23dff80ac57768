/*
 * Signs in, opens the home and routes to the coin store, then presses the store's back view. The
 * test expects the retain dialog to come up while the store is still added. Pressing the dialog's
 * close view must then remove both the store and the dialog.
 */
package com.zaldanor.business.pay.api.ui.dialog

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.R
import com.zaldanor.business.pay.api.ui.coin.BuyCoinNewFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.allFragments
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Recharge retention: leaving the coin store of a member in the retention group asks them to stay first; closing
 * that dialog then leaves the store.
 */
@RunWith(RobolectricTestRunner::class)
class PayRechargeRetainDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun leavingTheCoinStoreAsksToStayFirst() {
        signIn("pay-retain")
        val activity = openHome()
        Router.navigate("/pay/buy_coin_new")
        var store: Fragment? = null
        // Assigns store on each poll and ends only once its product list has items, so back is
        // pressed on a loaded store.
        waitFor {
            store = allFragments(activity.supportFragmentManager).firstOrNull { it is BuyCoinNewFragment && it.view != null }
            (store?.view?.findViewById<RecyclerView>(R.id.productListView)?.adapter?.itemCount ?: 0) > 0
        }

        store!!.requireView().findViewById<android.view.View>(R.id.backView).performClick()
        var retain: Fragment? = null
        // The lambda keeps the found dialog in retain and returns whether it was found, so the
        // close click below can use it.
        waitFor { retain = allFragments(activity.supportFragmentManager).firstOrNull { it is PayRechargeRetainDialog && it.view != null }; retain != null }
        assertTrue(store!!.isAdded)

        retain!!.requireView().findViewById<android.view.View>(R.id.closeView).performClick()
        waitFor { allFragments(activity.supportFragmentManager).none { it is BuyCoinNewFragment || it is PayRechargeRetainDialog } }
    }
}
