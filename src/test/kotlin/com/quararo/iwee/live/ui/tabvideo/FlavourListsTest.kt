package com.quararo.iwee.live.ui.tabvideo

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import com.quararo.iwee.live.ui.comlive.ComLiveVideoListAdapter
import com.quararo.iwee.live.ui.comlive.ComLiveVideoListFragment
import com.quararo.iwee.live.ui.oioi.OiOiVideoListNewFragment
import common.CommonModule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor

/**
 * The flavour lists: the video tab picks its list by the application id that CommonUtils reads
 * from the app context, so each test runs the app under that flavour's id (everything else of the
 * context stays the app's) and opens the video tab from the home.
 */
@RunWith(RobolectricTestRunner::class)
class FlavourListsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Held here: CommonModule keeps the context weakly. */
    private var flavourContext: Context? = null

    private fun openVideoTabAs(applicationId: String): Fragment {
        signIn("live-flavour-lists")
        flavourContext = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = applicationId
            override fun getApplicationContext(): Context = this
        }
        CommonModule.init(flavourContext!!)
        val home = openFirstHomeTab("""["videoListNewTab","messageTab","mineTab"]""")
        waitFor { home.childFragmentManager.fragments.any { it is TabVideoListFragment && it.isVisible } }
        return home.childFragmentManager.fragments.first { it is TabVideoListFragment }
    }

    @Test
    fun comLiveListsTheAnchors() {
        val tab = openVideoTabAs("com.comlive")
        waitFor {
            val list = tab.childFragmentManager.fragments.filterIsInstance<ComLiveVideoListFragment>().firstOrNull()
            (list?.mBinding?.recyclerView?.adapter as? ComLiveVideoListAdapter)?.items?.flatten()?.any { it.nickname == "Alice" } == true
        }
    }

    @Test
    fun oioiListsTheAnchors() {
        val tab = openVideoTabAs("com.oioilive")
        waitFor {
            val list = tab.childFragmentManager.fragments.filterIsInstance<OiOiVideoListNewFragment>().firstOrNull()
            list?.mViewModel?.groupedItems?.value?.flatten()?.any { it.nickname == "Alice" } == true
        }
    }
}
