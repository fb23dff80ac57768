/*
 * Robolectric tests for several uikit views: the banner's tag flipper and its timer, the prompt
 * bubble's show, hide and arrow layout, the href text view's template filling, and the letter
 * index drawing. Tests that need posting or a window attach the view to a started
 * AppCompatActivity. The others build views on the application context and measure, lay out or
 * draw them by hand.
 */
package com.core.uikit.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UiKitViewsTest {

    @Test
    fun bannerTakesAnyListOfTags() {
        val banner = BannerTextView(ApplicationProvider.getApplicationContext())
        banner.setTags(listOf(BannerTextView.TagItem().apply { text = "a" }, BannerTextView.TagItem().apply { text = "b" }))
        // The banner's first child is its ViewFlipper, which gets one child per tag.
        assertEquals(2, (banner.getChildAt(0) as ViewFlipper).childCount)
    }

    @Test
    fun bannerRestartedBeforeItsTickFlipsOncePerInterval() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = BannerTextView(activity)
        activity.setContentView(banner)
        banner.setTags(List(4) { BannerTextView.TagItem().apply { text = "t$it" } })
        val flipper = banner.getChildAt(0) as ViewFlipper
        val first = flipper.displayedChild
        // Start, stop and start again happen before any tick fires. After 2500 ms the flipper must
        // have moved exactly one step, so a callback left over from the first start must not flip
        // it again. The modulo wraps back to 0 if the first child was the last.
        banner.startAnim()
        banner.stopAnim()
        banner.startAnim()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals((first + 1) % 4, flipper.displayedChild)
    }

    @Test
    fun bubbleShowAndHideLeaveOtherViewsPostsAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bubble = UiKitPromptBubbleView(activity)
        activity.setContentView(bubble)
        var ran = 0
        // Two callbacks are posted on the root view, one before hideView and one before showView.
        // Both must still have run after 100 ms, which proves neither call clears the root view's
        // queued callbacks.
        bubble.rootView.postDelayed({ ran++ }, 100)
        bubble.hideView()
        bubble.rootView.postDelayed({ ran++ }, 100)
        bubble.showView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(2, ran)
    }

    @Test
    fun bubbleArrowSitsAboveThenBelowTheContent() {
        val bubble = UiKitPromptBubbleView(ApplicationProvider.getApplicationContext())
        bubble.setArrowSize(20, 10).setContentText("a hint that is wider than its arrow")
        val arrow = bubble.findViewById<View>(uikit.R.id.arrow)
        val content = bubble.getContentText()!!
        val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        bubble.measure(spec, spec)
        bubble.layout(0, 0, bubble.measuredWidth, bubble.measuredHeight)
        // With the default seat, the arrow sits directly above the content and its right edge
        // lines up with the content's right edge.
        assertEquals(arrow.bottom, content.top)
        assertEquals(content.right, arrow.right)
        // After setArrowSeat(3, 0, true), the content must start at the top and the arrow at the
        // content's bottom. The centres are compared as doubled edge sums, so a difference of one
        // allows half a pixel.
        bubble.setArrowSeat(3, 0, true)
        bubble.measure(spec, spec)
        bubble.layout(0, 0, bubble.measuredWidth, bubble.measuredHeight)
        val centred = Math.abs(arrow.left + arrow.right - content.left - content.right) <= 1
        assertEquals(listOf(0, content.bottom, true), listOf(content.top, arrow.top, centred))
    }

    @Test
    fun hrefWithoutPlaceholderGetsNoLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = UiKitHrefTextView(activity)
        activity.setContentView(view)
        // The template has one placeholder but two hrefs. Only the first is filled in, giving the
        // 10 characters of "Read terms" with exactly one ClickableSpan over them. waitFor polls
        // because the text is not filled in at once.
        view.setTemplate("Read {}", UiKitHrefTextView.Href("terms", "t"), UiKitHrefTextView.Href("privacy", "p"))
        waitFor(3_000) { view.text.toString() == "Read terms" }
        assertEquals(1, (view.text as Spanned).getSpans(0, 10, ClickableSpan::class.java).size)
    }

    @Test
    fun wordsNavigationDrawsItsLetters() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // The navigation gets a fixed 40 by 550 size and exact measure specs, so drawing uses that
        // area.
        parent.addView(UiKitWordsNavigation(parent.context), 40, 550)
        parent.measure(MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(550, MeasureSpec.EXACTLY))
        parent.layout(0, 0, 40, 550)
        var letters = 0
        parent.draw(object : Canvas(Bitmap.createBitmap(40, 550, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { letters++ }
        })
        // The Canvas subclass counts each call to this drawText overload, so the test pins the
        // number of drawn letters at 27.
        assertEquals(27, letters)
    }
}
