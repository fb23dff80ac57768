package com.quararo.iwee.live.view

import android.view.View
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openCallRoom
import testing.signInForCalls
import testing.waitFor
import testing.waitForFragment

/**
 * Rating after hanging up: the call room asks the server whether the call wants a rating (live/v1/evaluation/review)
 * and opens the rating sheet; the chosen side sends its stars (live/v1/evaluation/submit).
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun hangingUpOpensTheRatingSheetWhichSubmitsTheStars() {
        val me = signInForCalls("live-sheet-caller")
        val (activity, page, room) = openCallRoom("live-sheet-anchor")
        page.requireView().findViewById<View>(R.id.btnHangUp).performClick()
        val sheet = waitForFragment<EvaluationDialog>(activity).requireView()
        sheet.findViewById<View>(R.id.live6_eval_first).performClick()
        sheet.findViewById<View>(R.id.live6_eval_submit).performClick()
        waitFor { StubServer.dump().getAsJsonObject("calls").getAsJsonObject(room.live_id).get("stars_$me")?.asInt == 5 }
    }
}
