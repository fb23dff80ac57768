package app.gameres

import android.text.TextUtils
import app.config3.ConfigLog
import app.config5.ConfigRepository
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.FileUtil
import app.util.JsonUtils
import com.ralnevan.core.ApmService
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.game.EventGameConfig
import com.core.common.utils.CommonUtils
import com.quararo.config.bean.event.EventLoadGameMessage
import eventbus.EventBusHelper
import game.file.GameFileZipWriter
import rb.a_2
import rb.i_2
import rb.m_2
import rb.r_2
import state.SwitchState
import text.StringUtils
import java.io.File
import java.io.FileInputStream

class GameResDownloader {
    companion object{
        const val TAG = "GameResDownloader"
        const val REPORT_DOWNLOAD = "game_res_download"
        const val GAME_RES_JSON = "game_res_json"
        const val GAME_RES_ID = "game_res_id_"
    }
    fun requestGameList(){
        ConfigLog.logger.info(TAG, "downGameResList:: ")
        ConfigRepository.fetchGameList { status, response ->onGameListResult(status, response) }
    }

    private fun onGameListResult(status: Boolean, response: GameListBean?) {
        if (status){
            ConfigLog.logger.info(TAG, "downGameResList:: res list size=${response?.item?.size}")
            // Stored before downloading because the version check reads this cached list, so it
            // must already hold the new versions.
            StorageInitializer.getNotClearPref().putString(GAME_RES_JSON, JsonUtils.toJson(response))
            EventBusHelper.post(EventGameConfig())
            val list = response?.item
            // Runs off the caller's thread, with a retry count of 10.
            MainThread.executeAsync { downloadResources(list, 10) }
        }else{
            ConfigLog.logger.error(TAG, "downGameResList:: error")
        }
    }

    fun downloadResources(list: MutableList<GameListBean.GameBean?>?, retryCount: Int, forceDownload: Boolean = false, callback: ((gameId: String, success: Boolean) -> Unit)? = null) {
        ConfigLog.logger.info(TAG, "downloadRes:: list_size= ${list?.size}, retryCount=$retryCount, forceDownload=$forceDownload")
        // move stored versions from the clearable prefs to the persistent ones
        list?.forEach {
            val oldId = StorageInitializer.getPref().getString(GAME_RES_ID + it?.game_id)
            // Only non-empty values are moved, and the old key is removed so each game migrates
            // once.
            if (oldId != null && oldId != ""){
                StorageInitializer.getNotClearPref().putString(GAME_RES_ID + it?.game_id, oldId)
                StorageInitializer.getPref().remove(GAME_RES_ID + it?.game_id)
            }
        }
        // Entries without an https download URL are skipped without any log or callback.
        val items = list?.filter { it?.download_url?.startsWith("https://") == true }
        val tasks = items?.mapNotNull {
            if (!needDownloadGameRes(it?.game_id) && !forceDownload) null
            else r_2.d().c(it?.download_url)
                .T(getResDir() + File.separator + it?.game_id, true)
                // tag is the game id, key 1 holds the game version
                .y(it?.game_id)
                .v(1, it?.game_version)
        }
        // When nothing needs downloading, no listener is created and the callback is never
        // invoked.
        if (tasks.isNullOrEmpty()){
            ConfigLog.logger.info(TAG, "downloadRes:: task is null")
            return
        }
        ConfigLog.logger.info(TAG, "downloadRes:: tasks_size=${tasks.size}")
        // Shared by every task, so the reported time runs from queueing the batch, not from each
        // task's start.
        val time = System.currentTimeMillis()
        m_2(object: DownloadListenerAdapter(){

            override fun b(task: a_2?) {
                ConfigLog.logger.info(TAG, "downloadRes:: completed task=${task?.url}")
                // A completion report is still treated as failure when the file is not at
                // game_res/<game id>/<u()>.
                val resFileDir = getResDir() + File.separator + task?.tag + File.separator + task?.u()
                val f = File(resFileDir)
                if(!f.exists()){
                    val status = task?.status
                    val code = task?.b()?.message
                    val url = task?.url
                    ConfigLog.logger.error(TAG, "downloadRes:: completed:: download error code = $status,msg=$code url=$url")
                    clearResId(task, task?.b()?.message)
                    callback?.invoke(task?.tag.toString(), false)
                }else {
                    // The archive is deleted after unzipping whether or not extraction succeeded.
                    MainThread.executeAsync {
                        unzipRes(resFileDir, task, callback)
                        FileUtil.deleteFile(resFileDir)
                        ApmService.getEventService().track(REPORT_DOWNLOAD) {
                            put("time", "${System.currentTimeMillis() - time}")
                            put("game_id", task?.tag.toString())
                            put("state", "success")
                        }
                    }
                }
            }

            override fun d(task: a_2?, e: Throwable?) {
                ConfigLog.logger.error(TAG, "downloadRes::  error msg=${e?.message}")
                callback?.invoke(task?.tag.toString(), false)
                clearResId(task,"download error msg=${e?.message}")

                // Load events are posted only while the switch is on: 0 on failure, 2 with
                // progress, 1 after a successful unzip.
                if (SwitchState.isEnabled) {
                    EventBusHelper.post(
                        EventLoadGameMessage(task?.tag.toString(),
                            0
                        )
                    )
                }
            }

            override fun h(task: a_2?, current: Int, total: Int) {
                super.h(task, current, total)
                // Example: current 30 of total 120 gives 25; a zero total reports 0 instead of
                // dividing by zero.
                val progress = if (total > 0) (current * 100 / total) else 0
                if (SwitchState.isEnabled) {
                    EventBusHelper.post(
                        EventLoadGameMessage(task?.tag?.toString(),
                            2, progress
                        )
                    )
                }
            }

        }).let {
            it.c(retryCount)
            it.a(tasks)
            it.d()
        }
    }

