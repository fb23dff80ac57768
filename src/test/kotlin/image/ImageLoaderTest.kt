/*
 * A URL of one space still gets an answer: the callback is called, with no bitmap.
 */
package image

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @Test
    fun blankUrlAnswersWithoutBitmap() {
        var called = false
        var result: Bitmap? = null

        ImageLoader.loadBitmap(ApplicationProvider.getApplicationContext(), " ") {
            called = true
            result = it
        }

        // This is checked right after the call with no waiting, so the callback must run before
        // loadBitmap returns for this input.
        assertTrue(called)
        assertNull(result)
    }
}
