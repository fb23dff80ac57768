/*
 * Inflates two layouts through data binding, checks that each binding is the live dialog subclass
 * with its views bound, and checks that the root view maps back to its binding.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.live.track.BindingIds
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application stands in for the app's own, so none of the app's start-up runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DataBinderMapperTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun dataBindingLayoutsResolveThroughTheAppMapper() {
        // DataBindingUtil finds the binding by the root's layout tag through the app-level mapper.
        val item = DataBindingUtil.inflate<SignItemBinding>(inflater, BindingIds.SIGN_ITEM, null, false)
        assertTrue(item is LiveSignDialogItemBinding)
        // The day text view hangs directly under the root the binding holds.
        assertSame(item.root, item.tvDay.parent)
        assertNotNull(item.ivIcon)

        val props = ItemMemberPropsBinding.inflate(inflater, null, false)
        assertTrue(props is LiveReceiveRewardDialogItemBinding)
        // The root maps back to the same object inflate returned.
        assertSame(props, DataBindingUtil.getBinding<ItemMemberPropsBinding>(props.root))
    }
}
