import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.ConfigManager
import app.im.ImInitializer
import app.storage.StorageInitializer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import push.manager.PushManager
import router.Router
import stubs.server.StubServer
import testing.callServer
import user.UserManager
import testing.addToGallery
import testing.deviceAuth
import testing.media
import java.io.File
import java.time.Duration

/**
 * The start command (README): boots the real App and the launcher activity of the manifest under Robolectric, with
 * the stub server, then prints what the screen shows and writes a PNG of it.
 *
 *   mvn -q -B test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false [-Dsignin=DEVICE] [-Droute=/path?k=v]
 *       [-Dsteps="route:/member/setting;click:Logout;wait:2000;back"] [-Dshot=NAME] [-Dwait=MS]
 *
 * As a device: the stub server runs before the app starts, the device is online and has an id (-Ddevice, else
 * "start-device"), the activities and services the app starts are created after each step (a new task clears the old
 * one; the one below a translucent activity stays paused, below an opaque one it stops), and a permission the app asks
 * for is allowed. The latest toast is printed with the screen.
 * signin: signs the device in at the stub server first (auth/v1/device_auth) and stores the session where the app
 * reads it. route: a path opened through the Router after start. steps: ';'-separated route:PATH, click:TEXT (the
 * shown view with that text, or its clickable parent), clickid:ID (the shown view with that id name, or its clickable
 * parent), clickid:ID=TEXT (the one of those showing TEXT, or its clickable parent), type:ID=TEXT
 * (types TEXT into the shown field with that id name), code:ID (types the code the stub server sent last),
 * intent:KEY=VALUE,... (hands the launcher a new intent: key "action" sets its action, the others string extras),
 * as:DEVICE:PATH=JSON (another member, device DEVICE, calls the stub server's PATH with the JSON body, or GET),
 * operator:TYPE=JSON (the backend's operators send the app's member the custom IM message TYPE with the JSON's fields),
 * swipe:ID (drags a finger up the shown view with that id name), back, wait:MS, scrolltop:ID (scrolls the shown view
 * with that id name to its top), pick:NAME (answers the picker the app opened last with a small file NAME, or taps the
 * gallery's NAME in an embedded picker), gallery:NAME,... (puts pictures and videos into the device's gallery). The screen
 * is printed after the start and after the last step; the PNG goes to target/start/NAME.png (NAME: shot, else "start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartCommand {

    companion object {
        /** The server runs before Robolectric creates the App, as a device finds its backend at launch. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** The activities the app started, oldest first; the last one not finished is on the screen. */
    private val activities = ArrayList<ActivityController<out Activity>>()
    /** Those of [activities] that are stopped (hidden by an opaque one above); the others below the top are paused. */
    private val stopped = HashSet<ActivityController<out Activity>>()
    private val services = ArrayList<ServiceController<out Service>>()
    private val others = HashMap<String, String>()
    /** How many toasts had been shown at the last print. */
    private var toasts = 0
    private val activity: Activity get() = activities.last().get()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("device") ?: "start-device")
        // Online, as a device is (Robolectric's default network has no capabilities).
        val network = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, capabilities)
        System.getProperty("signin")?.takeIf { it.isNotBlank() }?.let { signIn(it) }

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        launch(launch)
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
                step.startsWith("clickid:") && '=' in step -> step.removePrefix("clickid:").split('=', limit = 2).let { click(it[1], it[0]) }
                step.startsWith("clickid:") -> byId(step.removePrefix("clickid:"))?.let { tap(it) }
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                step.startsWith("code:") -> type(step.removePrefix("code:"), StubServer.captchaFor("") ?: "")
                step.startsWith("intent:") -> newIntent(step.removePrefix("intent:"))
                step.startsWith("as:") -> asMember(step.removePrefix("as:"))
                step.startsWith("operator:") -> step.removePrefix("operator:").split('=', limit = 2).let {
                    println("   sent: ${StubServer.sendCustom(UserManager.getMemberId(), it[0], it.getOrElse(1) { "{}" })}")
                }
                step.startsWith("swipe:") -> swipe(step.removePrefix("swipe:"))
                step == "back" -> activity.onBackPressed()
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                step.startsWith("scrolltop:") -> byId(step.removePrefix("scrolltop:"))?.scrollBy(0, -1_000_000)
                step.startsWith("pick:") -> pick(step.removePrefix("pick:"))
                step.startsWith("gallery:") -> step.removePrefix("gallery:").split(',').forEach { addToGallery(it.trim()) }
                else -> println("   unknown step (route:PATH, click:TEXT, clickid:ID, clickid:ID=TEXT, type:ID=TEXT, code:ID, intent:K=V,..., as:DEVICE:PATH=JSON, operator:TYPE=JSON, swipe:ID, back, wait:MS, scrolltop:ID, pick:NAME, gallery:NAME,...)")
            }
            settle(wait())
            if (activities.isEmpty()) return println("== the app closed: no activity left")
        }
        print(activity, "screen")
        shot(activity, System.getProperty("shot")?.takeIf { it.isNotBlank() } ?: "start")
    }

    /** Creates an activity of the app for [intent], as the system does; a new task first ends the activities there. */
    private fun launch(intent: Intent) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val name = intent.component?.className ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.takeIf { it.packageName == context.packageName }?.name
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            allow()
            return
        }
        if (name == null) {
            println("   started outside the app: $intent")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            activities.forEach { it.get().finish() }
            finishActivities()
        }
        activities.lastOrNull()?.let { if (!it.get().isFinishing && it !in stopped) it.pause() }
        @Suppress("UNCHECKED_CAST")
        activities += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        // Those below an opaque activity no longer show: they stop (below a translucent one they stay paused).
        val top = activities.indexOfLast { !it.get().isFinishing && opaque(it.get()) }
        activities.take(maxOf(top, 0)).filter { it !in stopped && !it.get().isFinishing }.forEach { it.stop(); stopped += it }
    }

    /** Whether [activity] hides those below it: its theme makes its window neither translucent nor floating. */
    private fun opaque(activity: Activity): Boolean {
        val a = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating))
        return try { !a.getBoolean(0, false) && !a.getBoolean(1, false) } finally { a.recycle() }
    }

    /**
     * Answers the picker the app opened last (photos, videos) with [name], a small file made in the app's cache; with
     * no picker activity open, taps the gallery's item [name] in the picker the page embeds (the publish page's).
     */
    private fun pick(name: String) {
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        while (true) request = shadowOf(activity).nextStartedActivityForResult ?: break
        if (request == null) return click(name)
        val file = File(activity.cacheDir, name)
        file.writeBytes(media(name))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        println("   picked: ${file.absolutePath}")
    }

    /** Taps "Allow" on the system's permission request of the activity on the screen. */
    private fun allow() {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*request.requestedPermissions)
        println("   allowed: ${request.requestedPermissions.joinToString()}")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
    }

    /**
     * Destroys the finished activities, as the system does: a finished top activity pauses, the one below it comes
     * back (a paused one resumes, a stopped one restarts first), then the finished one stops and is destroyed.
     */
    private fun finishActivities() {
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val top = activities.last()
        finished.forEach { if (!it.get().isDestroyed && it !in stopped) it.pause() }
        activities.removeAll(finished.toSet())
        // Those now in view come back, down to the first opaque one: the top resumes, a stopped one restarts first.
        if (activities.isNotEmpty() && activities.last() !== top) for ((i, it) in activities.asReversed().withIndex()) {
            if (stopped.remove(it)) it.restart()
            if (i == 0) it.resume()
            if (opaque(it.get())) break
        }
        finished.forEach { if (!it.get().isDestroyed) { if (!stopped.remove(it)) it.stop(); it.destroy() } }
    }

    /** Runs what the app started and stopped since the last look: its activities and its services. */
    private fun follow() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            val started = app.nextStartedService ?: break
            println("   service started: ${started.component?.className}")
            @Suppress("UNCHECKED_CAST")
            services += Robolectric.buildService(Class.forName(started.component!!.className) as Class<Service>, started)
                .create().startCommand(0, services.size + 1)
        }
        while (true) {
            val stopped = app.nextStoppedService ?: break
            services.filter { it.get().javaClass.name == stopped.component?.className }.forEach { it.destroy(); services.remove(it) }
        }
        if (activities.isNotEmpty()) finishActivities()
        while (true) launch(app.nextStartedActivity ?: break)
        focus()
    }

    /** As on a device, the top activity's window has the input focus while no other window (a dialog) lies over it. */
    private fun focus() {
        val top = activities.lastOrNull { !it.get().isFinishing } ?: return
        val last = WindowManagerGlobal.getInstance().windowViews.lastOrNull { it.isShown }
        for (controller in activities) {
            val focused = controller === top && last === controller.get().window.decorView
            if (controller.get().hasWindowFocus() != focused) controller.windowFocusChanged(focused)
        }
    }

    /** Hands the launcher a new intent, as a tapped push notification does: action=X sets the action, K=V extras. */
    private fun newIntent(spec: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), activities.first().get().javaClass)
        for (pair in spec.split(',').map { it.split('=', limit = 2) }) {
            if (pair[0] == "action") intent.action = pair.getOrElse(1) { "" } else intent.putExtra(pair[0], pair.getOrElse(1) { "" })
        }
        @Suppress("UNCHECKED_CAST")
        (activities.first() as ActivityController<Activity>).newIntent(intent)
    }

    /** Another member (device DEVICE, signed in at the stub server) calls PATH, with a JSON body after '='. */
    private fun asMember(spec: String) {
        val device = spec.substringBefore(':')
        // The body begins where the JSON does, so a query's '=' stays in the path.
        val call = spec.substringAfter(':').split(Regex("=(?=[{\\[])"), limit = 2)
        val token = others.getOrPut(device) { deviceAuth(device).let { println("   $device is member ${it.get("member_id").asString}"); it.get("token").asString } }
        println("   answer: ${callServer(token, call[0], call.getOrNull(1))}")
    }

    /** The shown view with the id name [name] in the top window that has one. */
    private fun byId(name: String): View? {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        val view = await { windows().reversed().firstNotNullOfOrNull { window -> shown(window, id) } }
        if (view == null) println("   nothing shown with id \"$name\"")
        return view
    }

    /** The first shown view with the id [id] in [view]'s tree (a list's items repeat their ids, hidden ones too). */
    private fun shown(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), id) } }
    }

    /** Drags a finger up the shown view with the id name [name], from near its bottom to near its top (a scroll to its end). */
    private fun swipe(name: String) {
        val view = byId(name) ?: return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val from = at[1] + view.height * 0.9f
        val to = at[1] + view.height * 0.1f
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, from)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 20)
        touch(MotionEvent.ACTION_UP, to)
    }

    /** Types [text] into the field with the id name [name], one key at a time as a keyboard does. */
    private fun type(name: String, text: String) {
        val field = byId(name) as? EditText ?: return
        field.requestFocus()
        field.setText("")
        text.forEach { field.text.append(it) }
    }

    private fun wait(): Long = System.getProperty("wait")?.toLongOrNull() ?: 3000

    /** The stored session, as the sign-in screens store it: member id, tokens, tab list and landing page. */
    private fun signIn(device: String) {
        val data = deviceAuth(device)
        val id = data.get("member_id").asString
        val token = data.get("token").asString
        UserManager.setUserId(id)
        UserManager.setToken(token)
        data.get("show_tab_list")?.takeIf { it.isJsonArray }?.let { StorageInitializer.cache.putString("pre_local_user_tab_list", it.toString()) }
        data.get("landing_page")?.takeIf { it.isJsonPrimitive }?.let { StorageInitializer.cache.putString("pre_local_user_landing_page", it.asString) }
        println("== signed in: device $device, member $id")
        // What the app's start does with a stored session (AppBootstrapper), which the App, made first, ran without.
        PushManager.login(id)
        ImInitializer.login()
        ConfigManager.login()
    }

    /** Runs the main looper (and its clock) for [ms] of simulated time, letting background answers arrive. */
    private fun settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            follow()
            left -= 100
        }
        looper.idle()
        follow()
    }

    /** The shown windows of the activity on the screen (its own, its dialogs') and those of no activity (toasts). */
    private fun windows(): List<View> {
        val others = activities.map { it.get() }.filter { it !== activity }
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.filter { window ->
            var context: Context? = window.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            others.none { it.window.decorView === window } && (context !is Activity || context === activity)
        }
    }

    /** Taps the shown view with [text] (with the id name [idName], if given), or its clickable parent. */
    private fun click(text: String, idName: String? = null) {
        val id = idName?.let { activity.resources.getIdentifier(it, "id", activity.packageName) }
        val view = await { windows().reversed().firstNotNullOfOrNull { find(it, text, id) } }
        if (view == null) {
            println("   nothing shown with text \"$text\"${idName?.let { " and id \"$it\"" } ?: ""}")
            return
        }
        tap(view)
    }

    /** What [find] finds, given up to 3 s of real time for what is on its way (a page an IM notice opens). */
    private fun <T> await(find: () -> T?): T? {
        repeat(30) { find()?.let { return it }; Thread.sleep(100); settle(100) }
        return find()
    }

    /** Taps [view], or its clickable parent. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    private fun find(view: View, text: String, id: Int? = null): View? {
        if (!view.isShown) return null
        if (id == null || view.id == id) {
            if (view is TextView && view.text?.toString()?.trim() == text) return view
            if (view.contentDescription?.toString() == text) return view
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text, id)?.let { return it }
        return null
    }

    private fun print(activity: Activity, title: String) {
        println("== $title: ${activity.javaClass.name}")
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, "   ")
        for (window in windows()) {
            println("   window ${window.javaClass.simpleName} ${window.width}x${window.height}")
            texts(window, "     ")
        }
        // Toasts are kept out of the window list: the latest one shown since the last print, by the texts of its view.
        if (ShadowToast.shownToastCount() > toasts) ShadowToast.getLatestToast()?.let { toast ->
            val text = toast.view?.let { toastTexts(it) }?.takeIf { it.isNotEmpty() }?.joinToString(" ") ?: ShadowToast.getTextOfLatestToast()
            println("   toast: $text")
        }
        toasts = ShadowToast.shownToastCount()
    }

    private fun toastTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { toastTexts(view.getChildAt(it)) }
        else -> emptyList()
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
        // a web view gives the address it loaded (the host draws no page)
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
            ?: (view as? WebView)?.let { shadowOf(it).lastLoadedUrl }
        if (text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${text.replace('\n', ' ')}")
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
    }

    private fun textureViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is TextureView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textureViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A window that does not fill the screen (a dialog's, sized to its content), which the host lays out over the
     * whole screen: measured and laid out at its own size and placed by its gravity (none: centred), as a device places it.
     */
    private fun floatingFrame(window: View, params: WindowManager.LayoutParams, width: Int, height: Int): Rect? {
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT && params.height == ViewGroup.LayoutParams.MATCH_PARENT) return null
        val spec = { size: Int, screen: Int ->
            when (size) {
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY)
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                else -> View.MeasureSpec.makeMeasureSpec(minOf(size, screen), View.MeasureSpec.EXACTLY)
            }
        }
        window.measure(spec(params.width, width), spec(params.height, height))
        window.layout(0, 0, window.measuredWidth, window.measuredHeight)
        return Rect().also { Gravity.apply(params.gravity.takeIf { it != Gravity.NO_GRAVITY } ?: Gravity.CENTER, window.measuredWidth, window.measuredHeight, Rect(0, 0, width, height), params.x, params.y, it) }
    }

    /** Draws every shown window, bottom first, into one bitmap the size of the screen. */
    private fun shot(activity: Activity, name: String) {
        val metrics = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        val at = IntArray(2)
        // A TextureView shows only the frames of its stream (none on the host, where it draws a white sheet): the
        // shot leaves them out, so what lies below shows (the RTC stand-in's dark placeholder).
        val textures = windows().flatMap { textureViews(it) }.onEach { it.visibility = View.INVISIBLE }
        for (window in windows()) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            window.getLocationOnScreen(at)
            val frame = params?.let { floatingFrame(window, it, metrics.widthPixels, metrics.heightPixels) }
            canvas.save()
            canvas.translate((frame?.left ?: at[0]).toFloat(), (frame?.top ?: at[1]).toFloat())
            window.draw(canvas)
            canvas.restore()
            if (frame != null) window.requestLayout()
        }
        textures.forEach { it.visibility = View.VISIBLE }
        val file = File(System.getProperty("start.dir") ?: "target/start", "$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== png: ${file.absolutePath}")
    }
}
