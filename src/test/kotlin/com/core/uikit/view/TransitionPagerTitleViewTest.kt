/*
 * Checks that the pager title blends its text colour between normalColor and selectedColor by the
 * swipe fraction given to onEnter, and that onSelected sets the selected colour and an 18sp size.
 */
package com.core.uikit.view

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransitionPagerTitleViewTest {

    @Test
    fun titleColourBlendsWhileSwiping() {
        val title = TransitionPagerTitleView(ApplicationProvider.getApplicationContext())
        title.normalColor = Color.BLACK
        title.selectedColor = Color.WHITE

        title.onEnter(1, 3, 0.5f, true)
        // A fraction of 0.5 from black to white must land on 127 in each channel, so the test also
        // pins the blend's rounding.
        assertEquals(Color.rgb(127, 127, 127), title.currentTextColor)

        title.onSelected(1, 3)
        assertEquals(Color.WHITE, title.currentTextColor)
        // textSize reads back in pixels, so 18 is scaled by scaledDensity and compared within
        // 0.01.
        assertEquals(18f * title.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
    }
}
