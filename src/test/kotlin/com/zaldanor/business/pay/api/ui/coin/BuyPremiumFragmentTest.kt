/*
 * Signs in, starts MainActivity and waits for the visible home before routing to the premium page
 * and then to the premium history page. The order is created and confirmed outside the UI: post
 * calls StubServer directly with the signed-in token, so the history has a paid order to show.
 * list waits for a fragment of the given class to have a view and returns its RecyclerView.
 */
package com.zaldanor.business.pay.api.ui.coin

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitForMovingClock
import user.UserManager

/** Premium: the premium page offers the server's premium pack; a paid premium order is listed in the history page. */
@RunWith(RobolectricTestRunner::class)
class BuyPremiumFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Joins the configured base url and path, sends the user token as Authorization and parses the
     * response body into a JSON object. The response is closed by use after it is read.
     */
    private fun post(path: String, body: String) = OkHttpClient().newCall(
        Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", UserManager.getToken())
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun list(activity: MainActivity, type: Class<*>, id: Int): RecyclerView {
        waitForMovingClock { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        // Uses last, not first, so that when several fragments of the class are added, the one
        // added most recently is read.
        return activity.supportFragmentManager.fragments.last { type.isInstance(it) }.requireView().findViewById(id)
    }

    @Test
    fun thePremiumPackIsOfferedAndAPaidOneIsInTheHistory() {
        signIn("buy-premium")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        Router.navigate("/pay/buy_premium")
        val packs = list(activity, BuyPremiumFragment::class.java, R.id.list_main)
        waitForMovingClock { packs.adapter?.itemCount == 1 }

        // A premium order paid on the web pay page (the pay page's confirm).
        val order = post("pays/v1/contract_custom_pay", """{"product_id":"premium_30"}""").getAsJsonObject("data")
        // Confirms by the out_trade_no the create call returned. Only this confirmed order is
        // expected in the history list below.
        post("pay/confirm", """{"out_trade_no":"${order.get("out_trade_no").asString}"}""")
        Router.navigate("/pay/buy_premium_history")
        val history = list(activity, BuyPremiumHistoryFragment::class.java, R.id.recyclerView)
        waitForMovingClock { history.adapter?.itemCount == 1 }
    }
}
