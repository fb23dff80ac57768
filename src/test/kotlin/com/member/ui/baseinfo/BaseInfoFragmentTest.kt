package com.member.ui.baseinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.member.common.photo.PhotoBrowseFragment
import com.member.ui.dialog.UploadAvatarDialog
import com.core.common.bean.member.Picture
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import com.quararo.login.register.view.dialog.BirthdaySelectDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments
import user.UserManager
import java.io.File
import java.time.Duration

/**
 * Edit profile: opened by its route, the page shows the member's nickname; an empty nickname is refused with a toast
 * and sends nothing, a new one is saved at the server and in the stored member; a profession picked on the wheel is
 * saved too, and so is a birthday picked on the birthday dialog's wheel. The album grid uploads picked pictures, replaces
 * the avatar, saves a dragged order (a picture dragged a row down trades places with that one alone) and deletes a
 * picture; the checked languages and interests are saved. A video picked from the video grid's empty cell is uploaded
 * and shown in the grid.
 */
@RunWith(RobolectricTestRunner::class)
class BaseInfoFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun openPage(): BaseInfoFragment {
        signIn("baseinfo-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/baseinfo")
        waitFor { allFragments(activity.supportFragmentManager).any { it is BaseInfoFragment && it.view != null } }
        return allFragments(activity.supportFragmentManager).first { it is BaseInfoFragment } as BaseInfoFragment
    }

    private fun member(): JsonObject = StubServer.dump().getAsJsonObject("members").getAsJsonObject(UserManager.userId())

    /** Runs the main looper a little, so that lists lay out their rows. */
    private fun laidOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun nicknameIsSavedAndAnEmptyOneRefused() {
        val page = openPage()
        val me = UserManager.userId()
        val activity = page.requireActivity()
        val view = page.requireView()
        val nickname = view.findViewById<EditText>(com.zaldanor.R.id.baseinfo_nickname)
        val save = view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_nickname_save)
        waitFor { nickname.text.toString() == "User$me" }

        nickname.setText(" ")
        save.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(common.R.id.toast_text).text.toString()
        assertEquals(activity.getString(app.log.StringRes.nicknameTooShort), toast)

        // The save button takes one tap a second.
        Thread.sleep(1100)
        nickname.setText("Nova")
        save.performClick()
        waitFor { UserManager.store().member.nickname == "Nova" }
        assertEquals("Nova", member().get("nickname").asString)

        // The profession row's wheel opens on the first of the server's professions; confirming saves it.
        waitFor { page.mViewModel?.professions?.isNotEmpty() == true }
        view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_profession).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(EditWheelDialog.TAG)?.view != null }
        page.childFragmentManager.findFragmentByTag(EditWheelDialog.TAG)!!.requireView()
            .findViewById<android.view.View>(com.zaldanor.R.id.confirmButton).performClick()
        waitFor { member().get("profession")?.asString == "Student" }

        // The birthday row's dialog: a date picked on its wheel is saved at the server and shown on the row.
        view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_birthday).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(BirthdaySelectDialog.TAG)?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag(BirthdaySelectDialog.TAG)!!.requireView()
        (dialog.findViewById<android.view.ViewGroup>(com.zaldanor.R.id.wheel_container).getChildAt(0) as NumberPicker).value = 2000
        dialog.findViewById<android.view.View>(com.zaldanor.R.id.confirm_button).performClick()
        waitFor { member().get("birthday")?.asString?.startsWith("2000-") == true }
        waitFor { view.findViewById<TextView>(com.zaldanor.R.id.baseinfo_birthday).text.startsWith("2000-") }
    }

    @Test
    fun galleryUploadsTheAvatarReordersAndDeletes() {
        val page = openPage()
        val activity = page.requireActivity()
        val gallery = page.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.baseinfo_gallery)
        fun album() = member().getAsJsonObject("album")?.getAsJsonArray("pictures")?.map { it.asJsonObject.get("path").asString }.orEmpty()
        fun cell(position: Int, id: Int): View {
            laidOut()
            return gallery.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
        }
        fun pick(name: String) {
            val picture = File(activity.cacheDir, name)
            picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // After an upload the page shows the album anew a second later.
        fun shown(count: Int) = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.mViewModel?.pictures?.count { it.path.isNotEmpty() } == count
        }
        waitFor { gallery.adapter?.itemCount == 9 }

        // The first empty seat adds a picture, which becomes the avatar.
        cell(0, com.zaldanor.R.id.ivPicture).performClick()
        pick("first.jpg")
        waitFor { album().size == 1 }
        shown(1)
        // The only picture's edit button replaces the avatar through the upload dialog.
        cell(0, com.zaldanor.R.id.ivEdit).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(UploadAvatarDialog.TAG)?.view != null }
        page.childFragmentManager.findFragmentByTag(UploadAvatarDialog.TAG)!!.requireView()
            .findViewById<View>(com.zaldanor.R.id.uploadButton).performClick()
        val first = album().single()
        pick("avatar.jpg")
        waitFor { album().single() != first }
        assertEquals(album().single(), member().get("avatar").asString)
        shown(1)
        cell(1, com.zaldanor.R.id.ivPicture).performClick()
        pick("second.jpg")
        waitFor { album().size == 2 }
        shown(2)

        // Dragging the avatar onto the second picture swaps them; the new first picture is the avatar.
        val (avatar, second) = album()
        val from = gallery.findViewHolderForAdapterPosition(0)!!
        page.galleryDrag.onMove(gallery, from, gallery.findViewHolderForAdapterPosition(1)!!)
        page.galleryDrag.clearView(gallery, from)
        waitFor { album() == listOf(second, avatar) }
        assertEquals(second, member().get("avatar").asString)

        // Any picture but the main one is deleted from its edit dialog.
        cell(1, com.zaldanor.R.id.ivEdit).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(EditMainPhotoDialog.TAG)?.view != null }
        page.childFragmentManager.findFragmentByTag(EditMainPhotoDialog.TAG)!!.requireView()
            .findViewById<View>(com.zaldanor.R.id.actionButton).performClick()
        waitFor { album() == listOf(second) }

        // A tapped picture opens in the photo browser.
        cell(0, com.zaldanor.R.id.ivPicture).performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is PhotoBrowseFragment && (it as PhotoBrowseFragment).imgUrl == arrayListOf(second) } }
    }

    @Test
    fun draggingAPictureARowDownSwapsOnlyTheTwo() {
        val page = openPage()
        val gallery = page.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.baseinfo_gallery)
        waitFor { gallery.adapter?.itemCount == 9 }
        val pictures = page.mViewModel!!.pictures
        pictures.clear()
        (1..4).forEach { pictures.add(Picture(it, "p$it.jpg")) }
        (gallery.adapter as MemberGalleryAdapter).updateMember(null)
        laidOut()
        val cells = (0..3).map { gallery.findViewHolderForAdapterPosition(it)!! }
        // In the three-column grid the first picture is dragged onto the fourth, below it.
        page.galleryDrag.onMove(gallery, cells[0], cells[3])
        laidOut()
        assertEquals(listOf("p4.jpg", "p2.jpg", "p3.jpg", "p1.jpg"), pictures.take(4).map { it.path })
        assertEquals(listOf(cells[3], cells[1], cells[2], cells[0]), (0..3).map { gallery.findViewHolderForAdapterPosition(it) })
    }

    @Test
    fun checkedLanguagesAndInterestsAreSaved() {
        val view = openPage().requireView()
        val languages = view.findViewById<RecyclerView>(com.zaldanor.R.id.baseinfo_languages_list)
        waitFor { languages.adapter?.itemCount == 4 }
        laidOut()
        // The second of the app's languages is Spanish, saved by its code.
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.findViewById<View>(com.zaldanor.R.id.baseinfo_languages_save).performClick()
        waitFor { member().getAsJsonArray("language")?.map { it.asString } == listOf("es") }

        val interests = view.findViewById<RecyclerView>(com.zaldanor.R.id.baseinfo_interests_list)
        waitFor { interests.adapter?.itemCount == 3 }
        laidOut()
        interests.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.findViewById<View>(com.zaldanor.R.id.baseinfo_interests_save).performClick()
        waitFor { member().getAsJsonArray("tags")?.map { it.asJsonObject.get("tag_name").asString } == listOf("Travel") }
        waitFor { UserManager.store().member.tags?.map { it.tag_name } == listOf("Travel") }
    }

    @Test
    fun aPickedVideoIsUploadedAndShownInTheGrid() {
        val page = openPage()
        val activity = page.requireActivity()
        val videos = page.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.baseinfo_videos)
        // No video yet: the grid holds its empty cell.
        waitFor { videos.adapter?.itemCount == 1 }
        laidOut()
        videos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaldanor.R.id.videoContainer).performClick()
        val clip = File(activity.cacheDir, "clip.mp4")
        clip.writeBytes(ByteArray(1024) { it.toByte() })
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))

        waitFor { member().getAsJsonArray("upload_video")?.size() == 1 }
        val url = member().getAsJsonArray("upload_video")[0].asJsonObject.get("url").asString
        // A second later the page shows the member's videos anew: the uploaded one, then the empty cell.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.mViewModel?.videos?.map { it.url } == listOf(url, "") && videos.adapter?.itemCount == 2
        }
    }
}
