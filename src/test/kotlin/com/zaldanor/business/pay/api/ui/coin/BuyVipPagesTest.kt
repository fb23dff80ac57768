package com.zaldanor.business.pay.api.ui.coin

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zaldanor.R
import org.junit.Assert.assertEquals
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
 * The other VIP pages, opened by their routes over the home: the VIP center offers the server's VIP pack at its
 * price to a member who is not VIP; the VIP club shows the coins still needed for the first level.
 */
@RunWith(RobolectricTestRunner::class)
class BuyVipPagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun open(route: String, page: String): Fragment {
        signIn("vip-pages")
        val activity = openHome()
        Router.navigate(route)
        waitFor { allFragments(activity.supportFragmentManager).any { it.javaClass.simpleName == page && it.view != null } }
        return allFragments(activity.supportFragmentManager).first { it.javaClass.simpleName == page }
    }

    @Test
    fun vipCenterOffersTheVipPack() {
        val page = open("/pay/buy_vip", "BuyVipFragment").requireView()
        val buy = page.findViewById<TextView>(R.id.buyButton)
        waitFor { buy.text.contains("USD") }
        assertEquals("Buy for USD 9.99", buy.text.toString())
        assertEquals("You are not a VIP yet", page.findViewById<TextView>(R.id.vipExpireText).text.toString())
    }

    @Test
    fun vipClubShowsTheCoinsToTheFirstLevel() {
        val subtitle = (open("/pay/buy_lado_vip", "BuyLadoVipFragment") as BuyLadoVipFragment).binding!!.subtitleText
        waitFor { subtitle.text.isNotEmpty() }
        assertEquals("Buy 1000 coins to reach VIP 1", subtitle.text.toString())
    }
}
