package com.member.common.photo

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openRoute
import testing.signIn
import testing.waitFor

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
        val photos = listOf("a.jpg", "b.jpg", "c.jpg").map { StubServer.start() + "files/$it" }
        val (_, browser) = openRoute<PhotoBrowseFragment>("/member/photoBrowse", "img_list" to photos, "pos" to 1, "showTitle" to true)
        val root = browser.requireView()
        val title = root.findViewById<TextView>(com.zaldanor.R.id.titleText)
        val pager = root.findViewById<ViewPager>(com.zaldanor.R.id.viewPager)
        assertEquals("2/3", title.text.toString())
        assertEquals(1, pager.currentItem)

        pager.currentItem = 2
        waitFor { title.text.toString() == "3/3" }
    }
}
