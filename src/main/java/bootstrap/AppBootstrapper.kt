package bootstrap

import android.app.Application
import app.config3.ConfigManager
import app.gameres.GameResStarter
import app.h5.H5ResManager
import app.logupload.VideoCallPushNotifier
import app.im.ApmInitializer
import app.im.GrowingIoInitializer
import app.im.ImInitializer
import app.im.WebViewInitializer
import app.im2.MessageSubscriber
import app.im2.ImMessageHandler
import app.log2.LogManager
import app.logupload.LogUploadRequestHandler
import app.refresh.RefreshManager
import app.storage.StorageInitializer
import common.CommonModule
import eventbus.EventBusHelper
import http.HttpClient
import network.RetrofitClient
import network.ServerConfig
import okhttp3.OkHttpClient
import push.manager.PushManager
import user.UserManager

/** Runs the app's initializers once, after MainApplication.start. */
object AppBootstrapper {

    fun initialize(app: Application) {
        // CommonUtils reads the app context from CommonModule.
        CommonModule.init(app)
        // Storage first: the logger, the config caches and the user state read it.
        StorageInitializer.initialize(app)
        // The log store on: persisted lines go to the app_log database, which the log upload sends.
        LogManager.initialize(app) { it.writeToDb = true }
        ConfigManager.initialize(null)
        RefreshManager.initialize(app, null)
        // The web pages: WebRouter's context and client settings.
        WebViewInitializer.initTbs(app)
        // The second HTTP client (http.HttpClient) shares the app's OkHttp client and base URL.
        HttpClient.init {
            baseUrl = ServerConfig.get().urls().baseUrl()
            client = RetrofitClient.retrofit.callFactory() as OkHttpClient
        }
        // APM: the metrics store and its uploaders (the STS token from the app's server).
        ApmInitializer.initialize(app)
        // Analytics: the GrowingIO tracker.
        GrowingIoInitializer.initialize(app)
        // The IM client; a stored session logs in again at start.
        ImInitializer.initialize(app)
        // Push: the vendor services (FCM) and the token report to /base/push/register, which login and logout drive.
        PushManager.configure(app) { isUpClientId = true; checkVendorSupport = false }
        // A received push becomes a notification that opens MainActivity (MainFragment.pushIntent).
        PushManager.registerPushCallback { VideoCallPushNotifier.show(it) }
        // Custom IM messages (call invites, video pops, notices) go to ImMessageHandler.
        ImMessageHandler.register()
        // The server's request for the user's logs (EventGetLog from the IM handler) is answered by an upload.
        EventBusHelper.register(LogUploadRequestHandler)
        // Synced conversations reach the open conversation lists through the subscriber's thread.
        MessageSubscriber.start()
        // The H5 offline package and the game resources (each fetches only in test mode).
        H5ResManager.delayedStart()
        GameResStarter.start()
        // The emoji tabs and the default emoji pack (RefreshManager.release: EmojiCache.downloadEmojiList).
        RefreshManager.release()
        if (UserManager.isLoggedIn()) {
            PushManager.login(UserManager.getMemberId())
            ImInitializer.login()
            // The signed-in member's full configuration (ConfigManager.getActiveConfig) is loaded as at login.
            ConfigManager.login()
        }
    }
}
