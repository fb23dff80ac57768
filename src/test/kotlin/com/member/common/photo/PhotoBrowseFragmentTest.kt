package com.member.common.photo

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * Photo browser: opened by its route with a list and a position (as chat images and moments open it), it shows that
 * photo and its place in the list, and swiping moves the count on.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoBrowseFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun routeOpensThePhotoAtItsPlace() {
        signIn("photo-browse-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        val photos = listOf("a.jpg", "b.jpg", "c.jpg").map { StubServer.start() + "files/$it" }
        Router.navigate("/member/photoBrowse", "img_list" to photos, "pos" to 1, "showTitle" to true)
        waitFor { allFragments(activity.supportFragmentManager).any { it is PhotoBrowseFragment && it.view != null } }
        val root = allFragments(activity.supportFragmentManager).first { it is PhotoBrowseFragment }.requireView()
        val title = root.findViewById<TextView>(com.zaldanor.R.id.titleText)
        val pager = root.findViewById<ViewPager>(com.zaldanor.R.id.viewPager)
        assertEquals("2/3", title.text.toString())
        assertEquals(1, pager.currentItem)

        pager.currentItem = 2
        waitFor { title.text.toString() == "3/3" }
    }
}
