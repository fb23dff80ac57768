/*
 * The first test builds the busy case against StubServer. A second device member starts a call to
 * the seed anchor with raw OkHttp posts. The test member then signs in, opens the home, logs in to
 * IM and hosts a VideoListFragment directly. Clicking the anchor's call icon leads, through a
 * permission page, to AppointmentCallDialog. Booking there is checked in the server's event log.
 * Hanging up the other call then has to produce a call back, which is checked in the server's
 * calls. The second test checks only the values that the dialog's two buttons report.
 */
package com.quararo.iwee.live.ui.videolist

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.im.ImInitializer
import com.core.common.bean.member.Member
import com.google.gson.JsonParser
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment
import im.adapter.ImManager
import im.model.ImStatus
import com.core.permission.ui.PermissionActivity
import com.quararo.common.ui.dialog.AppointmentCallDialog
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * Calling a busy anchor from the video list: the server answers that she is busy with a room that
 * offers a call back, the appointment dialog opens, and booking there asks the server for the
 * call back (live/v1/love_room/appointment_callback). Once her call ends the server's IM
 * LOVE_ROOM_APPOINTMENT_CALLBACK reaches the home, which calls her back (come_from 26) and opens the
 * ringing page.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentCallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun callingABusyAnchorBooksACallBackThatCallsHerWhenFree() {
        // Another member is calling Alice (100001, the first seed member), so she is busy.
        val other = deviceAuth("live-appointment-other")
        // Appends the other member's token as a query parameter, so the path must already carry a
        // query string. It posts an empty body and parses the JSON answer; use closes the
        // response.
        fun otherCalls(path: String) = OkHttpClient().newCall(Request.Builder()
            .url(StubServer.url() + path + "&token=" + other.get("token").asString)
            .post(ByteArray(0).toRequestBody()).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The busy call's live_id is kept so the test can hang that call up later.
        val busyCall = otherCalls("live/v1/love_room/start?target_id=100001").getAsJsonObject("data").get("live_id").asInt
        // Granted before the call icon is clicked, so the permission page it starts finds both
        // permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val me = signIn("live-appointment")
        UserManager.getMemberStore().saveMember(Member().apply { id = me; member_id = me })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        // The IM link must be logged in, or the server's call back message can't reach the home.
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        // The list is hosted straight on android.R.id.content, outside the home's tabs.
        val fragment = VideoListFragment.newInstance("Hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("DEPRECATION")
        fragment.userVisibleHint = true
        val recycler = fragment.mBinding!!.videoRecycler
        // Waits until the loaded items include the busy anchor's member_uid.
        waitFor { (recycler.adapter as? VideoListAdapter)?.items?.any { it.member_uid == "100001" } == true }
        val position = (recycler.adapter as VideoListAdapter).items.indexOfFirst { it.member_uid == "100001" }
        recycler.scrollToPosition(position)
        // findViewHolderForAdapterPosition returns null until a layout pass has placed the row, so
        // the scroll is followed by this wait.
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }

        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(com.zaldanor.R.id.ivCall).performClick()
        // Held outside the loop because nextStartedActivity consumes each intent; the null check
        // stops later polls from replacing a found intent.
        var permissionPage: Intent? = null
        waitFor {
            if (permissionPage == null) permissionPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == PermissionActivity::class.java.name }
            permissionPage != null
        }
        // Building the page from the captured intent answers the app's camera request.
        Robolectric.buildActivity(PermissionActivity::class.java, permissionPage).setup()
        waitFor { activity.supportFragmentManager.fragments.any { it is AppointmentCallDialog && it.isVisible } }
        // innerLayout is the booking control; the second test shows it reports true.
        activity.supportFragmentManager.fragments.first { it is AppointmentCallDialog }
            .requireView().findViewById<View>(com.zaldanor.R.id.innerLayout).performClick()
        waitFor {
            // An event matches only on a path ending in appointment_callback, this member's id and
            // detail target_id "100001". If a field is missing, get returns null and the event
            // doesn't match.
            StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }.any {
                it.get("path").asString.endsWith("appointment_callback") && it.get("member_id")?.asString == me &&
                    it.getAsJsonObject("detail").get("target_id")?.asString == "100001"
            }
        }

        // Alice's call ends: the booked call back is due.
        otherCalls("live/v1/love_room/hang_up?live_id=$busyCall")
        // Launches any permission page the call back starts, one per poll, until the ringing page
        // is visible.
        waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == PermissionActivity::class.java.name }
                ?.let { Robolectric.buildActivity(PermissionActivity::class.java, it).setup() }
            activity.supportFragmentManager.fragments.any { it is WaitingForLiveFragment && it.isVisible }
        }
        // single fails if this member has no call at the server, or more than one.
        val call = StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
            .single { it.get("caller").asString == me }
        assertEquals("100001", call.get("callee").asString)
        assertEquals(26, call.get("come_from").asInt)
    }

    @Test
    fun theCardTellsItsCallerWhetherACallBackWasBooked() {
        // Uses a bare FragmentActivity with no server and no sign-in, since only the dialog's
        // callback is checked.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val outcomes = ArrayList<Boolean>()
        // Each pass shows a new dialog under the same TAG and clicks one view: iconImage first,
        // then innerLayout.
        for (id in intArrayOf(com.zaldanor.R.id.iconImage, com.zaldanor.R.id.innerLayout)) {
            val dialog = AppointmentCallDialog.newInstance("busy", "busy", null) { outcomes.add(it) }
            dialog.show(activity.supportFragmentManager, AppointmentCallDialog.TAG)
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireView().findViewById<View>(id).performClick()
        }
        // The outcomes come in click order: iconImage reports false, meaning no call back was
        // booked, and innerLayout reports true.
        assertEquals(listOf(false, true), outcomes)
    }
}
