/*
 * The first cases cover UiKitTextHintDialog, built by chained setters and shown directly: confirm
 * calls the listener and closes it, unless it is set to custom dismiss. The later cases show
 * UiKitTextHintDialogFragment through a fresh activity's fragment manager. The show helper idles
 * the main looper so the transaction runs, then returns the layout's data binding. The last case
 * puts TextHintDialogFragment through the same outside-tap steps.
 */
package com.core.uikit.component

import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.member.common.dialog.TextHintDialogFragment
import databinding.UiKitTextHintDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiKitTextHintDialogTest {

    /**
     * Each call builds a new activity, so every shown dialog or fragment has its own host.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun confirmNotifiesListenerAndCloses() {
        var confirmed = 0
        val dialog = UiKitTextHintDialog(activity())
            .setTitleText("Leave?")
            .setContentText("Your changes are lost")
            .setPositiveText("Leave")
            .setOnClickListener(object : UiKitTextHintDialog.OnClickListenerImpl() {
                // Only onConfirm is overridden; the other callbacks keep OnClickListenerImpl's
                // behaviour.
                override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
                    confirmed++
                }
            })
        dialog.show()
        assertTrue(dialog.isShowing)
        val positive = dialog.getPositiveButton()!!
        assertEquals("Leave", positive.text.toString())

        positive.performClick()

        assertEquals(1, confirmed)
        // One click calls the listener exactly once and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun customDismissKeepsDialogOpen() {
        val dialog = UiKitTextHintDialog(activity())
            .setContentText("Keep me")
            .setIsCustomDismiss(true)
        dialog.show()

        dialog.getPositiveButton()!!.performClick()

        // The dialog stays open after the positive click.
        assertTrue(dialog.isShowing)
    }

    private fun show(fragment: UiKitTextHintDialogFragment): UiKitTextHintDialogBinding {
        fragment.show(activity().supportFragmentManager, "hint")
        // The fragment transaction is pending until the looper runs, and the view exists only
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails if the fragment's root view has no data binding attached.
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun singleButtonTakesTheColourOfItsResource() {
        val binding = show(UiKitTextHintDialogFragment().setSingleButton("OK").setSingleTextBgResId(android.R.color.holo_red_dark))
        // The button's text colour must equal the resolved colour of the resource passed in.
        assertEquals(ContextCompat.getColor(binding.root.context, android.R.color.holo_red_dark), binding.tvSingle.currentTextColor)
    }

    @Test
    fun closeRunsTheExitActionOnce() {
        var exits = 0
        // The close button is made visible so its click reaches the fragment.
        val fragment = UiKitTextHintDialogFragment().setCloseBtnVisibility(true)
        fragment.setOnExitAction { exits++ }
        show(fragment).ivClose.performClick()
        // Exactly one exit run per close click.
        assertEquals(1, exits)
    }

    @Test
    fun confirmDoesNotRunTheExitAction() {
        var exits = 0
        var confirmed = 0
        val fragment = UiKitTextHintDialogFragment().setPositiveButton("OK") { confirmed++ }
        fragment.setOnExitAction { exits++ }
        show(fragment).tvPositive.performClick()
        assertEquals(1, confirmed)
        // The positive path calls its own action but not the exit action.
        assertEquals(0, exits)
    }

    @Test
    fun outsideTapLeavesANonCancellableDialogOpen() {
        // Both fragment classes go through the same steps.
        listOf(UiKitTextHintDialogFragment().setCancellable(false), TextHintDialogFragment().setCancellable(false)).forEach { fragment ->
            fragment.show(activity().supportFragmentManager, "hint")
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fragment.requireDialog()
            // A synthetic outside touch goes straight to the dialog's onTouchEvent, which cancels
            // only dialogs that can be cancelled.
            dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idle()
            // After idling, the non-cancellable dialog is still showing.
            assertTrue(dialog.isShowing)
        }
    }
}
