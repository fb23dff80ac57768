/*
 * Checks a coin transfer from the seeded seller account. Both balances are read from the stub
 * server's assets. The transfer sheet is shown through a NavHostActivity's navigator, and its
 * balance text must end with the seller's balance. Typing 150 and accepting the follow-up
 * ConfirmQuitDialog must move exactly 150 coins and close the sheet.
 */
package com.quabevex.conversation.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.core.navigation.container.NavHostActivity
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.R
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Coin transfer: the seeded coin seller opens the transfer sheet for a member, sees its agent balance, types an
 * amount (nothing to confirm while empty) and confirms; the coins move from the seller to the member.
 */
@RunWith(RobolectricTestRunner::class)
class CoinTransferDialogTest {

    @Test
    fun sellerTransfersCoinsToTheMember() {
        StubServer.start()
        val member = deviceAuth("coin-transfer-member").get("member_id").asString
        val seller = signIn("seed-coin-seller")
        // Each call reads the coin field of that member's assets entry from a fresh server dump.
        fun coins(id: String) = StubServer.dump().getAsJsonObject("assets").getAsJsonObject(id).get("coin").asLong
        val sellerBefore = coins(seller)
        val memberBefore = coins(member)

        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        // The nav root and navigator are set before showDialog, which shows the sheet through
        // NavigationDelegate.
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())
        val sheet = CoinTransferDialog().apply { targetUid = member; targetName = "Buyer" }
        NavigationDelegate.showDialog(sheet)
        waitFor { sheet.view != null }
        val view = sheet.requireView()
        // endsWith allows a label before the number. With a seller balance of 1000, any text
        // ending in 1000 passes.
        waitFor { view.findViewById<TextView>(R.id.balanceText).text.endsWith(sellerBefore.toString()) }
        val confirm = view.findViewById<TextView>(R.id.confirmButton)
        // With the amount still empty, confirm is disabled.
        assertFalse(confirm.isEnabled)

        view.findViewById<EditText>(R.id.inputEdit).setText("150")
        confirm.performClick()
        var ask: ConfirmQuitDialog? = null
        waitFor {
            ask = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmQuitDialog>().firstOrNull()
            ask?.view != null
        }
        ask!!.requireView().findViewById<View>(R.id.tvPositive).performClick()
        // The amount moves one for one. For example, a member at 0 and seller at 1000 become 150
        // and 850.
        waitFor { coins(member) == memberBefore + 150 }
        assertEquals(sellerBefore - 150, coins(seller))
        waitFor { sheet.dialog?.isShowing != true }
    }
}
