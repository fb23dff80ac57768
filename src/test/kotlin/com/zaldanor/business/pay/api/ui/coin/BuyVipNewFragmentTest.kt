/*
 * Checks BuyVipNewFragment after a sign-in, both as a whole page added to a new activity and
 * through one of its privilege pages. The first test waits for the buy text to be filled, then
 * collects the header of each BuyVipPrivilegeFragment child that has a view. The second builds a
 * privilege page with a null product and reads its header at once, with no wait.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/** Buy VIP: the VIP club page offers the server's VIP pack to a member who is not VIP yet. */
@RunWith(RobolectricTestRunner::class)
class BuyVipNewFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun vipClubOffersTheServersVipPack() {
        signIn("buy-vip")
        val fragment = addToNewActivity(BuyVipNewFragment())

        val buyText = fragment.requireView().findViewById<TextView>(com.zaldanor.R.id.k)
        waitFor { buyText.text.isNotEmpty() }
        assertEquals("Buy 30 days VIP", buyText.text.toString())
        assertTrue(fragment.requireView().findViewById<TextView>(com.zaldanor.R.id.d).isEnabled)
        // The VIP and SVIP tabs count the privileges of the server's packs.
        val headers = { fragment.childFragmentManager.fragments.filterIsInstance<BuyVipPrivilegeFragment>()
            .mapNotNull { it.view?.findViewById<TextView>(com.zaldanor.R.id.headerView)?.text?.toString() } }
        // headers is a lambda, so each call reads the child fragments again. The wait requires at
        // least one header, because all on an empty list would pass.
        waitFor { headers().isNotEmpty() }
        assertTrue(headers().all { it == "2 privileges" })
    }

    @Test
    fun aPrivilegePageWithoutAProductCountsNone() {
        signIn("buy-vip")
        val page = addToNewActivity(BuyVipPrivilegeFragment.newInstance(null))
        assertEquals("0 privileges", page.requireView().findViewById<TextView>(com.zaldanor.R.id.headerView).text.toString())
    }
}
