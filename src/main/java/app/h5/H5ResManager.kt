/*
 * Holds a single H5ResDownloader and exposes the resource directory, the stored switch state and
 * two entry points. Each entry point starts the downloader only when CommonUtils.isTestMode() is
 * true.
 */
package app.h5

import app.storage.StorageInitializer
import com.core.common.utils.CommonUtils
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.TimeUnit
import state.SwitchState

object H5ResManager {

    private val SWITCH_GROUP = "h5_res_switch"
    private val downloader = H5ResDownloader()

    fun getH5Dir(): String {
        return CommonUtils.appContext.filesDir?.canonicalPath + File.separator + "h5_res"
    }

    fun isSwitchOn(): Boolean {
        return StorageInitializer.notClearCache.getString(SWITCH_GROUP) == SwitchState.ON.value
    }

    fun delayedStart() {
        if (CommonUtils.isTestMode()) {
            // RxJava delay runs the subscriber on the computation scheduler by default.
            Observable.just("").delay(1, TimeUnit.SECONDS).subscribe {
                downloader.fetchH5ResList()
            }
        }
    }

    fun delayedDownload(url: String?) {
        if (CommonUtils.isTestMode()) {
            // Zero delay still moves the download off the calling thread onto the computation
            // scheduler.
            Observable.just("").delay(0, TimeUnit.SECONDS).subscribe {
                downloader.downloadRes(url, 10)
            }
        }
    }

}
