/*
 * Checks that MultiStateContainer holds one child for the current state. Showing the error state
 * after loading replaces the view and hands the provider to a configuration block, whose retry
 * listener is then fired from the view's retry button. Showing loading again keeps the very same
 * view instance. Both the reified show<T> and the overload taking a class and a block are used.
 */
package com.core.uikit.view.statepage

import androidx.test.core.app.ApplicationProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiStateContainerTest {

    @Test
    fun errorStateReplacesLoadingAndRetries() {
        val container = MultiStateContainer(ApplicationProvider.getApplicationContext())
        container.show<LoadingStateProvider>(false)
        var retried = false

        // The trailing lambda gets the error provider, and here it sets the retry listener that
        // the click below must trigger.
        container.show(ErrorStateProvider::class.java, false) { provider ->
            provider.setRetryListener(object : ErrorStateProvider.OnRetryListener {
                override fun onRetry() {
                    retried = true
                }
            })
        }

        assertEquals(1, container.childCount)
        assertTrue(container.getCurrentState() is ErrorStateProvider)
        container.getChildAt(0).findViewById<android.view.View>(app.refresh.IdRes.retryButton).performClick()
        assertTrue(retried)
    }

    @Test
    fun showingTheSameStateAgainReusesItsView() {
        val container = MultiStateContainer(ApplicationProvider.getApplicationContext())
        container.show<LoadingStateProvider>(false)
        val first = container.getChildAt(0)

        // The flag changes from false to true here, yet the existing child is still reused rather
        // than rebuilt.
        container.show<LoadingStateProvider>(true)

        assertEquals(1, container.childCount)
        assertSame(first, container.getChildAt(0))
    }
}
