/*
 * Checks adding one of my own quick messages. The editor for the Mine list is shown through a
 * NavHostActivity navigator and starts at a count of 0/20. Its add button opens
 * QuickMsgInputDialog, where a text is typed and confirmed. The editor must then show 1/20 and a
 * single row holding that text.
 */
package com.quabevex.conversation.dialog

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.navigation.container.NavHostActivity
import com.zaldanor.R
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Quick messages: in the editor of my own quick messages (empty at first) I add one through the input sheet;
 * the editor reloads it from the server and counts it against the limit.
 */
@RunWith(RobolectricTestRunner::class)
class QuickMsgEditDialogTest {

    @Test
    fun addedQuickMessageIsListed() {
        StubServer.start()
        signIn("quick-msg-editor")
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())

        val editor = QuickMsgEditDialog.newInstance("Mine", null, null)
        NavigationDelegate.showDialog(editor)
        // The count reads as used/limit. Reaching 0/20 also shows the editor's first load has
        // finished before add is tapped.
        waitFor { editor.view?.findViewById<TextView>(R.id.countText)?.text?.toString() == "0/20" }
        editor.requireView().findViewById<TextView>(R.id.addButton).performClick()

        var input: QuickMsgInputDialog? = null
        waitFor {
            input = activity.supportFragmentManager.fragments.filterIsInstance<QuickMsgInputDialog>().firstOrNull()
            input?.view != null
        }
        input!!.requireView().findViewById<EditText>(R.id.etContent).setText("See you tonight")
        input!!.requireView().findViewById<TextView>(R.id.btnConfirm).performClick()

        // The count moves from 0/20 to 1/20 once the editor has reloaded the list.
        waitFor { editor.requireView().findViewById<TextView>(R.id.countText).text.toString() == "1/20" }
        val list = editor.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts the laid-out rows, which must be exactly the one added.
        waitFor { list.childCount == 1 }
        assertEquals("See you tonight", list.getChildAt(0).findViewById<TextView>(R.id.text).text.toString())
    }
}
