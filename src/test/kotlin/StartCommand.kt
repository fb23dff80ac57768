import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.storage.StorageInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import java.io.File
import java.time.Duration

/**
 * The start command (README): boots the real App and the launcher activity of the manifest under Robolectric, with
 * the stub server, then prints what the screen shows and writes a PNG of it.
 *
 *   mvn -q -B test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false [-Dsignin=DEVICE] [-Droute=/path?k=v]
 *       [-Dsteps="route:/member/setting;click:Logout;wait:2000;back"] [-Dshot=NAME] [-Dwait=MS]
 *
 * signin: signs the device in at the stub server first (auth/v1/device_auth) and stores the session where the app
 * reads it. route: a path opened through the Router after start. steps: ';'-separated route:PATH, click:TEXT (the
 * shown view with that text or view id name, or its clickable parent), back, wait:MS. The screen is printed after the start and after
 * the last step; the PNG goes to target/start/NAME.png (NAME: shot, else "start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartCommand {

    @Test
    fun start() {
        StubServer.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        System.getProperty("signin")?.takeIf { it.isNotBlank() }?.let { signIn(it) }

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        settle(wait())

        val steps = ArrayList<String>()
        System.getProperty("route")?.takeIf { it.isNotBlank() }?.let { steps += "route:$it" }
        System.getProperty("steps")?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.let { steps += it }
        if (steps.isNotEmpty()) print(activity, "after start")
        for (step in steps) {
            println("== step $step")
            when {
                step.startsWith("route:") -> Router.navigate(step.removePrefix("route:"))
                step.startsWith("click:") -> click(step.removePrefix("click:"))
                step == "back" -> activity.onBackPressed()
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                else -> println("   unknown step (route:PATH, click:TEXT, back, wait:MS)")
            }
            settle(wait())
        }
        print(activity, "screen")
        shot(activity, System.getProperty("shot")?.takeIf { it.isNotBlank() } ?: "start")
    }

    private fun wait(): Long = System.getProperty("wait")?.toLongOrNull() ?: 3000

    /** The stored session, as the sign-in screens store it: member id, tokens, tab list and landing page. */
    private fun signIn(device: String) {
        val data = deviceAuth(device)
        val id = data.get("member_id").asString
        val token = data.get("token").asString
        StorageInitializer.cache.putString("pre_local_user_id", id)
        StorageInitializer.cache.putString("pre_local_user_token", token)
        StorageInitializer.cache.putString("mi_api_token_$id", token)
        data.get("show_tab_list")?.takeIf { it.isJsonArray }?.let { StorageInitializer.cache.putString("pre_local_user_tab_list", it.toString()) }
        data.get("landing_page")?.takeIf { it.isJsonPrimitive }?.let { StorageInitializer.cache.putString("pre_local_user_landing_page", it.asString) }
        println("== signed in: device $device, member $id")
    }

    /** Runs the main looper (and its clock) for [ms] of simulated time, letting background answers arrive. */
    private fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            left -= 100
        }
        looper.idle()
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun click(text: String) {
        val view = windows().reversed().firstNotNullOfOrNull { find(it, text) }
        if (view == null) {
            println("   nothing shown with text \"$text\"")
            return
        }
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    private fun find(view: View, text: String): View? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString()?.trim() == text) return view
        if (view.contentDescription?.toString() == text) return view
        if (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun print(activity: Activity, title: String) {
        println("== $title: ${activity.javaClass.name}")
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, "   ")
        for (window in windows()) {
            println("   window ${window.javaClass.simpleName} ${window.width}x${window.height}")
            texts(window, "     ")
        }
    }

    private fun fragments(list: List<Fragment>, indent: String) {
        for (f in list) {
            println("${indent}fragment ${f.javaClass.name}${if (f.isVisible) "" else " (hidden)"}")
            if (f.isAdded) fragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { null } else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
        if (text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${text.replace('\n', ' ')}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
    }

    /** Draws every shown window, bottom first, into one bitmap the size of the screen. */
    private fun shot(activity: Activity, name: String) {
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        val at = IntArray(2)
        for (window in windows()) {
            window.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.dir") ?: "target/start", "$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== png: ${file.absolutePath}")
    }
}
