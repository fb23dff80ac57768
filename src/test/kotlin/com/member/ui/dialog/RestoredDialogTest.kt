package com.member.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.party.room.EvbeRoHelper
import com.core.update.ui.UpdateInstallDialog
import com.member.common.dialog.MsgSelectCallDialog
import com.member.ui.baseinfo.EditGenderDialog
import com.member.ui.baseinfo.EditMainPhotoDialog
import com.member.ui.baseinfo.EditWheelDialog
import com.quararo.login.register.view.dialog.BirthdaySelectDialog
import com.zaldanor.evbero.dialog.NorviTraMicUpDialog
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitFor

/**
 * A dialog whose callback lives only on its instance closes when the system rebuilds it (here on a rotation), rather
 * than showing buttons whose taps go nowhere.
 */
@RunWith(RobolectricTestRunner::class)
class RestoredDialogTest {

    @Test
    fun dialogsRebuiltWithoutTheirCallbackClose() {
        // A plain host: MainActivity clears its restored back stack, and the dialogs on it, when it is rebuilt.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        MsgSelectCallDialog.newInstance(null, true, true, true) {}.show(host.get().supportFragmentManager, "call")
        EditGenderDialog.newInstance(null) {}.show(host.get().supportFragmentManager, "gender")
        UploadAvatarDialog.newInstance {}.show(host.get().supportFragmentManager, "upload")
        NorviTraMicUpDialog.newInstance(1, 1, null, 0) { _, _ -> }.show(host.get().supportFragmentManager, "mic")
        EditWheelDialog.newInstance(null, arrayListOf("a"), {}).show(host.get().supportFragmentManager, "wheel")
        EditMainPhotoDialog.newInstance(false) {}.show(host.get().supportFragmentManager, "photo")
        BirthdaySelectDialog.newInstance(null) {}.show(host.get().supportFragmentManager, "birthday")
        // The update install prompt is an AlertDialog with no fragment view.
        UpdateInstallDialog.newInstance {}.show(host.get().supportFragmentManager, "install")
        waitFor { host.get().supportFragmentManager.fragments.count { it.view != null || (it as? DialogFragment)?.dialog?.isShowing == true } == 8 }

        host.recreate()
        waitFor { host.get().supportFragmentManager.fragments.isEmpty() }
        // The closed mic dialog has let the mic go again.
        assertFalse(EvbeRoHelper.micMuted)
    }
}
