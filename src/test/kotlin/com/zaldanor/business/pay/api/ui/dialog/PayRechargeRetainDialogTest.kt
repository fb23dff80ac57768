package com.zaldanor.business.pay.api.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.business.pay.api.ui.coin.BuyCoinNewFragment
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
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

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }

    @Test
    fun leavingTheCoinStoreAsksToStayFirst() {
        signIn("pay-retain")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { all(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/pay/buy_coin_new")
        var store: Fragment? = null
        waitFor {
            store = all(activity.supportFragmentManager).firstOrNull { it is BuyCoinNewFragment && it.view != null }
            (store?.view?.findViewById<RecyclerView>(R.id.productListView)?.adapter?.itemCount ?: 0) > 0
        }

        store!!.requireView().findViewById<android.view.View>(R.id.backView).performClick()
        var retain: Fragment? = null
        waitFor { retain = all(activity.supportFragmentManager).firstOrNull { it is PayRechargeRetainDialog && it.view != null }; retain != null }
        assertTrue(store!!.isAdded)

        retain!!.requireView().findViewById<android.view.View>(R.id.closeView).performClick()
        waitFor { all(activity.supportFragmentManager).none { it is BuyCoinNewFragment || it is PayRechargeRetainDialog } }
    }
}
