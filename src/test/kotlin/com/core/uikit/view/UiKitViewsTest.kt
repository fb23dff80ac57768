package com.core.uikit.view

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UiKitViewsTest {

    @Test
    fun bannerTakesAnyListOfTags() {
        val banner = BannerTextView(ApplicationProvider.getApplicationContext())
        banner.setTags(listOf(BannerTextView.TagItem().apply { text = "a" }, BannerTextView.TagItem().apply { text = "b" }))
        assertEquals(2, (banner.getChildAt(0) as ViewFlipper).childCount)
    }

    @Test
    fun hrefWithoutPlaceholderGetsNoLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = UiKitHrefTextView(activity)
        activity.setContentView(view)
        view.setTemplate("Read {}", UiKitHrefTextView.Href("terms", "t"), UiKitHrefTextView.Href("privacy", "p"))
        waitFor(3_000) { view.text.toString() == "Read terms" }
        assertEquals(1, (view.text as Spanned).getSpans(0, 10, ClickableSpan::class.java).size)
    }
}
