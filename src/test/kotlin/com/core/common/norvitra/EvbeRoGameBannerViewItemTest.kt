/*
 * giftBanner builds a gift-type banner description whose message has parenthesised icon
 * placeholders. The first case checks the plain text that setData binds, then what setBannerView
 * builds: layout visibility, two children in the container, and one image span on the diamond
 * placeholder. The second case calls setBannerView before any data, then shows that data given
 * later is bound as plain text only and adds no children.
 */
package com.core.common.norvitra

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.core.common.norvitra.bean.NorviTraBannerGameDesc
import common.CommonModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvbeRoGameBannerViewItemTest {

    @Before
    fun holdContext() {
        // Runs before each case because no app start gives CommonModule its context here.
        CommonModule.init(ApplicationProvider.getApplicationContext())
    }

    private fun giftBanner() = NorviTraBannerGameDesc().apply {
        item_type = "gift"
        new_msg = "Ann sent (gift icon) and won 50 (diamond icon)(fish icon)"
        show_num = 25
    }

    @Test
    fun giftBannerShowsWordsFirstThenTheDiamondIcon() {
        val item = EvbeRoGameBannerViewItem(ApplicationProvider.getApplicationContext())
        val banner = giftBanner()
        item.setData(banner)
        // After setData alone the placeholders read as words: "(gift icon)" becomes "gift" and the
        // diamond and fish placeholders become "diamonds ".
        assertEquals("Ann sent gift and won 50 diamonds ", item.binding!!.message.text.toString())

        item.setBannerView()
        val binding = item.binding!!
        assertEquals(View.VISIBLE, binding.group.visibility)
        assertEquals(View.INVISIBLE, binding.icon.visibility)
        assertEquals(2, binding.container.childCount)
        val text = binding.message.text as Spanned
        // After setBannerView the message is the raw new_msg again, with placeholders kept as
        // characters for spans to draw over.
        assertEquals(banner.new_msg, text.toString())
        val spans = text.getSpans(0, text.length, ImageSpan::class.java)
        assertEquals(1, spans.size)
        // The one image span starts at the diamond placeholder, so the gift and fish placeholders
        // get no image.
        assertEquals(text.indexOf("(diamond icon)"), text.getSpanStart(spans[0]))
    }

    @Test
    fun viewShownBeforeItsDataNeverBindsTheLaterData() {
        val item = EvbeRoGameBannerViewItem(ApplicationProvider.getApplicationContext())
        // Runs while the item has no data yet.
        item.setBannerView()
        item.setData(giftBanner())
        item.setBannerView()
        // The later data shows only in setData's plain form, and the container stays empty, so the
        // second setBannerView bound nothing.
        assertTrue(item.binding!!.message.text.toString().startsWith("Ann sent gift"))
        assertEquals(0, item.binding!!.container.childCount)
    }
}
