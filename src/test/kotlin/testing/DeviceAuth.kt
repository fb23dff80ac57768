package testing

import android.Manifest
import android.os.Looper
import com.core.common.bean.member.Member
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import user.UserManager
import java.lang.management.ManagementFactory
import java.time.Duration

/** Signs a device in at the stub server (auth/v1/device_auth) and returns the answer's data. */
fun deviceAuth(device: String): JsonObject {
    val body = """{"device_id":"$device"}""".toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "auth/v1/device_auth").post(body).build()
    return OkHttpClient().newCall(request).execute()
        .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data")
}

private val sessions = HashMap<String, Pair<String, String>>()

/**
 * Signs [device] in once per JVM (a new sign-in revokes the device's previous token) and stores the session as the
 * login does (UserManager: the member id and its token). Then moves the clock past the token refresher's interval,
 * so a 401 may refresh the token. Returns the member id.
 */
fun signIn(device: String): String {
    val (id, token) = sessions.getOrPut(device) {
        deviceAuth(device).let { it.get("member_id").asString to it.get("token").asString }
    }
    UserManager.setUserId(id)
    UserManager.setToken(token)
    ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    return id
}

/**
 * Grants the camera and the microphone, signs [device] in (see [signIn]) and stores its member as the login does (the
 * call pages name their members by id). Returns the member id.
 */
fun signInForCalls(device: String): String {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val me = signIn(device)
    UserManager.getMemberStore().saveMember(Member().apply { id = me; member_id = me })
    return me
}

/**
 * The JVM's own CPU time in ms. A wait's budget is counted in it as well as in wall time, so a busy machine, on which
 * the app gets the CPU late, doesn't use it up while the app is still working.
 */
private fun cpuMs() = (ManagementFactory.getOperatingSystemMXBean() as com.sun.management.OperatingSystemMXBean).processCpuTime / 1_000_000

private fun inBudget(wallMs: Long, limitMs: Long, cpuEnd: Long) = wallMs < limitMs || (cpuMs() < cpuEnd && wallMs < 5 * limitMs)

/**
 * Runs the main looper until [check] holds, and fails the test if it never does: once [limitMs] (20 s) of wall time
 * and of the JVM's CPU time have passed, or at the latest after 5 times [limitMs] of wall time.
 */
fun waitFor(limitMs: Long = 20_000, check: () -> Boolean) {
    val start = System.currentTimeMillis()
    val cpuEnd = cpuMs() + limitMs
    while (!check() && inBudget(System.currentTimeMillis() - start, limitMs, cpuEnd)) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(check())
}

/**
 * Runs the main looper, moving its clock on so animations and delayed posts run, until [check] holds, and fails the
 * test if it never does: as [waitFor], with a budget of 30 s.
 */
fun waitForMovingClock(check: () -> Boolean) {
    val start = System.currentTimeMillis()
    val cpuEnd = cpuMs() + 30_000
    while (!check() && inBudget(System.currentTimeMillis() - start, 30_000, cpuEnd)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    assertTrue(check())
}
