package com.zaldanor.business.pay.api.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.R
import com.zaldanor.business.pay.api.ui.dialog.PayGardenSpecialBagDialog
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
 * The floating pay entry: the coin store shows the special bag when the server offers one for its action, and a
 * tap on it opens the popup the server chooses for that offer (the garden bag dialog).
 */
@RunWith(RobolectricTestRunner::class)
class PaySpecialBagViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun firstItem(view: View): View? = when (view) {
        is RecyclerView -> view.getChildAt(0)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstItem(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theOfferedBagOpensThePayPopup() {
        signIn("pay-special-bag")
        val activity = openHome()
        Router.navigate("/pay/buy_coin_new")
        var bag: View? = null
        waitFor {
            bag = activity.findViewById<View>(R.id.specialBagView)
            bag?.visibility == View.VISIBLE && firstItem(bag!!) != null
        }

        firstItem(bag!!)!!.performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is PayGardenSpecialBagDialog && it.view != null } }
    }
}
