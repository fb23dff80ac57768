/*
 * Signs two members in and, as the second, shows ReportInputDetailDialog for the first on a bare
 * FragmentActivity. It types a reason and taps submit. It then finds the stub server's report
 * naming the target and checks its reason and sub-category. Last, it queries the blacklist to show
 * that the report also blocked the member.
 */
package com.member.ui.dialog

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import api.BlackListRepository
import com.core.common.bean.member.ReportParams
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
import testing.waitFor

/**
 * Report: a report submitted with a category and a text is accepted, and the reported member is
 * blocked with it.
 */
@RunWith(RobolectricTestRunner::class)
class ReportInputDetailDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun submittedReportIsAcceptedAndBlocks() {
        val other = signIn("report-b")
        signIn("report-a")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The arguments are positional; the last, "11", is the value report_sub_category is
        // asserted to hold below.
        val dialog = ReportInputDetailDialog.newInstance(ReportParams(other, "1", "", "Pornography", "1", "Nudity", "11"))
        dialog.show(activity.supportFragmentManager, "report")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<EditText>(com.zaldanor.R.id.etContent).setText("spam profile")
        dialog.requireView().findViewById<android.view.View>(com.zaldanor.R.id.btnSubmit).performClick()
        // Each call reads a fresh dump, so polling sees a report stored after submit; the first
        // report whose target_id matches is taken.
        fun report() = StubServer.dump().getAsJsonArray("reports").map { it.asJsonObject }
            .firstOrNull { it.get("target_id").asString == other }
        waitFor { report() != null }
        assertEquals("spam profile", report()!!.get("reason").asString)
        assertEquals("11", report()!!.get("report_sub_category").asString)

        var ids: List<String?>? = null
        // The assert inside the callback fails the test if the query itself fails.
        BlackListRepository.queryBlackList(1) { ok, bean ->
            assertTrue(ok)
            ids = bean?.member_list.orEmpty().map { it.member?.id }
        }
        waitFor { ids != null }
        // A non-null ids holding the target shows the submit also blocked it.
        assertTrue(ids!!.contains(other))
    }
}
