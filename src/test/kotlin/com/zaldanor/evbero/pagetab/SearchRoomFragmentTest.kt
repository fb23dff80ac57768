/*
 * One test signs in, routes MainActivity to the party search page and runs two searches on the
 * same page view: the first should show the seeded room, the second should find nothing. Because
 * the views are reused, the second search also checks that a miss hides the earlier hit.
 */
package com.zaldanor.evbero.pagetab

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * The party search (/party/searchRoom): a room name finds the room; a name that matches nothing shows
 * the empty text.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRoomFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Starts the stub backend once, before this class's tests.
            StubServer.start()
        }
    }

    @Test
    fun searchFindsARoomByName() {
        signIn("party-search")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/party/searchRoom")
        // Navigation is asynchronous, so the page's view is taken only after a visible
        // SearchRoomFragment exists.
        waitFor { activity.supportFragmentManager.fragments.any { it is SearchRoomFragment && it.isVisible } }
        val page = activity.supportFragmentManager.fragments.first { it is SearchRoomFragment }.requireView()
        // Sets the field and then taps search, so each query is the text in the field at the
        // moment of the click.
        fun search(text: String) {
            page.findViewById<EditText>(com.zaldanor.R.id.party_search_input).setText(text)
            page.findViewById<View>(com.zaldanor.R.id.party_search_button).performClick()
        }
        val room = page.findViewById<TextView>(com.zaldanor.R.id.party_search_room)
        search("alice")
        waitFor { room.visibility == View.VISIBLE }
        // The lower-case query "alice" still brings back the room whose text starts with "Alice
        // sings".
        assertTrue(room.text.startsWith("Alice sings"))

        search("no such room")
        waitFor { page.findViewById<View>(com.zaldanor.R.id.party_search_empty).visibility == View.VISIBLE }
        // Once the empty text shows, the result view from the first search must be GONE.
        assertEquals(View.GONE, room.visibility)
    }
}
