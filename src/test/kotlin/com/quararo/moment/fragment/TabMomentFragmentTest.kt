/*
 * Publishes a moment as the signed-in member and hosts the tab fragment in a new activity. It then
 * polls the tab's child fragments for the recommend list page and polls that page's RecyclerView
 * for a row whose content text matches.
 */
package com.quararo.moment.fragment

import android.widget.TextView
import moment.MomentApi
import network.RetrofitClient
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/**
 * The moment tab: its recommend page loads the feed from the stub server and shows a moment's
 * text in a card.
 */
@RunWith(RobolectricTestRunner::class)
class TabMomentFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun recommendPageShowsTheFeed() {
        signIn("moment-tab")
        RetrofitClient.create(MomentApi::class.java).publishMoment("hello from the moment tab").execute()

        val tab = addToNewActivity(TabMomentFragment())

        var page: MomentListFragment? = null
        // The recommend page is told apart from the tab's other list pages by its "type" argument,
        // and the wait also needs its binding because the list is read from it.
        waitFor {
            page = tab.childFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.arguments?.getString("type") == MomentListFragment.MOMENT_LIST_RECOMMEND }
            page?.mBinding != null
        }
        val list = page!!.mBinding!!.recyclerView
        // Only rows attached at the time of each poll are checked, and the children are read again
        // on every pass.
        waitFor {
            (0 until list.childCount).any {
                list.getChildAt(it).findViewById<TextView>(com.zaldanor.R.id.tvContent)?.text?.toString() ==
                    "hello from the moment tab"
            }
        }
    }
}
