/*
 * Inflates view bindings through an inflater from the plain Application that @Config sets, with no
 * parent. It checks that the bound views exist and sit directly under each binding's root. For the
 * selector page, it checks that the included title bar is reached through its own nested binding.
 */
package app.ui.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.databinding.PictureFragmentSelectorBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class UiBindingInflateTest {

    /**
     * A getter, so each read builds the inflater from the current test's application context.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun payLayoutsInflateThroughTheirBindings() {
        val item = ItemSimpleBinding.inflate(inflater, null, false)
        assertNotNull(item.nameText)
        assertNotNull(item.iconImage)
        // assertSame on the parent shows the view is a direct child of the root, not nested
        // deeper.
        assertSame(item.root, item.descText.parent)

        val frame = ImageFrameBinding.inflate(inflater, null, false)
        assertSame(frame.root, frame.imageView.parent)

        // The selector page includes the title bar layout, bound as its own binding.
        val selector = PictureFragmentSelectorBinding.inflate(inflater, null, false)
        assertNotNull(selector.idTitleBar.pictureTitle)
        assertSame(selector.root, selector.pictureRecycler.parent)
    }
}
