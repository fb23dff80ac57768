/*
 * Sets RefreshManager up with an SVGA loading file, then builds an activity holding a plain
 * SmartRefreshLayout. It checks that the layout's header and footer are the SVGA views, and that
 * the header carries the configured file name.
 */
package app.refresh

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.core.uikit.view.SvgaRefreshFooter
import com.core.uikit.view.SvgaRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshManagerTest {

    @Test
    fun refreshLayoutsGetTheSvgaHeaderAndFooter() {
        RefreshManager.initialize(
            ApplicationProvider.getApplicationContext(),
            RefreshManager.Config(loadingSvgResource = "loading.svga")
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)

        // The header and footer are read only after the layout is attached as content, so the
        // check sees what the layout took from RefreshManager's setup.
        activity.setContentView(layout)

        val header = layout.refreshHeader
        assertTrue(header is SvgaRefreshHeader)
        assertEquals("loading.svga", (header as SvgaRefreshHeader).pullSvgaName)
        assertTrue(layout.refreshFooter is SvgaRefreshFooter)
    }
}
