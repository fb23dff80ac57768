/*
 * Shows an empty page and an error page in a MultiStateContainer, and sets each provider up
 * through the lambda that show hands it. It then reads the page the container added. Each case
 * checks that the page's text equals the message in MultiStateConfigHolder's config, and that
 * clicking the page's button runs the listener given to the provider, which sets a local flag.
 */
package app.state

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.refresh.IdRes
import common.CommonModule
import com.core.uikit.view.statepage.MultiStateContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.statepage.MultiStateConfigHolder

@RunWith(RobolectricTestRunner::class)
class StateProviderTest {

    /** CommonUtils reads the context CommonModule holds; the app's start sets it. */
    @Before
    fun holdContext() {
        CommonModule.init(ApplicationProvider.getApplicationContext())
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun emptyStateShowsTheConfiguredMessageAndRunsItsButton() {
        val container = MultiStateContainer(app)
        var clicked = false

        // The lambda gets the provider, so its listener is set before the button below is clicked.
        container.show<EmptyStateProvider>(false) { provider ->
            provider.setButtonListener(object : EmptyStateProvider.OnEmptyButtonClickListener {
                override fun onClick() {
                    clicked = true
                }
            })
        }

        // The shown page is taken as the container's child at index 0, which holds while the
        // container has no other child.
        val page = container.getChildAt(0)
        val message = page.findViewById<TextView>(com.zaldanor.R.id.emptyMessage)
        assertEquals(View.VISIBLE, message.visibility)
        // The expected text is read from the shared config, so a change to the configured message
        // does not break the check.
        assertEquals(MultiStateConfigHolder.getConfig().emptyMsg, message.text.toString())
        page.findViewById<View>(com.zaldanor.R.id.button).performClick()
        assertTrue(clicked)
    }

    @Test
    fun errorStateRetryButtonCallsTheRetryListener() {
        val container = MultiStateContainer(app)
        var retried = false

        container.show<ErrorStateProvider>(false) { provider ->
            provider.setRetryListener(object : ErrorStateProvider.OnRetryListener {
                override fun onRetry() {
                    retried = true
                }
            })
        }

        val page = container.getChildAt(0)
        // The error page's views are found through IdRes, while the empty page's views come from
        // com.zaldanor.R.
        assertEquals(MultiStateConfigHolder.getConfig().errorMsg,
            page.findViewById<TextView>(IdRes.errorMessage).text.toString())
        page.findViewById<View>(IdRes.retryButton).performClick()
        assertTrue(retried)
    }
}
