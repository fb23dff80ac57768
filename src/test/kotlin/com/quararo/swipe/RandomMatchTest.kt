/*
 * Signs in, opens the IM link, grants camera and microphone, and adds the card tab over the main
 * activity once its main fragment is visible. After the random match tap, each poll launches any
 * activity or match service the app asked for, since Robolectric only records start requests. The
 * poll then reads the stub server's dump for a call placed by this member. Last, the test waits
 * for the match page and checks the call's fields.
 */
package com.quararo.swipe

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.quararo.iwee.live.ui.match.MatchLiveFragment
import com.quararo.iwee.live.ui.match.MatchLiveService
import app.im.ImInitializer
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import com.google.gson.JsonObject
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import testing.waitForMovingClock

/**
 * Random match from the card tab: with camera and microphone allowed, the match page opens, its
 * service asks the server for a match, and the server rings a free anchor for this member.
 */
@RunWith(RobolectricTestRunner::class)
class RandomMatchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** The host starts what the app asks for: the permission page (an activity) and the match service. */
    private fun startRequested(app: Application) {
        val shadow = shadowOf(app)
        // nextStartedActivity removes the request it returns, so each one is launched at most
        // once; the activity class is loaded by name from the intent's component.
        shadow.nextStartedActivity?.let {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup()
        }
        // Only the match service is started; any other service request taken here is dropped.
        shadow.nextStartedService?.takeIf { it.component?.className == MatchLiveService::class.java.name }?.let {
            // The service is created, then handed its intent with flags 0 and start id 1.
            Robolectric.buildService(MatchLiveService::class.java, it).create().startCommand(0, 1)
        }
    }

    @Test
    fun randomMatchRingsAnAnchor() {
        val me = signIn("swipe-random-match")
        ImInitializer.login() // as the app does on login
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        val tab = TabFemaleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab must be bound and resumed and IM logged in before the tap; all three are awaited
        // together.
        waitForMovingClock { tab.mBinding != null && tab.isResumed && ImManager.getState() == ImStatus.LOGINED }

        tab.mBinding!!.randomMatch.performClick()
        var call: JsonObject? = null
        waitForMovingClock {
            startRequested(app)
            // "calls" in the dump is an object of entries; their values are scanned for one whose
            // caller is this member.
            call = StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
                .firstOrNull { it.get("caller").asString == me }
            call != null
        }
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MatchLiveFragment } }
        assertEquals(true, call!!.get("match")?.asBoolean)
        assertEquals(0, call!!.get("status").asInt)
    }
}
