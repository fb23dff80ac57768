/*
 * Each case builds MainActivity to host navigation, routes to /media/preview with two picture URLs
 * and a position, and casts the returned fragment. Views are only read after NavigationDelegate
 * reports that fragment as current and it is resumed. The first case also closes it; the second
 * passes a position past the end.
 */
package com.core.uikit.component

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zaldanor.MainActivity
import com.zaldanor.R
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import testing.waitFor

/**
 * Media preview: the route /media/preview with a list of pictures shows one page and one dot per picture, opens on
 * the given position, and its close button leaves the preview.
 */
@RunWith(RobolectricTestRunner::class)
class UiKitMediaPreviewFragmentTest {

    @Test
    fun previewShowsThePicturesAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val preview = Router.navigate("/media/preview",
            "imgList" to listOf("https://example.invalid/a.jpg", "https://example.invalid/b.jpg"), "position" to 1) as UiKitMediaPreviewFragment
        // The route's fragment is shown asynchronously, so its view is not ready on return.
        waitFor { NavigationDelegate.getCurrentFragment() === preview && preview.isResumed }
        val root = preview.requireView()
        val pager = root.findViewById<ViewPager>(R.id.picViewpager)
        assertEquals(2, pager.adapter!!.count)
        // Position 1 is the second picture.
        assertEquals(1, pager.currentItem)
        // One dot per picture: two URLs give two children.
        assertEquals(2, root.findViewById<LinearLayout>(R.id.mBottomNavLayout).childCount)

        root.findViewById<TextView>(R.id.tvQueryClose).performClick()
        // Not added means close removed the fragment, not just hid it.
        waitFor { !preview.isAdded }
    }

    @Test
    fun aPositionPastTheLastPictureOpensOnTheLastAndPagesBack() {
        // The activity is not used directly but must exist for the route to have a host.
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val preview = Router.navigate("/media/preview",
            "imgList" to listOf("https://example.invalid/a.jpg", "https://example.invalid/b.jpg"), "position" to 5) as UiKitMediaPreviewFragment
        waitFor { NavigationDelegate.getCurrentFragment() === preview && preview.isResumed }
        val pager = preview.requireView().findViewById<ViewPager>(R.id.picViewpager)
        // With two pictures, position 5 lands on the last index, 1.
        assertEquals(1, pager.currentItem)

        // Paging back to 0 works, so the clamped start does not lock the pager.
        pager.currentItem = 0
        assertEquals(0, pager.currentItem)
    }
}
