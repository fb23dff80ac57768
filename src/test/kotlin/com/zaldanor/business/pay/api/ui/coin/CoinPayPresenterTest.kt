/*
 * Runs CoinPayPresenter against StubServer with no UI. It creates a coin_100 order, hands the
 * presenter one purchase without a token and one with a token, and reads the coin balance after
 * each. await turns each callback-based call into a blocking one, and balance reads coin_count
 * from a coinCenter product load.
 */
package com.zaldanor.business.pay.api.ui.coin

import app.pay2.PayApiClient
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Buy coins, the server side: an order is created for a coin pack; a purchase handed back without
 * payment leaves the balance as it was, and only a paid purchase credits the pack's coins.
 */
@RunWith(RobolectricTestRunner::class)
class CoinPayPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Starts the call with a callback that stores its value, then polls until the value is set. A
     * null result never ends the wait, so the callers map null to BillingProduct() or -1.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val result = AtomicReference<T>()
        start { result.set(it) }
        waitFor { result.get() != null }
        return result.get()
    }

    private fun balance(): Long? =
        await<Long> { done -> PayApiClient().loadProducts("coinCenter", "null") { _, _, w -> done(w?.coin_count?.toLong() ?: -1L) } }

    @Test
    fun onlyAPaidPurchaseCreditsCoins() {
        signIn("coin-purchase")
        val presenter = CoinPayPresenter(null, PayApiClient())
        val order = await<BillingProduct> { done ->
            presenter.createOrder("coin_100", "USD 0.99", null, null, null, null, null, "0", "coinCenter", null, null) { _, _, p -> done(p ?: BillingProduct()) }
        }
        assertTrue(!order.out_trade_no.isNullOrEmpty())
        order.price = "USD 0.99"

        val unpaid = LocalPurchase().apply { orderId = "GPA.unpaid"; sku = "coin_100" }
        assertFalse(await<Boolean> { done -> presenter.handlePurchase(unpaid, order, 0, 0) { ok, _, _ -> done(ok) } })
        // The member starts with 100 coins, and the purchase without a token leaves the balance at
        // 100. The paid one adds the pack's 100, so the balance reaches 200.
        assertEquals(100L, balance())

        val paid = LocalPurchase().apply { orderId = "GPA.paid"; sku = "coin_100"; token = "purchase-token" }
        assertTrue(await<Boolean> { done -> presenter.handlePurchase(paid, order, 0, 0) { ok, _, _ -> done(ok) } })
        assertEquals(200L, balance())
    }
}
