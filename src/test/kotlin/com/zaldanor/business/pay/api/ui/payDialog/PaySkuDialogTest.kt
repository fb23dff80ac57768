/*
 * Checks the pay popup and the pay method dialog it leads to, reading results from
 * StubServer.dump() rather than from the screens. payMethods signs in, starts MainActivity, waits
 * for the home, routes to the popup and clicks its first pack. It returns the member id and the
 * method list, and every test but the adapter one calls it first. One test binds a lone
 * PaySkuDialogAdapter row to two products in turn.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zaldanor.MainActivity
import com.google.gson.Gson
import com.zaldanor.R
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.ui.dialog.PayAgentCoinDialog
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitForMovingClock

/**
 * The server-chosen pay popup (/pay/showCommonDialog) offers the server's coin packs; a pack asks for a pay method, and leaving the methods offers the coin agents.
 * Web pay creates the order on the server and leaves the coins as they are until the pay page confirms it; Google
 * Play without a purchase (the billing stand-in never sells) creates no order and credits nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PaySkuDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Keeps the orders whose member_id equals me, in the order the dump lists them. The web pay
     * test reads last() as the order it just created.
     */
    private fun orders(me: String) = StubServer.dump().getAsJsonObject("orders").entrySet().map { it.value.asJsonObject }
        .filter { it.get("member_id").asString == me }

    /**
     * Fails with an exception when the dump has no assets entry for me.
     */
    private fun coins(me: String) = StubServer.dump().getAsJsonObject("assets").getAsJsonObject(me).get("coin").asLong

    /**
     * Waits first for a fragment of the class to have a view, then for its list's first row to be
     * laid out, so callers can click position 0 at once.
     */
    private fun list(activity: MainActivity, type: Class<*>, id: Int): RecyclerView {
        waitForMovingClock { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        val list = activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById<RecyclerView>(id)
        waitForMovingClock { list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    /**
     * Set by payMethods. leavingThePayMethodsOffersTheCoinAgents reads it afterwards to find the
     * dialogs, so payMethods must run first.
     */
    private lateinit var activity: MainActivity

    /** Opens the popup as the app does (one member for the class) and picks the first pack: the pay method list. */
    private fun payMethods(): Pair<String, RecyclerView> {
        val me = signIn("pay-popup")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        Router.navigate("/pay/showCommonDialog")
        val packs = list(activity, PaySkuDialog::class.java, R.id.recyclerView)
        assertEquals(3, packs.adapter!!.itemCount)
        packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return me to list(activity, PayMethodDialog::class.java, R.id.rvPayMethods)
    }

    @Test
    fun webPayOrdersThePackAndCreditsNothingYet() {
        val (me, methods) = payMethods()
        // Both values are taken after the pack is picked but before a method is chosen, so the
        // comparisons below reflect only the method click.
        val (before, coins) = orders(me).size to coins(me)
        assertEquals(2, methods.adapter!!.itemCount)
        // Position 1 of the two methods is web pay in this test; the Google Play test clicks
        // position 0.
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForMovingClock { orders(me).size == before + 1 }
        val order = orders(me).last()
        assertEquals("coin_100", order.get("product_id").asString)
        assertEquals("created", order.get("status").asString)
        assertEquals(coins, coins(me))
    }

    @Test
    fun googlePlayWithoutAPurchaseCreditsNothing() {
        val (me, methods) = payMethods()
        val (before, coins) = orders(me).size to coins(me)
        methods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Reads the text view inside the latest toast's custom view. The value stays null until a
        // toast with that view has been shown, which is what the wait polls for.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(common.R.id.toast_text)?.text?.toString() }
        waitForMovingClock { toast() != null }
        assertEquals("The price is not available yet, please try again later", toast())
        assertEquals(before, orders(me).size)
        assertEquals(coins, coins(me))
    }

    @Test
    fun aRowReusedForAPackWithoutLimitCanBeChosen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = PaySkuDialogAdapter(context, null)
        // The first product has reached its limit and the second has no limit. Binding one row to
        // position 0 and then to position 1 checks that the reused row can be chosen for the
        // second.
        adapter.setData(arrayListOf(Gson().fromJson("""{"limit_desc":"1 a day","reach_limit":true}""", Product::class.java), Product()), false)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertTrue(row.itemView.isEnabled)
    }

    @Test
    fun leavingThePayMethodsOffersTheCoinAgents() {
        payMethods()
        // A click on the method dialog's root view is the step that leaves the method list, which
        // should bring up the coin agent dialog.
        activity.supportFragmentManager.fragments.first { it is PayMethodDialog }.requireView().performClick()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is PayAgentCoinDialog && it.view != null } }
        val agents = activity.supportFragmentManager.fragments.first { it is PayAgentCoinDialog }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        waitForMovingClock { agents.adapter?.itemCount == 1 }
        // Leave no dialog behind for the next test.
        activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().reversed()
            .forEach { if (it.isAdded) it.dismissNow() }
    }
}
