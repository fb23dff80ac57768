/*
 * Robolectric test that opens the photo-source bottom dialog in a bare FragmentActivity, taps its
 * album entry, and checks both the reported code and the dismissal. The main looper is idled after
 * showing and after the click, so the fragment commit and the dismissal have run before the view
 * and isAdded are read.
 */
package com.core.uikit.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSelectPhotoDialogTest {

    @Test
    fun choosingAlbumReportsItAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<Int>()
        // The callback adds every code it gets to the list, so the equality check below also
        // proves it fired exactly once.
        val dialog = BottomSelectPhotoDialog.newInstance { chosen.add(it) }
        dialog.show(activity.supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()

        val album = dialog.requireView().findViewById<View>(uikit.R.id.albumView)
        album.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(BottomSelectPhotoDialog.REQUEST_CODE_CHOOSE_PHOTO), chosen)
        // isAdded being false shows the dialog closed itself after reporting the choice.
        assertFalse(dialog.isAdded)
    }
}
