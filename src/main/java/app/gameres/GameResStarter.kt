/*
 * In test mode only, waits one second on an RxJava timer, then requests the game list through a
 * single shared GameResDownloader.
 */
package app.gameres

import com.core.common.utils.CommonUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object GameResStarter {
    private val downloader = GameResDownloader()
    fun start() {
        if (CommonUtils.isTestMode()) {
            Observable.just("").delay(1, TimeUnit.SECONDS).subscribe { downloadAfterDelay(it) }
        }
    }



    private fun downloadAfterDelay(it: String) {
        downloader.requestGameList()
    }

}
