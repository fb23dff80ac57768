/*
 * Walks room creation through the real MainActivity, with camera and microphone granted and a
 * stored tab list that lands on the party tab. Each step waits for the next fragment: the visible
 * PartyTabFragment among the home's children, then the PartyCreateFragment inside
 * CpCreatePagerFragment, then the NorviTraFragment with its room info loaded. Robolectric only
 * records started activities without creating them, so while the test waits for the room,
 * answerPermissionPages builds any PermissionActivity the app started.
 */
package com.zaldanor.evbero.cp

import android.Manifest
import android.view.View
import android.widget.EditText
import app.storage.StorageInitializer
import com.core.permission.ui.PermissionActivity
import com.zaldanor.MainActivity
import com.zaldanor.evbero.pagetab.PartyTabFragment
import com.zaldanor.evbero.party.NorviTraFragment
import com.zaldanor.evbero.party.PartyCreateFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Create a room from the party tab: the create button opens the creation pager with its voice and party pages; a
 * named party room is opened at the backend and its room page comes up with that name, the pager closed.
 */
@RunWith(RobolectricTestRunner::class)
class CpCreatePagerFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Starts the permission pages the app asked for, as the system would (the permissions are granted). */
    private fun answerPermissionPages() {
        // Drains the recorded started intents until none remain. Only PermissionActivity intents
        // are built and set up; all others are dropped.
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
            if (intent.component?.className == PermissionActivity::class.java.name)
                Robolectric.buildActivity(PermissionActivity::class.java, intent).setup()
        }
    }

    @Test
    fun theCreateButtonOpensANamedPartyRoom() {
        signIn("party-create-host")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Written before MainActivity is built, so the home reads this tab list and landing page
        // and opens on the party tab.
        StorageInitializer.cache.putString("pre_local_user_tab_list", """["partyListTab","messageTab"]""")
        StorageInitializer.cache.putString("pre_local_user_landing_page", "partyListTab")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        var tab: PartyTabFragment? = null
        waitFor {
            tab = fragments.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PartyTabFragment>()
                .firstOrNull { it.isVisible && it.mBinding?.createRoomButton != null }
            tab != null
        }
        tab!!.mBinding!!.createRoomButton.performClick()

        var create: PartyCreateFragment? = null
        waitFor {
            create = fragments.fragments.filterIsInstance<CpCreatePagerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<PartyCreateFragment>()?.firstOrNull { it.view != null }
            create != null
        }
        val page = create!!.requireView()
        page.findViewById<EditText>(com.zaldanor.R.id.etRoomName).setText("Created party")
        val button = page.findViewById<View>(com.zaldanor.R.id.btnCreate)
        // Waits for the typed name to enable the create button before clicking it.
        waitFor { button.isEnabled }
        button.performClick()

        var room: NorviTraFragment? = null
        waitFor {
            answerPermissionPages()
            room = fragments.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()
            room?.norviTraRoomInfoBean != null
        }
        assertEquals("Created party", room!!.norviTraRoomInfoBean?.room_name)
        // Null means the creation pager is no longer among the activity's fragments once the room
        // page is up.
        assertEquals(null, fragments.fragments.filterIsInstance<CpCreatePagerFragment>().firstOrNull())
    }
}