    private fun unzipRes(resFileDir: String, task: a_2?, callback: ((gameId: String, success: Boolean) -> Unit)?) {
        try {
            val result = GameFileZipWriter.writeToFile(FileInputStream(resFileDir), getResDir() + File.separator + task?.tag.toString())
            if (result.first){
                ConfigLog.logger.info(TAG, "downloadRes:: unzip success url=${task?.url}")
                // The version is stored only after a successful unzip, so any failure leaves the
                // game due for download.
                saveResId(task)
                callback?.invoke(task?.tag.toString(), true)
            }else{
                ConfigLog.logger.error(TAG, "downloadRes:: unzip error msg-=${result.second} url=${task?.url}")
                clearResId(task, "unzip error msg=${result.second}")
                callback?.invoke(task?.tag.toString(), false)
            }
        } catch (e: Exception) {
            ConfigLog.logger.error(TAG, "downloadRes:: unzip error msg=${e.message} url=${task?.url}")
            clearResId(task, "unzip error msg=${e.message}")
            callback?.invoke(task?.tag.toString(), false)
        }
    }
    private fun readCachedGameList(): GameListBean? {
        val json = StorageInitializer.getNotClearPref().getString(GAME_RES_JSON, "")
        return if (!StringUtils.isEmpty(json)) {
            try {
                val type = object : va.a_2<GameListBean>() {}.e()
                ta.f_2().j(json, type) as GameListBean?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun getResDir() : String {
        val filesDir = CommonUtils.getAppContext().filesDir
        return filesDir?.canonicalPath + File.separator + "game_res"

    }

    private fun findGameBean(gameId: String?): GameListBean.GameBean? {
        return readCachedGameList()?.item?.find { it?.game_id == gameId }
    }

    private fun needDownloadGameRes(gameId: String?): Boolean {
        // A game with an empty id is never downloaded unless the download is forced.
        if (TextUtils.isEmpty(gameId)) {
            return false
        }

        val game = findGameBean(gameId)
        val newGameVersion = game?.game_version
        val oldGameVersion = StorageInitializer.getNotClearPref().getString(GAME_RES_ID+gameId)
        // Any difference triggers a download, including a lower version or a game missing from the
        // cached list.
        val needDownload = newGameVersion != oldGameVersion
        if(needDownload) ConfigLog.logger.info(TAG, "needDownloadGameRes:: id = $gameId, url= ${game?.download_url}, newGameVersion = $newGameVersion, oldGameVersion = $oldGameVersion")
        return needDownload
    }
    private fun clearResId(task: a_2?, errorMsg: String?) {
        // An empty stored version differs from any non-empty listed version, so the game is
        // fetched again on the next run.
        StorageInitializer.getNotClearPref().putString(GAME_RES_ID+task?.tag.toString(), "")
    }
    private fun saveResId(task: a_2?) {
        StorageInitializer.getNotClearPref().putString(GAME_RES_ID+task?.tag.toString(), task?.P(1).toString())
        if (SwitchState.isEnabled) {
            EventBusHelper.post(EventLoadGameMessage(task?.tag?.toString(), 1))
        }
    }

    /**
     * Empty bodies let the listener override only the completion, error and progress callbacks.
     */
    abstract class DownloadListenerAdapter : i_2(){
        override fun f(task: a_2?, total: Int, current: Int) {}
        override fun g(task: a_2?, code: Int, remain: Int) {}
        override fun h(task: a_2?, current: Int, total: Int) {}
        override fun k(task: a_2?) {}
    }

}
