package com.zaldanor.business.pay.api.ui.coin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/** Buy coins: the coin store lists the coin packs the server sells and the member's balance. */
@RunWith(RobolectricTestRunner::class)
class BuyCoinNewFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun coinStoreListsTheServersCoinPacks() {
        signIn("buy-coins")
        val fragment = addToNewActivity(BuyCoinNewFragment())

        val list = fragment.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.productListView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, list.adapter?.itemCount)
        // Each tile shows the coins its pack holds.
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("100", "600", "1300"), (0..2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(com.zaldanor.R.id.countText).text.toString() })
        // A new member holds the seed's new_member_coins (100).
        val coins = fragment.requireView().findViewById<TextView>(com.zaldanor.R.id.coinCountView)
        waitFor { coins.text.isNotEmpty() }
        assertEquals("100", coins.text.toString())
    }
}
